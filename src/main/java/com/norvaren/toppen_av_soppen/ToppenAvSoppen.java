/*
 * Registers the mod's two items through a deferred item register bound to the mod bus, and
 * registers a play-to-client payload whose handler turns beam sync messages into client-side beam
 * timers in LaserBeamData.activeBeams. The constructor must run before the mod bus posts
 * RegisterPayloadHandlersEvent, or registerPayloads is never called.
 */
package com.norvaren.toppen_av_soppen;

import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(ToppenAvSoppen.MODID)
public class ToppenAvSoppen {
    public static final String MODID = "toppen_av_soppen";
    /**
     * Client ticks a received beam stays on. It outlasts the 5 ticks between the server's resends,
     * so a tracked beam does not flicker.
     */
    public static final int RECEIVED_BEAM_TICKS = 10;

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredItem<LaserStaffItem> LASER_STAFF = ITEMS.register("laser_staff", () -> new LaserStaffItem(new Item.Properties()));
    public static final DeferredItem<ButtplugItem> BUTTPLUG = ITEMS.register("buttplug", () -> new ButtplugItem(ArmorMaterials.LEATHER, new Item.Properties()));

    public ToppenAvSoppen(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, ToppenAvSoppen::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The registrar's version string is "1", and the handler runs on the receiving client for
        // each payload.
        event.registrar("1").playToClient(LaserBeamSyncPayload.TYPE, LaserBeamSyncPayload.STREAM_CODEC, (payload, context) -> {
            // An active message resets the player's timer to 10 even if one is already running,
            // while an inactive one removes the entry at once rather than letting the timer run
            // out.
            if (payload.active()) {
                LaserBeamData.activeBeams.put(payload.playerId(), RECEIVED_BEAM_TICKS);
            } else {
                LaserBeamData.activeBeams.remove(payload.playerId());
            }
        });
    }
}
