// Stand-in: host mod block entity.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.Level;

public abstract class SmartBlockEntity
{
    public final List<BlockEntityBehaviour> behaviours = new ArrayList<>();
    public final List<Object> awarded = new ArrayList<>();
    public Level level;

    public SmartBlockEntity(Object type, Object pos, Object state) { addBehaviours(behaviours); }

    public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);
    public boolean isVirtual() { return false; }
    /**
     * Only lists the advancement, where Create grants it to the block's player.
     */
    public void award(Object advancement) { awarded.add(advancement); }
    public void setChanged() { }
    public void sendData() { }
    public void notifyUpdate() { }
}
