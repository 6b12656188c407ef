// Stand-in for the game: starts the mod as Fabric Loader does and plays the host's part.
package host;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.BlockHitResult;

public final class Example {
    static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    public static MinecraftServer server;

    public static void main(String[] args) throws Exception {
        start();
        ServerPlayer admin = join("Admin", 2);
        for (String line : args) run(admin, line);
        admin.messages.forEach(m -> System.out.println(m.getString()));
    }

    public static void start() throws Exception {
        String main = Launcher.start().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        // Fabric passes a registry access and an environment here; this host passes null for both.
        CommandRegistrationCallback.EVENT.invoker().register(COMMANDS, null, null);
        server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTED.invoker().accept(server);
    }

    public static ServerPlayer join(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name, permissionLevel);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static void run(ServerPlayer player, String line) {
        try {
            COMMANDS.execute(line, player.createCommandSourceStack());
        } catch (IllegalArgumentException e) {
            // An unknown or incomplete command reaches the player as a plain message holding the
            // exception text.
            player.sendSystemMessage(Component.literal(e.getMessage()));
        }
    }

    public static boolean mine(ServerPlayer player, int x, int z) {
        // Block state and block entity are null here, where Fabric passes the real ones.
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(player.level(), player, new BlockPos(x, 64, z), null, null);
    }

    public static InteractionResult use(ServerPlayer player, int x, int z) {
        return UseBlockCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, new BlockPos(x, 64, z)));
    }

    public static InteractionResult attack(ServerPlayer player, int x, int z) {
        return AttackBlockCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, new BlockPos(x, 64, z), Direction.UP);
    }

    public static InteractionResult hit(ServerPlayer player, Entity target) {
        return AttackEntityCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, target, null);
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) server.tickServer();
    }

    public static Mob summon() {
        Mob mob = (Mob) BuiltInRegistries.ENTITY_TYPE.get(Identifier.fromNamespaceAndPath("extremo3", "flying_chicken")).create(server.overworld(), EntitySpawnReason.COMMAND);
        mob.finalizeSpawn(server.overworld(), new DifficultyInstance(), EntitySpawnReason.COMMAND, null);
        return mob;
    }
}
