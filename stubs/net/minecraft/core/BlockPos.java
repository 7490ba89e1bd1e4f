// Stand-in: game block position.
package net.minecraft.core;

public class BlockPos { }
