// Stand-in for NeoForge's player render events.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    public static class Post extends RenderPlayerEvent {
        private final Player player;
        private final PlayerRenderer renderer;
        private final float partialTick;
        private final PoseStack poseStack;
        private final MultiBufferSource buffers;

        /**
         * Drops packedLight, which NeoForge keeps and returns from getPackedLight.
         */
        public Post(Player player, PlayerRenderer renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
            this.player = player;
            this.renderer = renderer;
            this.partialTick = partialTick;
            this.poseStack = poseStack;
            this.buffers = buffers;
        }

        public Player getEntity() { return player; }
        public PlayerRenderer getRenderer() { return renderer; }
        public float getPartialTick() { return partialTick; }
        public PoseStack getPoseStack() { return poseStack; }
        public MultiBufferSource getMultiBufferSource() { return buffers; }
    }
}
