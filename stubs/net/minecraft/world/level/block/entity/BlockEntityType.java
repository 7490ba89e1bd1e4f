// Stand-in: game block entity type.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> { }
