// Stand-in for Minecraft's living entity: health, body yaw, slots and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private float health = 20;
    public float yBodyRot, yBodyRotO;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    public LivingEntity(Level level) { super(level); }

    public float getHealth() { return health; }
    /**
     * Health is clamped only at 0 here, while Minecraft's also caps it at max health.
     */
    public void setHealth(float health) { this.health = Math.max(0, health); }
    @Override
    public boolean hurt(DamageSource source, float amount) { setHealth(health - amount); return true; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }
}
