/*
 * Network message carrying a player's UUID and whether that player's laser beam is on;
 * LaserStaffItem sends it from the server when use starts, on every fifth use tick and on release.
 * The codec writes the UUID and then the boolean, and decode reads them back in that same order,
 * so the two methods must change together.
 */
package com.norvaren.toppen_av_soppen;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record LaserBeamSyncPayload(UUID playerId, boolean active) implements CustomPacketPayload {
    public static final Type<LaserBeamSyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("toppen_av_soppen", "laser_beam_sync"));
    public static final StreamCodec<RegistryFriendlyByteBuf, LaserBeamSyncPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public LaserBeamSyncPayload decode(RegistryFriendlyByteBuf buf) {
            return new LaserBeamSyncPayload(buf.readUUID(), buf.readBoolean());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, LaserBeamSyncPayload payload) {
            buf.writeUUID(payload.playerId());
            buf.writeBoolean(payload.active());
        }
    };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
