// Stand-in: loader config spec, by dotted path.
package net.neoforged.neoforge.common;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec extends HashMap<String, ModConfigSpec.BooleanValue>
{
    public static class BooleanValue extends AtomicBoolean
    {
        BooleanValue(boolean value) { super(value); }
    }

    public static class Builder
    {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String path = "";

        public Builder comment(String... lines) { return this; }
        /**
         * Keeps one level: push replaces the path and pop clears it, where NeoForge's builder
         * nests pushed names.
         */
        public Builder push(String name) { path = name + "."; return this; }
        public Builder pop() { path = ""; return this; }
        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> build) { return Pair.of(build.apply(this), spec); }

        public BooleanValue define(String name, boolean defaultValue) { return spec.computeIfAbsent(path + name, key -> new BooleanValue(defaultValue)); }
    }
}
