/*
 * Entry point run once at load. It registers the sulfur_explosion effect, the stats and countdown
 * payload types, and the flying_chicken entity type with its attributes. It then calls the
 * register methods of SpawnProtection, SulfurExplosion, PlayerStatsBroadcaster and ServerInfo,
 * loads SpawnProtection, and hooks SpawnProtection's command into command registration.
 */
package quamelor.cepa100;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.chicken.Chicken;

import quamelor.cepa100.flying.FlyingChicken;
import quamelor.cepa100.network.CountdownPacket;
import quamelor.cepa100.network.StatsPacket;

public class Extremo3 implements ModInitializer {
    public static final String MOD_ID = "extremo3";
    /**
     * Null until onInitialize registers the type.
     */
    public static EntityType<FlyingChicken> FLYING_CHICKEN;

    @Override
    public void onInitialize() {
        ModEffects.register();
        // Both payload types are registered for server-to-client play here, at load, ahead of any
        // send.
        PayloadTypeRegistry.playS2C().register(StatsPacket.TYPE, StatsPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(CountdownPacket.TYPE, CountdownPacket.CODEC);
        Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, "flying_chicken");
        // The same id names the registry entry and the builder's resource key, so the two agree.
        FLYING_CHICKEN = Registry.register(BuiltInRegistries.ENTITY_TYPE, id, EntityType.Builder
                .of(FlyingChicken::new, MobCategory.CREATURE).sized(0.4f, 0.7f)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
        // A living entity type needs default attributes registered: the chicken's, plus 2.0 attack
        // damage and 0.4 flying speed.
        FabricDefaultAttributeRegistry.register(FLYING_CHICKEN, Chicken.createAttributes()
                .add(Attributes.ATTACK_DAMAGE, 2.0).add(Attributes.FLYING_SPEED, 0.4));
        SpawnProtection.register();
        SpawnProtection.load();
        SulfurExplosion.register();
        PlayerStatsBroadcaster.register();
        ServerInfo.register();
        // The lambda runs when command registration fires, not during onInitialize.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                SpawnProtection.registerCommand(dispatcher));
    }
}
