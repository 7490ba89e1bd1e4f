// Stand-in: host library pair.
package net.createmod.catnip.data;

public record Pair<F, S>(F getFirst, S getSecond) { }
