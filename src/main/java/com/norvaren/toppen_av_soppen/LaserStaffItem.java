/*
 * Staff whose held use fires a continuous laser. Using it starts a near-endless use and tells the
 * user and tracking clients that the beam is on. On each use tick the client refreshes its local
 * beam entry, while the server periodically rebroadcasts and walks a ray one block at a time from
 * the eyes, damaging entities near each step and breaking blocks. Releasing tells clients the beam
 * is off.
 */
package com.norvaren.toppen_av_soppen;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A single Item instance serves every stack and holder, so damagedThisTick is shared by all
 * players using the staff.
 */
public class LaserStaffItem extends Item {
    /**
     * Cleared at the start of every server use tick, so each entity is hurt at most once per tick
     * even though the 2.6-block boxes of neighboring one-block steps overlap.
     */
    private final Set<Entity> damagedThisTick = new HashSet<>();

    public LaserStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Starting use makes onUseTick run every tick until release or until the 72000-tick
        // duration ends.
        player.startUsingItem(hand);
        
        if (!level.isClientSide) {
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                player, new LaserBeamSyncPayload(player.getUUID(), true)
            );
        }
        
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000; // 1 hour, basically infinite
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (!(entity instanceof Player player)) return;

        if (level.isClientSide) {
            // Refreshed to 3 on every use tick; LaserRenderHandler counts it down once per client
            // tick, so the beam disappears about three ticks after use stops.
            LaserBeamData.activeBeams.put(player.getUUID(), 3);
            LaserBeamData.localPlayerId = player.getUUID();
            return;
        }

        // Resends the active state every 5th use tick of this user, counted by its remaining use
        // ticks, so tracking clients keep refreshing the beam.
        if (count % 5 == 0) {
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                player, new LaserBeamSyncPayload(player.getUUID(), true)
            );
        }

        ServerLevel serverLevel = (ServerLevel) level;
        Vec3 start = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        // Same reach as LaserRenderHandler.BEAM_RANGE, kept as a separate literal.
        double maxRange = 256.0;
        boolean isSneaking = player.isCrouching();
        
        damagedThisTick.clear();

        // Samples 256 points at whole-block distances 0 through 255.
        for (double d = 0; d < maxRange; d += 1.0) {
            Vec3 currentPoint = start.add(look.scale(d));
            BlockPos basePos = BlockPos.containing(currentPoint);
            
            // Entity damage check: the block's box grown by 0.8 on every side
            AABB damageBox = new AABB(basePos).inflate(0.8);
            // AABB(basePos) is the unit block box, and inflating it by 0.8 makes it 2.6 blocks
            // wide, so entities beside the ray are caught; the user is excluded.
            List<Entity> targets = level.getEntitiesOfClass(Entity.class, damageBox, e -> e != player);
            
            for (Entity target : targets) {
                if (damagedThisTick.contains(target)) continue;
                damagedThisTick.add(target);

                if (target instanceof EndCrystal crystal) {
                    crystal.hurt(player.damageSources().magic(), 1.0F);
                } else if (target instanceof EnderDragonPart part) {
                    // Dragon parts pass the hit to the parent dragon once, and marking the dragon
                    // stops other parts along the ray from hurting it again this tick.
                    EnderDragon dragon = part.parentMob;
                    if (dragon != null && !damagedThisTick.contains(dragon)) {
                        damagedThisTick.add(dragon);
                        serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, part.getX(), part.getY(), part.getZ(), 2, 0.1, 0.1, 0.1, 0.0);
                        dragon.hurt(part, player.damageSources().magic(), 4.0F);
                    }
                } else if (target instanceof LivingEntity living) {
                    serverLevel.sendParticles(ParticleTypes.SMOKE, living.getX(), living.getEyeY(), living.getZ(), 2, 0.1, 0.1, 0.1, 0.0);
                    // Crouching raises the damage from 10 to 100.
                    living.hurt(player.damageSources().magic(), isSneaking ? 100.0F : 10.0F);
                }
            }

            // Steps at d 0 and 1 still damage entities; only block breaking is skipped.
            if (d < 2.0) continue; // Don't destroy blocks right next to the player's eyes

            // Crouch mode clears a 3x3x3 cube around every step from distance 2 onward and never
            // stops early, so it cuts the whole 256-block path.
            if (isSneaking) {
                // 3x3x3 destruction
                int radius = 1;
                for (int x = -radius; x <= radius; x++) {
                    for (int y = -radius; y <= radius; y++) {
                        for (int z = -radius; z <= radius; z++) {
                            BlockPos targetPos = basePos.offset(x, y, z);
                            BlockState state = level.getBlockState(targetPos);
                            // A negative destroy speed marks an unbreakable block, which is left
                            // in place; false in destroyBlock means no drops.
                            if (!state.isAir() && state.getDestroySpeed(level, targetPos) >= 0) {
                                // Occasional lava sparks
                                if (level.getRandom().nextInt(5) == 0) {
                                    serverLevel.sendParticles(ParticleTypes.LAVA, targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5, 1, 0.1, 0.1, 0.1, 0.1);
                                }
                                level.destroyBlock(targetPos, false, player);
                            }
                        }
                    }
                }
            } else {
                // Single block destruction
                BlockState state = level.getBlockState(basePos);
                // Normal mode stops at the first non-air block and breaks it when breakable; an
                // unbreakable block still ends the loop, so entities beyond it take no damage.
                if (!state.isAir()) {
                    serverLevel.sendParticles(ParticleTypes.LAVA, currentPoint.x, currentPoint.y, currentPoint.z, 4, 0.1, 0.1, 0.1, 0.2);
                    if (state.getDestroySpeed(level, basePos) >= 0) {
                        level.destroyBlock(basePos, false, player);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {
        if (!(entity instanceof Player player)) return;
        if (!level.isClientSide) {
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                player, new LaserBeamSyncPayload(player.getUUID(), false)
            );
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returning slotChanged skips the re-equip animation when the stack changes while staying
        // in the same slot.
        return slotChanged;
    }
}
