// Stand-in for Minecraft's item with NeoForge's hooks: plain defaults; it keeps its client extension.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class Item {
    private Object renderProperties;

    /**
     * Calls initializeClient on every side; NeoForge calls it only on the client, outside data
     * generation.
     */
    public Item(Properties properties) { initializeClient(extensions -> renderProperties = extensions); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remaining) {}
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return oldStack != newStack || slotChanged; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public Object getRenderPropertiesInternal() { return renderProperties; }

    public static class Properties {}
}
