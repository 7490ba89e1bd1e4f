/*
 * Changes Create's item drain so it takes a whole stack, empties every item in one step and stores
 * the combined fluid in an enlarged tank. Insertion accepts the full incoming stack instead of one
 * item. The literal 20 in tick scales with the stack count when the config flag is off.
 * continueProcessing is fully replaced: while processingTicks is above 5 it only simulates the
 * combined fill and resets the timer if the tank lacks room, and the real emptying happens only
 * when it equals 5.
 */
package com.bramevo.fastdrains.mixin;

import com.bramevo.fastdrains.FastDrainsConfig;
import com.simibubi.create.content.fluids.drain.ItemDrainBlockEntity;
import com.simibubi.create.content.fluids.transfer.GenericItemEmptying;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.advancement.AllAdvancements;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;

import java.util.List;

import net.createmod.catnip.data.Pair;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to modify the Item Drain block entity to drain a whole stack at once.
 */
@Mixin(ItemDrainBlockEntity.class)
public abstract class ItemDrainBlockEntityMixin extends SmartBlockEntity
{
    @Shadow TransportedItemStack heldItem;
    @Shadow protected int processingTicks;
    /**
     * Reassigned in onAddBehaviours, so it points at the enlarged tank rather than the one the
     * target created.
     */
    @Shadow SmartFluidTankBehaviour internalTank;

    public ItemDrainBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    @Shadow public abstract ItemStack getHeldItemStack();
    @Shadow public abstract void setHeldItem(TransportedItemStack heldItem, Direction insertionSide);

    /**
     * Every int literal 20 in tick passes through here; with drainStackInSingleTime off, 16 held
     * items turn it into 320, otherwise it stays 20.
     */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 20))
    private int modifyFillingTime(int original)
    {
        // With nothing held there is no count to scale by, so the constant is kept.
        if (this.heldItem != null && this.heldItem.stack != null)
        {
            return !FastDrainsConfig.SERVER.drainStackInSingleTime.get()
                    ? original * this.heldItem.stack.getCount()
                    : original;
        }
        return original;
    }

    /**
     * Runs after the target has filled the list, so the existing fluid tank behaviour can be
     * swapped out.
     */
    @Inject(method = "addBehaviours", at = @At("RETURN"))
    private void onAddBehaviours(List<BlockEntityBehaviour> behaviours, CallbackInfo ci)
    {
        for (int i = 0; i < behaviours.size(); ++i)
        {

            BlockEntityBehaviour behaviour = behaviours.get(i);
            if (behaviour instanceof SmartFluidTankBehaviour)
            {
                // The new tank holds 64000 and forbids insertion; onContinueProcessing opens it
                // only around its own fills.
                this.internalTank = SmartFluidTankBehaviour.single(this, 64000).allowExtraction().forbidInsertion();
                // Setting the same index keeps the behaviour order, and the break limits the swap
                // to the first tank found.
                behaviours.set(i, this.internalTank);
                break;
            }
        }
    }

    /**
     * Always cancels the original method; the return value is whatever part of the stack was not
     * taken.
     */
    @Inject(method = "tryInsertingFromSide", at = @At("HEAD"), cancellable = true)
    private void onTryInsertingFromSide(TransportedItemStack transportedStack, Direction side, boolean simulate, CallbackInfoReturnable<ItemStack> cir)
    {
        ItemStack inserted = transportedStack.stack;
        // An occupied drain rejects the whole incoming stack by handing it back unchanged.
        if (!getHeldItemStack().isEmpty())
        {
            cir.setReturnValue(inserted);
            return;
        }
        // A simulation reports that everything fits but changes no state.
        if (simulate)
        {
            cir.setReturnValue(ItemStack.EMPTY);
            return;
        }
        // Copies the transported stack and its item, so the caller's objects are not altered.
        transportedStack = transportedStack.copy();
        transportedStack.stack = inserted.copy();
        transportedStack.beltPosition = side.getAxis()
                .isVertical() ? .5f : 0;
        // Previous positions are set to the current ones, so they start out equal.
        transportedStack.prevSideOffset = transportedStack.sideOffset;
        transportedStack.prevBeltPosition = transportedStack.beltPosition;
        setHeldItem(transportedStack, side);
        setChanged();
        sendData();
        cir.setReturnValue(ItemStack.EMPTY);
    }

    /**
     * Always cancels the original; the return value tells the caller whether the item is still
     * being processed.
     */
    @Inject(method = "continueProcessing", at = @At("HEAD"), cancellable = true)
    private void onContinueProcessing(CallbackInfoReturnable<Boolean> cir)
    {
        // On a real client no fluid is moved; it just reports that work continues.
        if (level.isClientSide && !isVirtual())
        {
            cir.setReturnValue(true);
            return;
        }
        if (processingTicks < 5)
        {
            cir.setReturnValue(true);
            return;
        }
        if (!GenericItemEmptying.canItemBeEmptied(level, heldItem.stack))
        {
            cir.setReturnValue(false);
            return;
        }

        // Simulated emptying of the held stack gives the fluid of one item, e.g. 250 per item
        // times 16 items gives 4000.
        Pair<FluidStack, ItemStack> emptyItem = GenericItemEmptying.emptyItem(level, heldItem.stack, true);
        FluidStack fluidFromItem = emptyItem.getFirst();

        int count = heldItem.stack.getCount();
        int totalFluidAmount = fluidFromItem.getAmount() * count;
        FluidStack totalFluid = fluidFromItem.copy();
        totalFluid.setAmount(totalFluidAmount);

        // Above 5 ticks only checks capacity; insertion is opened briefly because the tank
        // otherwise forbids it.
        if (processingTicks > 5)
        {
            internalTank.allowInsertion();
            if (internalTank.getPrimaryHandler().fill(totalFluid, IFluidHandler.FluidAction.SIMULATE) != totalFluidAmount)
            {
                internalTank.forbidInsertion();
                // make sure only 20 * count if not config
                this.processingTicks = FastDrainsConfig.SERVER.drainStackInSingleTime.get() ? 20 : 20 * count;
                cir.setReturnValue(true);
                return;
            }
            internalTank.forbidInsertion();
            cir.setReturnValue(true);
            return;
        }

        // Reached only when processingTicks is exactly 5, the one step that really empties the
        // item.
        emptyItem = GenericItemEmptying.emptyItem(level, heldItem.stack.copy(), false);
        award(AllAdvancements.DRAIN);

        ItemStack out = emptyItem.getSecond();
        if (!out.isEmpty())
        {
            // The returned container is scaled by count, so 16 filled items leave 16 emptied ones.
            out.setCount(out.getCount() * count);
            heldItem.stack = out;
        }
        else
            heldItem = null;
        internalTank.allowInsertion();
        // Fills without rechecking, relying on the simulated checks made at ticks above 5.
        internalTank.getPrimaryHandler().fill(totalFluid, IFluidHandler.FluidAction.EXECUTE);
        internalTank.forbidInsertion();
        notifyUpdate();
        cir.setReturnValue(true);
    }
}
