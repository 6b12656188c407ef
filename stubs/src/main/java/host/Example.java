// Plain stand-in for the game, not the real one: it starts the mod, plays each job and prints what came back.
package host;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.BlockHitResult;

import quamelor.cepa100.*;
import quamelor.cepa100.flying.FlyingChicken;
import quamelor.cepa100.network.*;

public final class Example {
    static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    static MinecraftServer server;
    static ServerLevel world;
    static ServerPlayer ana;
    static ServerPlayer beto;
    static Mob mob;

    public static void main(String[] args) throws Exception {
        for (String job : "start wand build admin curse countdown transfer endings stats chicken".split(" ")) {
            System.out.println(job + ": " + Arrays.deepToString((Object[]) Example.class.getMethod(job).invoke(null)));
            for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                p.messages.forEach(m -> System.out.println("  " + p.getName().getString() + " <- " + m.getString()));
                p.messages.clear();
            }
        }
    }

    public static Object[] start() throws Exception {
        String main = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        CommandRegistrationCallback.EVENT.invoker().register(COMMANDS, null, null);
        server = new MinecraftServer();
        world = server.overworld();
        ServerLifecycleEvents.SERVER_STARTED.invoker().accept(server);
        ana = join("Ana", 2);
        beto = join("Beto", 0);
        return new Object[] {BuiltInRegistries.MOB_EFFECT.keySet(), BuiltInRegistries.ENTITY_TYPE.keySet(), config()};
    }

    public static Object[] wand() {
        run(ana, "accept", "wand");
        Object[] clicks = {attack(ana, 10, -5), use(ana, world, -3, 7)};
        run(ana, "accept");
        ItemStack hoe = new ItemStack(Items.WOODEN_HOE);
        hoe.set(DataComponents.CUSTOM_NAME, Component.literal("Vara de Selección de Spawn"));
        beto.setItemInHand(InteractionHand.MAIN_HAND, hoe);
        return new Object[] {clicks, SpawnProtection.describe(), attack(beto, 0, 0)};
    }

    public static Object[] build() {
        run(ana, "margin 5");
        Object[] breaks = {mine(beto, world, 0), mine(beto, world, 0), beto.messages.size(), mine(beto, world, 16),
                mine(beto, server.getAllLevels().get(1), 0), use(beto, world, 0, 0), mine(ana, world, 0)};
        beto.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        return new Object[] {breaks, use(beto, world, 15, 0), use(beto, world, 16, 0)};
    }

    public static Object[] admin() throws Exception {
        run(ana, "off", "info", "on", "margin -7", "info", "clear");
        run(beto, "on");
        SpawnProtection.load();
        return new Object[] {SpawnProtection.describe(), SpawnProtection.isEnabled(), config()};
    }

    public static Object[] curse() {
        mob = summon();
        Mob other = summon();
        SulfurExplosion.curse(mob, beto);
        SulfurExplosion.curse(other, beto);
        return new Object[] {beto.getEffect(ModEffects.SULFUR_EXPLOSION).getDuration(), mob.getVehicle() == beto, mob.isInvulnerable(),
                mob.isNoAi(), other.getVehicle(), countdowns(beto)};
    }

    public static Object[] countdown() {
        tick(20);
        Object second = countdowns(beto);
        tick(3579);
        beto.received.clear();
        tick(1);
        return new Object[] {second, world.played, beto.isAlive(), SulfurExplosion.isCursed(beto), mob.isRemoved(), countdowns(beto)};
    }

    public static Object[] transfer() {
        ServerPlayer carla = join("Carla", 0);
        Mob mob = summon();
        SulfurExplosion.curse(mob, carla);
        tick(100);
        carla.received.clear();
        Object[] hit = {hit(carla, ana), SulfurExplosion.isCursed(carla), ana.getEffect(ModEffects.SULFUR_EXPLOSION).getDuration(),
                mob.getVehicle() == ana, countdowns(ana), countdowns(carla)};
        SulfurExplosion.curse(summon(), carla, true, false);
        hit(carla, beto);
        return new Object[] {hit, SulfurExplosion.isCursed(carla)};
    }

    public static Object[] endings() {
        Object[] cures = {SulfurExplosion.cure(ana), SulfurExplosion.cure(ana)};
        ServerPlayer carla = server.getPlayerList().getPlayers().get(2);
        carla.hurtServer(world, carla.damageSources().fall(), 100);
        ServerPlayer dani = join("Dani", 0);
        SulfurExplosion.curse(summon(), dani);
        server.getPlayerList().remove(dani);
        Mob mob = summon();
        SulfurExplosion.curse(mob, dani);
        tick(20);
        return new Object[] {cures, SulfurExplosion.isCursed(carla), SulfurExplosion.isCursed(dani), PlayerCounters.getCount(dani), mob.isRemoved()};
    }

    public static Object[] stats() {
        SpawnProtection.setArea(0, 0, 10, 10);
        SpawnProtection.setExtraMargin(5);
        ConfigStore.getSection("zonas").add("torre", JsonParser.parseString("{min_x:8,max_x:20,min_z:8,max_z:20,valor:7}"));
        ConfigStore.getSection("bonus").addProperty("Eva", 3);
        ServerPlayer eva = join("Eva", 0);
        ServerPlayer fede = join("Fede", 0);
        ServerPlayer gus = join("Gus", 0);
        eva.setPos(9, 64, 9);
        eva.setHealth(14);
        eva.setAbsorptionAmount(4);
        eva.experienceLevel = 5;
        eva.setAirSupply(150);
        PlayerCounters.set(eva, -2);
        fede.setPos(1, 64, 1);
        gus.setPos(-5, 64, 0);
        tick(18);
        eva.received.clear();
        tick(1);
        Object after19 = List.copyOf(eva.received);
        tick(1);
        return new Object[] {after19, eva.received, ((StatsPacket) fede.received.get(0)).info(), ((StatsPacket) gus.received.get(0)).info()};
    }

    public static Object[] chicken() {
        FlyingChicken chicken = summon();
        chicken.setFlying(true);
        Object[] flying = {chicken.isNoGravity(), chicken.moveControl.getClass().getSimpleName(), chicken.goalSelector.getAvailableGoals().size(),
                chicken.causeFallDamage(5, 1, null), chicken.doHurtTarget(world, ana), ana.getHealth()};
        chicken.setFlying(false);
        return new Object[] {flying, chicken.isNoGravity(), chicken.goalSelector.getAvailableGoals().size(), chicken.causeFallDamage(5, 1, null)};
    }

    private static ServerPlayer join(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(world, name, permissionLevel);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    private static void run(ServerPlayer player, String... subcommands) {
        for (String subcommand : subcommands) {
            try {
                COMMANDS.execute("spawnprotection " + subcommand, player.createCommandSourceStack());
            } catch (IllegalArgumentException e) {
                player.sendSystemMessage(Component.literal(e.getMessage()));
            }
        }
    }

    private static boolean mine(ServerPlayer p, ServerLevel level, int x) {
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, p, new BlockPos(x, 64, 0), null, null);
    }

    private static InteractionResult use(ServerPlayer p, ServerLevel level, int x, int z) {
        return UseBlockCallback.EVENT.invoker().interact(p, level, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, new BlockPos(x, 64, z)));
    }

    private static InteractionResult attack(ServerPlayer p, int x, int z) {
        return AttackBlockCallback.EVENT.invoker().interact(p, world, InteractionHand.MAIN_HAND, new BlockPos(x, 64, z), Direction.UP);
    }

    private static InteractionResult hit(ServerPlayer p, Entity target) {
        return AttackEntityCallback.EVENT.invoker().interact(p, world, InteractionHand.MAIN_HAND, target, null);
    }

    private static void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tickServer();
        }
    }

    /** As /summon extremo3:flying_chicken does. */
    private static FlyingChicken summon() {
        Mob mob = Extremo3.FLYING_CHICKEN.create(world, EntitySpawnReason.COMMAND);
        mob.finalizeSpawn(world, new DifficultyInstance(), EntitySpawnReason.COMMAND, null);
        world.addFreshEntity(mob);
        return (FlyingChicken) mob;
    }

    private static String config() throws Exception {
        return Files.readString(FabricLoader.getInstance().getConfigDir().resolve("extremo3.json")).replaceAll("\\s", "");
    }

    private static List<?> countdowns(ServerPlayer player) {
        return player.received.stream().filter(CountdownPacket.class::isInstance).map(p -> ((CountdownPacket) p).seconds()).toList();
    }
}
