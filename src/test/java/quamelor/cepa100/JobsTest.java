package quamelor.cepa100;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.Arrays;

import host.Example;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import quamelor.cepa100.network.StatsPacket;

@TestMethodOrder(MethodOrderer.MethodName.class)
class JobsTest {
    static final String CONFIG = "{\"spawn_protegido\":{\"activo\":false,\"distancia_bloques\":%d}}";

    static void check(String expected, Object[] results) {
        assertEquals(expected, Arrays.deepToString(results));
    }

    @Test
    void job01Start() throws Exception {
        System.setProperty("fabric.configDir", Files.createTempDirectory("extremo3").toString());
        check("[[extremo3:sulfur_explosion], [extremo3:flying_chicken], " + CONFIG.formatted(100) + "]", Example.start());
    }

    @Test
    void job02Wand() {
        check("[[FAIL, FAIL], (-3,-5) a (10,7), +100 bloques de margen extra alrededor, PASS]", Example.wand());
    }

    @Test
    void job03Building() {
        check("[[false, false, 1, true, true, PASS, true], FAIL, PASS]", Example.build());
    }

    @Test
    void job04Admin() throws Exception {
        check("[sin marcar, false, " + CONFIG.formatted(0) + "]", Example.admin());
    }

    @Test
    void job05Curse() {
        check("[3600, true, true, true, null, [180]]", Example.curse());
    }

    @Test
    void job06Countdown() {
        check("[[180, 179], [minecraft:entity.generic.explode, explosion_emitter], false, false, true, [0, 0]]", Example.countdown());
    }

    @Test
    void job07Transfer() {
        check("[[PASS, false, 3500, true, [175], [0]], true]", Example.transfer());
    }

    @Test
    void job08Endings() {
        check("[[true, false], false, false, -1, true]", Example.endings());
    }

    @Test
    void job09Stats() {
        check("[[], [StatsPacket[level=8, health=14.0, maxHealth=20.0, absorption=4.0, meter=150, maxMeter=300, meterRate=1, reserved=0, counters="
                + StatsPacket.packCounters(-2, 0, 0) + ", info=6;PROTEGIDA:torre, zoneValue=7]], 6;SEGURA, 6;]", Example.stats());
    }

    @Test
    void job10FlyingChicken() {
        check("[[true, FlyingMoveControl, 5, false, true, 18.0], false, 4, true]", Example.chicken());
    }
}
