// The host's part (NeoForge's and Minecraft's) for the mod on the stand-in in stubs/, and a run of every job.
package example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norvaren.toppen_av_soppen.*;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.joml.*;

public class ExampleHost {
    static { // log4j-api's own simple logger, for the bus
        // It is set in the static initializer so that it is in place before any instance field,
        // the two buses included, is built.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    /**
     * These are two separate buses: modBus carries the mod's setup (its item register and payload
     * registration), and gameBus carries the client tick and render events posted below.
     */
    public final IEventBus modBus = BusBuilder.builder().build(), gameBus = BusBuilder.builder().build();
    public final Minecraft mc = Minecraft.getInstance();
    /**
     * bufferSource and itemRenderer are the client's shared objects, and main reads the batches
     * and items they keep in their drawn lists.
     */
    public final MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
    public final ItemRenderer itemRenderer = mc.getItemRenderer();
    /**
     * A server level and a client level each get their own player, so every step below runs once
     * for each side.
     */
    public final ServerLevel serverLevel = new ServerLevel();
    public final ClientLevel clientLevel = new ClientLevel();
    public final Player serverPlayer = new Player(serverLevel);
    public final AbstractClientPlayer clientPlayer = new AbstractClientPlayer(clientLevel);
    public final LaserStaffItem staff;

    /** Loads the mod; the player, in both levels, stands at 0.5 64 0.5 looking towards +Z with the staff. */
    public ExampleHost() {
        // Constructing the mod registers its items on modBus and adds the payload listener, so it
        // must come before the next post or that listener never runs.
        new ToppenAvSoppen(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        // Registering a class subscribes its static event methods to the game bus.
        gameBus.register(LaserRenderHandler.class);
        gameBus.register(ButtplugRenderHandler.class);
        // activeBeams is static and Minecraft has one instance per JVM, so the beam map and the
        // drawn lists outlive a host, and each new host empties them.
        LaserBeamData.activeBeams.clear();
        bufferSource.drawn.clear();
        itemRenderer.drawn.clear();
        // Code that asks Minecraft.getInstance() for the level or player then finds the client
        // side.
        mc.level = clientLevel;
        mc.player = clientPlayer;
        mc.options.setCameraType(CameraType.FIRST_PERSON);
        // Both players then share one UUID, so an id taken from the server player also names the
        // client player.
        clientPlayer.setUUID(serverPlayer.getUUID());
        staff = ToppenAvSoppen.LASER_STAFF.get();
        // Each player gets its own stack of the staff in the main hand.
        for (Player player : List.of(serverPlayer, clientPlayer)) spawn(player, 0.5, 64, 0.5).setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(staff));
    }

    /**
     * It returns the entity with its own type, so main can keep an EndCrystal or EnderDragon
     * without a cast.
     */
    public <E extends Entity> E spawn(E entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        entity.level().addFreshEntity(entity);
        return entity;
    }

    public void place(BlockPos pos, Block block) {
        // Flag 3 asks for neighbour updates and a send to clients, and placing the block in both
        // levels keeps the two sides' views of the blocks equal.
        for (Level level : List.of(serverLevel, clientLevel)) level.setBlock(pos, block.defaultBlockState(), 3);
    }

    public void crouch(boolean crouching) {
        // Crouching also lowers the eye, from y + 1.62 to y + 1.27 in Entity, which moves both the
        // camera and the start of pick.
        for (Player player : List.of(serverPlayer, clientPlayer)) player.setShiftKeyDown(crouching);
    }

    public void fire() {
        // It runs the staff's use on each side with that side's level and player.
        staff.use(clientLevel, clientPlayer, InteractionHand.MAIN_HAND);
        staff.use(serverLevel, serverPlayer, InteractionHand.MAIN_HAND);
    }

    public void hold() {
        // Each side gets one tick of use, passing the ticks left from that player's current use,
        // and then one client tick event follows.
        staff.onUseTick(serverLevel, serverPlayer, serverPlayer.getUseItem(), serverPlayer.getUseItemRemainingTicks());
        staff.onUseTick(clientLevel, clientPlayer, clientPlayer.getUseItem(), clientPlayer.getUseItemRemainingTicks());
        tickClient();
    }

    public void release() {
        // It ends the use on each side with the ticks each player still has left.
        staff.releaseUsing(clientPlayer.getUseItem(), clientLevel, clientPlayer, clientPlayer.getUseItemRemainingTicks());
        staff.releaseUsing(serverPlayer.getUseItem(), serverLevel, serverPlayer, serverPlayer.getUseItemRemainingTicks());
    }

    public void tickClient() { gameBus.post(new ClientTickEvent.Post()); }

    public void render(RenderLevelStageEvent.Stage stage) {
        // The camera is put at the client player's eye first, so render listeners that read the
        // main camera see where the player stands; detached is true only outside first person.
        mc.gameRenderer.getMainCamera().setup(clientLevel, clientPlayer, !mc.options.getCameraType().isFirstPerson(), false, 1.0F);
        gameBus.post(new RenderLevelStageEvent(stage, new PoseStack(), DeltaTracker.ONE));
    }

    public PoseStack renderPlayer(Player player) {
        // It uses packed light 0 and partial tick 1, and since post returns the event, its pose
        // stack is handed back after the listeners ran.
        return gameBus.post(new RenderPlayerEvent.Post(player, new PlayerRenderer(), 1.0F, new PoseStack(), bufferSource, 0)).getPoseStack();
    }

    public static void main(String[] args) {
        ExampleHost host = new ExampleHost();
        System.out.println("Registered " + ToppenAvSoppen.LASER_STAFF.getId() + " and " + ToppenAvSoppen.BUTTPLUG.getId());
        // As a worked example, the eye is at 64 + 1.62 = 65.62, so a ray from 0.5 65.62 0.5
        // towards +Z crosses block row y 65 and meets the stone at z 7, the bedrock at z 9 and the
        // stone at z 11, in that order.
        List<BlockPos> blocks = List.of(new BlockPos(0, 65, 7), new BlockPos(0, 65, 9), new BlockPos(0, 65, 11));
        for (BlockPos pos : blocks) host.place(pos, pos.getZ() == 9 ? Blocks.BEDROCK : Blocks.STONE);
        // The targets lie on the same line: the mob at z 3.5 (its box, y 64 to 65.8, covers the
        // eye height), the crystal at z 4.5, and a dragon far aside at x 10.5 whose body part sits
        // in the line at z 5.5, so only the part lies in the line.
        LivingEntity mob = host.spawn(new LivingEntity(host.serverLevel), 0.5, 64, 3.5);
        EndCrystal crystal = host.spawn(new EndCrystal(host.serverLevel), 0.5, 64, 4.5);
        EnderDragon dragon = host.spawn(new EnderDragon(host.serverLevel), 10.5, 64, 5.5);
        host.spawn(new EnderDragonPart(dragon, "body", 5, 3), 0.5, 64, 5.5);
        host.fire();
        // There are three held ticks, and the third crouches, dropping the eye to 65.27, which is
        // still within row y 65.
        for (int tick = 1; tick <= 3; tick++) {
            host.crouch(tick == 3);
            host.hold();
            System.out.printf("Hold%s: mob %s hp, crystal removed %b, dragon %s hp, particles %s, blocks left %s, beam timers %s%n",
                    tick == 3 ? " crouching" : "", mob.getHealth(), crystal.isRemoved(), dragon.getHealth(), host.serverLevel.particlesSent,
                    blocks.stream().filter(pos -> !host.serverLevel.getBlockState(pos).isAir()).toList(), LaserBeamData.activeBeams.values());
        }
        // It is posted before release, so the frame is drawn while the staff is still in use.
        host.render(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS);
        host.bufferSource.drawn.forEach(batch -> System.out.println("Drew " + batch.vertices().size() + " vertices as " + batch.type()));
        host.release();
        host.crouch(false);
        // Only the client player is rendered, so the item goes in its LEGS slot alone; get(0)
        // below throws if no listener drew an item.
        host.clientPlayer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ToppenAvSoppen.BUTTPLUG.get()));
        host.renderPlayer(host.clientPlayer);
        Matrix4f pose = host.itemRenderer.drawn.get(0).pose();
        System.out.println("Released: beam timers " + LaserBeamData.activeBeams.values() + "; buttplug drawn at " + pose.getTranslation(new Vector3f()));
    }
}
