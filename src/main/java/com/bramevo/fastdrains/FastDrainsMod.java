/*
 * Entry class whose constructor registers FastDrainsConfig.SPEC under the SERVER config type, so
 * the flag the mixin reads comes from that server config.
 */
package com.bramevo.fastdrains;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Main mod class that registers the config.
 */
@Mod(FastDrainsMod.MODID)
public class FastDrainsMod
{
    public static final String MODID = "fast_drains";

    public FastDrainsMod(final IEventBus modEventBus, final ModContainer modContainer)
    {
        modContainer.registerConfig(ModConfig.Type.SERVER, FastDrainsConfig.SPEC);
    }
}
