// Stand-in for Minecraft's interaction result with its object.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean consumed, T getObject) {
    public static <T> InteractionResultHolder<T> consume(T object) { return new InteractionResultHolder<>(true, object); }
    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>(false, object); }
}
