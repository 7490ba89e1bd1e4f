// Stand-in: loader mod container.
package net.neoforged.fml;

import java.util.HashMap;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer
{
    public final HashMap<Object, ModConfigSpec> configs = new HashMap<>();

    /**
     * Only stores the spec in the map, replacing any earlier one of the same type; NeoForge
     * instead builds a ModConfig for it.
     */
    public void registerConfig(Object type, ModConfigSpec spec) { configs.put(type, spec); }
}
