// Stand-in: game block state.
package net.minecraft.world.level.block.state;

public class BlockState { }
