// Stand-in: loader mod annotation.
package net.neoforged.fml.common;

public @interface Mod { String value(); }
