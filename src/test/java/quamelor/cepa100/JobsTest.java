package quamelor.cepa100;

import static host.Example.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.nio.file.*;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

import quamelor.cepa100.flying.FlyingChicken;
import quamelor.cepa100.network.*;

/** The jobs in order, each through the mod's start and the host's game actions. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class JobsTest {
    static Path config;
    static ServerLevel world;
    static ServerPlayer ana, beto, carla;
    static Mob mob;

    @BeforeAll
    static void begin() throws Exception {
        config = Files.createTempDirectory("extremo3");
        System.setProperty("fabric.configDir", config.toString());
        config = config.resolve("extremo3.json");
        start();
        world = server.overworld();
        ana = join("Ana", 2);
        beto = join("Beto", 0);
    }

    static String said(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    static List<Integer> countdowns(ServerPlayer player) {
        return player.received.stream().filter(CountdownPacket.class::isInstance).map(p -> ((CountdownPacket) p).seconds()).toList();
    }

    @Test
    void job01Start() throws Exception {
        assertEquals("[extremo3:sulfur_explosion][extremo3:flying_chicken]", "" + BuiltInRegistries.MOB_EFFECT.keySet() + BuiltInRegistries.ENTITY_TYPE.keySet());
        assertEquals("{\"spawn_protegido\":{\"activo\":false,\"distancia_bloques\":100}}", Files.readString(config));
    }

    @Test
    void job02Wand() {
        run(ana, "spawnprotection accept");
        assertEquals("Marca primero las dos esquinas con la vara.", said(ana));
        run(ana, "spawnprotection wand");
        assertEquals(FAIL, attack(ana, 10, -5));
        assertEquals(FAIL, use(ana, world, -3, 7));
        run(ana, "spawnprotection accept");
        assertEquals("(-3,-5) a (10,7), +100 bloques de margen extra alrededor", said(ana));
        ItemStack hoe = new ItemStack(Items.WOODEN_HOE);
        hoe.set(DataComponents.CUSTOM_NAME, Component.literal("Vara de Selección de Spawn"));
        beto.setItemInHand(MAIN_HAND, hoe);
        assertEquals(PASS, attack(beto, 0, 0));
    }

    @Test
    void job03Building() {
        run(ana, "spawnprotection margin 5");
        assertFalse(mine(beto, world, 0, 0));
        assertFalse(mine(beto, world, 15, 0));
        assertEquals(1, beto.messages.size());
        assertTrue(mine(beto, world, 16, 0));
        assertTrue(mine(beto, server.getAllLevels().get(1), 0, 0));
        assertTrue(mine(ana, world, 0, 0));
        assertEquals(PASS, use(beto, world, 0, 0));
        beto.setItemInHand(MAIN_HAND, new ItemStack(Items.STONE));
        assertEquals(FAIL, use(beto, world, 15, 0));
        assertEquals(PASS, use(beto, world, 16, 0));
    }

    @Test
    void job04Admin() throws Exception {
        run(ana, "spawnprotection off");
        run(ana, "spawnprotection margin -7");
        run(ana, "spawnprotection info");
        assertEquals("(-3,-5) a (10,7), +0 bloques de margen extra alrededor (inactiva)", said(ana));
        run(ana, "spawnprotection on");
        run(ana, "spawnprotection clear");
        run(beto, "spawnprotection on");
        assertEquals("Unknown or incomplete command", said(beto));
        SpawnProtection.load();
        run(ana, "spawnprotection info");
        assertEquals("sin marcar (inactiva)", said(ana));
        assertEquals("{\"spawn_protegido\":{\"activo\":false,\"distancia_bloques\":0}}", Files.readString(config));
    }

    @Test
    void job05Curse() {
        mob = summon();
        Mob other = summon();
        SulfurExplosion.curse(mob, beto);
        SulfurExplosion.curse(other, beto);
        assertEquals(3600, beto.getEffect(ModEffects.SULFUR_EXPLOSION).getDuration());
        assertEquals(List.of(beto, true, true), List.of(mob.getVehicle(), mob.isInvulnerable(), mob.isNoAi()));
        assertNull(other.getVehicle());
        assertTrue(said(beto).endsWith("golpea a otro jugador para traspasárselo."));
        assertEquals(List.of(180), countdowns(beto));
    }

    @Test
    void job06Countdown() {
        tick(20);
        assertEquals(List.of(180, 179), countdowns(beto));
        tick(3579);
        assertTrue(beto.isAlive());
        beto.received.clear();
        tick(1);
        assertEquals("[minecraft:entity.generic.explode, explosion_emitter]", world.played.toString());
        assertFalse(beto.isAlive() || SulfurExplosion.isCursed(beto));
        assertTrue(mob.isRemoved());
        assertEquals(List.of(0, 0), countdowns(beto));
    }

    @Test
    void job07Transfer() {
        carla = join("Carla", 0);
        SulfurExplosion.curse(mob = summon(), carla);
        tick(100);
        carla.received.clear();
        assertEquals(PASS, hit(carla, ana));
        assertFalse(SulfurExplosion.isCursed(carla));
        assertEquals(3500, ana.getEffect(ModEffects.SULFUR_EXPLOSION).getDuration());
        assertEquals(ana, mob.getVehicle());
        assertEquals("¡Te han traspasado la Explosión Sulfúrica!", said(ana));
        assertEquals(List.of(175), countdowns(ana));
        assertEquals(List.of(0), countdowns(carla));
        SulfurExplosion.curse(summon(), carla, true, false);
        hit(carla, beto);
        assertTrue(SulfurExplosion.isCursed(carla));
    }

    @Test
    void job08Endings() {
        assertTrue(SulfurExplosion.cure(ana));
        assertFalse(SulfurExplosion.cure(ana));
        carla.hurtServer(world, carla.damageSources().mobAttack(mob), 100);
        assertFalse(SulfurExplosion.isCursed(carla));
        ServerPlayer dani = join("Dani", 0);
        SulfurExplosion.curse(summon(), dani);
        server.getPlayerList().remove(dani);
        assertFalse(SulfurExplosion.isCursed(dani));
        assertEquals(-1, PlayerCounters.getCount(dani));
    }

    @Test
    void job09Stats() {
        SpawnProtection.setArea(0, 0, 10, 10);
        SpawnProtection.setExtraMargin(5);
        ConfigStore.getSection("zonas").add("torre", JsonParser.parseString("{min_x:8,max_x:20,min_z:8,max_z:20,valor:7}"));
        ConfigStore.getSection("bonus").addProperty("Eva", 3);
        ConfigStore.getSection("contadores").add("Eva", JsonParser.parseString("[-2,1,3]"));
        ServerPlayer eva = join("Eva", 0), fede = join("Fede", 0), gus = join("Gus", 0);
        eva.setPos(9, 64, 9);
        eva.setHealth(14);
        eva.setAbsorptionAmount(4);
        eva.experienceLevel = 5;
        eva.setAirSupply(150);
        fede.setPos(1, 64, 1);
        gus.setPos(-5, 64, 0);
        tick(19);
        assertEquals(List.of(), eva.received);
        tick(1);
        assertEquals(List.of(new StatsPacket(8, 14, 20, 4, 150, 300, 1, 0, 13194143727614L, "6;PROTEGIDA:torre", 7)), eva.received);
        assertEquals("6;SEGURA", ((StatsPacket) fede.received.get(0)).info());
        assertEquals("6;", ((StatsPacket) gus.received.get(0)).info());
    }

    @Test
    void job10FlyingChicken() {
        FlyingChicken chicken = (FlyingChicken) summon();
        assertTrue(chicken.isNoGravity());
        assertInstanceOf(FlyingMoveControl.class, chicken.moveControl);
        assertEquals(5, chicken.goalSelector.getAvailableGoals().size());
        assertFalse(chicken.causeFallDamage(5, 1, null));
        assertTrue(chicken.doHurtTarget(world, ana));
        assertEquals(18, ana.getHealth());
        chicken.setFlying(false);
        assertFalse(chicken.isNoGravity() || chicken.moveControl instanceof FlyingMoveControl);
        assertEquals(4, chicken.goalSelector.getAvailableGoals().size());
        assertTrue(chicken.causeFallDamage(5, 1, null));
    }

    @Test
    void job11NameTag() {
        Mob named = summon(), other = summon();
        ItemStack tag = new ItemStack(Items.NAME_TAG);
        tag.set(DataComponents.CUSTOM_NAME, Component.literal("Pío"));
        assertEquals(SUCCESS, Items.NAME_TAG.interactLivingEntity(tag, ana, named, MAIN_HAND));
        assertEquals("Pío", named.getCustomName().getString());
        assertTrue(named.isCustomNameVisible());
        assertEquals(0, tag.getCount());
        assertEquals(PASS, Items.NAME_TAG.interactLivingEntity(new ItemStack(Items.NAME_TAG), ana, other, MAIN_HAND));
        assertFalse(other.getCustomName() != null || other.isCustomNameVisible());
    }
}
