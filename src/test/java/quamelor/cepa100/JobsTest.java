/*
 * Drives the whole mod through the host.Example helpers, in method-name order. Players, the server
 * and the config file live in static fields, so each job depends on the state the earlier ones
 * leave. The jobs cover spawn protection commands and block guards, the sulfur curse and its
 * countdown, the stats packet, the flying chicken and name tags.
 */
package quamelor.cepa100;

import static host.Example.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static quamelor.cepa100.SulfurExplosion.*;

import com.google.gson.JsonParser;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

import quamelor.cepa100.flying.FlyingChicken;
import quamelor.cepa100.network.*;

/** The jobs in order, each going on from where the last left. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class JobsTest {
    /**
     * Holds the temp directory at first; job01Start then points it at extremo3.json inside, which
     * later jobs read.
     */
    static Path config;
    static ServerPlayer ana, beto;

    /**
     * deepToString prints nested arrays and nulls as text, so check("[1, [2, null]]", 1, new
     * Object[] {2, null}) passes.
     */
    static void check(String expected, Object... results) {
        assertEquals(expected, Arrays.deepToString(results));
    }

    /**
     * With no subcommands this only returns the latest message.
     */
    static String told(ServerPlayer player, String... spawnprotection) {
        for (String subcommand : spawnprotection) run(player, "spawnprotection " + subcommand);
        return player.messages.get(player.messages.size() - 1).getString();
    }

    static List<?> countdowns(ServerPlayer player) {
        return player.received.stream().filter(CountdownPacket.class::isInstance).map(p -> ((CountdownPacket) p).seconds()).toList();
    }

    static Object[] flight(FlyingChicken chicken) {
        return new Object[] {chicken.isNoGravity(), chicken.moveControl instanceof FlyingMoveControl, chicken.goalSelector.getAvailableGoals().size(),
                chicken.causeFallDamage(5, 1, null)};
    }

    @Test
    void job01Start() throws Exception {
        // The property is set before start, because ConfigStore fixes its file path when it first
        // loads.
        config = Files.createTempDirectory("extremo3");
        System.setProperty("fabric.configDir", config.toString());
        start();
        ana = join("Ana", 2);
        beto = join("Beto", 0);
        // Start alone must already have written the file; config is switched to the file path for
        // the later jobs.
        assertEquals("{\"spawn_protegido\":{\"activo\":false,\"distancia_bloques\":100}}", Files.readString(config = config.resolve("extremo3.json")));
    }

    @Test
    void job02to04SpawnProtection() throws Exception {
        // Marking the corners (10,-5) and (-3,7) gives FAIL for both clicks, and the area is
        // reported smaller corner first, as (-3,-5) to (10,7).
        check("[Marca primero las dos esquinas con la vara., FAIL, FAIL, (-3,-5) a (10,7), +5 bloques de margen extra alrededor]",
                told(ana, "wand", "accept"), attack(ana, 10, -5), use(ana, -3, 7), told(ana, "margin 5", "accept"));
        ItemStack hoe = new ItemStack(Items.WOODEN_HOE);
        hoe.set(DataComponents.CUSTOM_NAME, Component.literal("Vara de Selección de Spawn"));
        beto.setItemInHand(MAIN_HAND, hoe);
        // Beto, at level 0, is refused twice at (0,0) but gets a single message. (16,0) lies one
        // block past 10 plus the margin of 5. Ana, at level 2, and Nora, in a level of her own,
        // may break.
        Object[] building = {mine(beto, 0, 0), mine(beto, 0, 0), beto.messages.size(), mine(beto, 16, 0), use(beto, 0, 0), mine(ana, 0, 0),
                mine(new ServerPlayer(new ServerLevel(server), "Nora", 0), 0, 0)};
        beto.setItemInHand(MAIN_HAND, new ItemStack(Items.STONE));
        // (15,0) is still inside the margin, so Beto's use fails. A margin of -7 shows as +0, and
        // Beto's "on" is reported as an unknown command.
        check("[[false, false, 1, true, PASS, true, true], FAIL, (-3,-5) a (10,7), +0 bloques de margen extra alrededor (inactiva), Unknown or incomplete command]",
                building, use(beto, 15, 0), told(ana, "off", "margin -7", "info"), told(beto, "on"));
        told(ana, "on", "clear");
        // The reload reads the file back, showing that "on" followed by "clear" leaves the area
        // unmarked and inactive on disk.
        SpawnProtection.load();
        check("[sin marcar (inactiva), {\"spawn_protegido\":{\"activo\":false,\"distancia_bloques\":0}}]", told(ana, "info"), Files.readString(config));
    }

    @Test
    void job05to08Curse() {
        Mob mob = summon(), other = summon();
        curse(mob, beto);
        curse(other, beto);
        // Beto's second curse does not take (other rides nothing), and 3600 ticks of effect give a
        // first countdown of 180 seconds.
        check("[3600, true, true, true, null, true, [180]]", beto.getEffect(ModEffects.SULFUR_EXPLOSION).getDuration(), mob.getVehicle() == beto,
                mob.isInvulnerable(), mob.isNoAi(), other.getVehicle(), told(beto).contains("traspas"), countdowns(beto));
        tick(20);
        List<?> first = countdowns(beto);
        tick(3579);
        beto.received.clear();
        tick(1);
        // 20 + 3579 + 1 ticks makes 3600: explosion sound and emitter, Beto dead, the curse gone
        // and the mob removed.
        check("[[180, 179], [minecraft:entity.generic.explode, explosion_emitter], false, false, true, [0, 0]]", first, server.overworld().played,
                beto.isAlive(), isCursed(beto), mob.isRemoved(), countdowns(beto));
        ServerPlayer carla = join("Carla", 0);
        curse(mob = summon(), carla);
        tick(100);
        carla.received.clear();
        // After 100 ticks, a hit passes the curse to Ana with 3500 ticks left, which is 175
        // seconds, and Carla's countdown drops to 0.
        Object[] passed = {hit(carla, ana), isCursed(carla), ana.getEffect(ModEffects.SULFUR_EXPLOSION).getDuration(), mob.getVehicle() == ana,
                told(ana).contains("traspasado"), countdowns(ana), countdowns(carla)};
        curse(summon(), carla, true, false);
        hit(carla, beto);
        hit(ana, carla);
        check("[[PASS, false, 3500, true, true, [175], [0]], true, true]", passed, isCursed(carla), isCursed(ana));
        carla.hurtServer(server.overworld(), null, 100);
        ServerPlayer dani = join("Dani", 0);
        curse(summon(), dani);
        server.getPlayerList().remove(dani);
        // The first cure gives true and the second false; Carla after dying and Dani after leaving
        // are no longer cursed.
        check("[true, false, false, false, -1]", cure(ana), cure(ana), isCursed(carla), isCursed(dani), PlayerCounters.getCount(dani));
    }

    @Test
    void job09Stats() {
        SpawnProtection.setArea(0, 0, 10, 10);
        SpawnProtection.setExtraMargin(5);
        ConfigStore.getSection("zonas").add("torre", JsonParser.parseString("{min_x:8,max_x:20,min_z:8,max_z:20,valor:7}"));
        ConfigStore.getSection("bonus").addProperty("Eva", 3);
        ConfigStore.getSection("contadores").add("Eva", JsonParser.parseString("[-2,1,3]"));
        ServerPlayer eva = join("Eva", 0);
        eva.setPos(9, 64, 9);
        eva.setHealth(14);
        eva.setAbsorptionAmount(4);
        eva.experienceLevel = 5;
        eva.setAirSupply(150);
        beto.setPos(-5, 64, 0);
        // No stats packet arrives after 19 ticks; one arrives after the 20th.
        tick(19);
        List<?> early = List.copyOf(eva.received);
        tick(1);
        // 8 is Eva's level 5 plus her bonus 3, 13194143727614 is packCounters(-2, 1, 3), and 7 is
        // the torre valor.
        assertEquals(List.of(new StatsPacket(8, 14, 20, 4, 150, 300, 1, 0, 13194143727614L, "4;PROTEGIDA:torre", 7)), eva.received);
        check("[[], 4;SEGURA, 4;]", early, ((StatsPacket) ana.received.get(ana.received.size() - 1)).info(),
                ((StatsPacket) beto.received.get(beto.received.size() - 1)).info());
    }

    @Test
    void job10FlyingChicken() {
        FlyingChicken chicken = (FlyingChicken) summon();
        Object[] flying = flight(chicken);
        boolean hit = chicken.doHurtTarget(server.overworld(), ana);
        chicken.setFlying(false);
        chicken.setNoGravity(true);
        chicken.setFlying(false);
        // Gravity is switched off between the two setFlying(false) calls, yet afterwards noGravity
        // is false, goals drop from 5 to 4 and fall damage applies.
        check("[[true, true, 5, false], true, 18.0, [false, false, 4, true]]", flying, hit, ana.getHealth(), flight(chicken));
    }

    @Test
    void job11NameTag() {
        Mob named = summon(), other = summon();
        ItemStack tag = new ItemStack(Items.NAME_TAG);
        tag.set(DataComponents.CUSTOM_NAME, Component.literal("Pío"));
        // A tag with a custom name names the mob and makes the name visible; a plain tag gives
        // PASS.
        check("[SUCCESS, true, PASS, false]", Items.NAME_TAG.interactLivingEntity(tag, ana, named, MAIN_HAND), named.isCustomNameVisible(),
                Items.NAME_TAG.interactLivingEntity(new ItemStack(Items.NAME_TAG), ana, other, MAIN_HAND), other.isCustomNameVisible());
    }
}
