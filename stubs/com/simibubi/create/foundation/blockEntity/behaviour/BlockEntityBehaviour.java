// Stand-in: host mod behaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

public class BlockEntityBehaviour { }
