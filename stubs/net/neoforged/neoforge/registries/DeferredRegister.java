// Stand-in for NeoForge's deferred register: registering it on a bus creates its entries.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Items createItems(String namespace) { return new Items(namespace); }

    public static class Items {
        private final String namespace;
        private final List<DeferredItem<?>> entries = new ArrayList<>();

        Items(String namespace) { this.namespace = namespace; }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
            DeferredItem<I> item = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory);
            entries.add(item);
            return item;
        }

        /**
         * Creates every entry at once; NeoForge creates them later, when the registry event fires.
         */
        public void register(IEventBus bus) { entries.forEach(DeferredItem::bind); }
    }
}
