/*
 * Builds a server config spec with one boolean in a "general" section, created once in the static
 * block so that SPEC and SERVER come from the same builder pass; the item drain mixin reads
 * SERVER's flag while it processes items.
 */
package com.bramevo.fastdrains;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Mod configuration holder.
 */
public class FastDrainsConfig
{
    public static final ModConfigSpec SPEC;
    public static final FastDrainsConfig.Config SERVER;

    static
    {
        // configure runs the Config constructor against the builder, then returns that instance on
        // the left and the finished spec on the right.
        final var specPair = new ModConfigSpec.Builder().configure(FastDrainsConfig.Config::new);
        SPEC = specPair.getRight();
        SERVER = specPair.getLeft();
    }

    public static class Config
    {
        public final ModConfigSpec.BooleanValue drainStackInSingleTime;

        public Config(final ModConfigSpec.Builder builder)
        {
            builder.push("general");

            drainStackInSingleTime = builder
                    .comment(
                            "If true, draining a whole stack takes the same time as a single item.",
                            "If false, the time is multiplied by the stack size."
                    )
                    .define("drainStackInSingleTime", true);

            // Pops the section pushed above, so keys defined after it are not placed inside
            // "general".
            builder.pop();
        }
    }
}
