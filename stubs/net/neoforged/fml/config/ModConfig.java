// Stand-in: loader config types.
package net.neoforged.fml.config;

public class ModConfig
{
    public enum Type { SERVER }
}
