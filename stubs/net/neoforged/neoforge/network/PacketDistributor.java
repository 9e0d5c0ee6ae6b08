// Stand-in for NeoForge's packet distributor: the one client of this JVM tracks every entity.
package net.neoforged.neoforge.network;

import java.util.Objects;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        Objects.requireNonNull(PayloadRegistrar.TO_CLIENT.get(payload.type()), "unregistered payload").accept(payload);
    }
}
