// Stand-in for NeoForge's deferred item: empty until its register is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredItem(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void bind() { value = factory.get(); }
    public ResourceLocation getId() { return id; }

    public T get() {
        // Throws IllegalStateException here; NeoForge throws NullPointerException for an unbound
        // value.
        if (value == null) throw new IllegalStateException(id + " is not registered");
        return value;
    }
}
