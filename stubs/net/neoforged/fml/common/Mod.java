// Stand-in for NeoForge's mod annotation, which the loader finds the mod class by.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
