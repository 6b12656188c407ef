/*
 * Blocks building near spawn by hooking three player events and checking positions against static
 * bounds. Breaking and placing go through isBlockedAt, then isProtected. Left and right clicks
 * with the wand fill per-player corner maps, and "/spawnprotection accept" turns them into bounds
 * via setArea. Every mutator writes the current state back through saveConfig, and load reads it
 * with loadConfig. isInArea exposes the unmargined rectangle to other code, such as the HUD zone
 * label.
 */
package quamelor.cepa100;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Protects an area of the Overworld around the spawn from breaking and placing
 * blocks. The area is defined by two corner blocks selected with the Selection
 * Wand; a configurable extra margin extends the protected zone around that
 * rectangle. The area and margin persist in the "spawn_protegido" config
 * section. Players at Gamemaster level can still build in it.
 */
public final class SpawnProtection {

    /**
     * Off by default, and off again after clearArea; while off, isProtected and isInArea return
     * false even when bounds exist.
     */
    private static boolean enabled = false;
    /**
     * Never negative: both setExtraMargin and loadConfig clamp it to 0 or more.
     */
    private static int extraMargin = 100;
    /**
     * Only minX is tested for null to mean "no area", so the four bounds must always be set or
     * cleared together, as setArea, clearArea and loadConfig do.
     */
    private static Integer minX;
    private static Integer maxX;
    private static Integer minZ;
    private static Integer maxZ;
    /**
     * Last warning time per player in milliseconds, read and written only by warnPlayer.
     */
    private static final Map<UUID, Long> lastWarnTimes = new HashMap<>();
    /**
     * A player who keeps trying to build in the area gets at most one warning every 3 seconds.
     */
    private static final long WARN_COOLDOWN_MS = 3_000L;
    /** Custom data flag that identifies the Selection Wand tool. */
    private static final String WAND_TAG = "extremo3_vara_spawn";
    /** First corner marked per player (left click). */
    private static final Map<UUID, BlockPos> firstCorners = new HashMap<>();
    /** Second corner marked per player (right click). */
    private static final Map<UUID, BlockPos> secondCorners = new HashMap<>();

    private SpawnProtection() {
    }

    /**
     * The break hook cancels on the server before the block goes, the use hook covers placement
     * and the wand's right click, and the attack hook covers the wand's left click.
     */
    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register(SpawnProtection::onBeforeBlockBreak);
        UseBlockCallback.EVENT.register(SpawnProtection::onUseBlock);
        AttackBlockCallback.EVENT.register(SpawnProtection::onAttackBlock);
    }

    /**
     * The requires check applies to the whole tree, so every subcommand needs Gamemaster
     * permission. Each branch answers through reply, which also sets the command's result.
     */
    public static void registerCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("spawnprotection")
                .requires(source -> Commands.LEVEL_GAMEMASTERS.check(source.permissions()))
                .then(Commands.literal("wand").executes(ctx -> {
                    ctx.getSource().getPlayer().addItem(createWand());
                    return reply(ctx, "Vara de Selección entregada.");
                }))
                .then(Commands.literal("accept").executes(ctx -> reply(ctx, acceptSelection(ctx.getSource().getPlayer()))))
                .then(Commands.literal("on").executes(ctx -> {
                    setEnabled(true);
                    return reply(ctx, "Protección activada.");
                }))
                .then(Commands.literal("off").executes(ctx -> {
                    setEnabled(false);
                    return reply(ctx, "Protección desactivada.");
                }))
                .then(Commands.literal("margin").then(Commands.argument("blocks", IntegerArgumentType.integer()).executes(ctx -> {
                    setExtraMargin(IntegerArgumentType.getInteger(ctx, "blocks"));
                    return reply(ctx, "Margen extra: " + extraMargin + " bloques.");
                })))
                .then(Commands.literal("clear").executes(ctx -> {
                    clearArea();
                    return reply(ctx, "Zona borrada.");
                }))
                .then(Commands.literal("info").executes(ctx -> reply(ctx, describe() + (enabled ? " (activa)" : " (inactiva)")))));
    }

    /**
     * A null text means acceptSelection lacked a corner. That case sends a red failure and returns
     * 0; anything else is a success message not broadcast to other operators, returning 1.
     */
    private static int reply(CommandContext<CommandSourceStack> ctx, String text) {
        if (text == null) {
            ctx.getSource().sendFailure(Component.literal("Marca primero las dos esquinas con la vara.")
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF5555))));
            return 0;
        }
        ctx.getSource().sendSuccess(() -> Component.literal(text).withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xA9D6E5))), false);
        return 1;
    }

    /** Loads the protected area from the "spawn_protegido" config section. */
    public static void load() {
        loadConfig();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean hasArea() {
        return minX != null;
    }

    /** Defines the protected area from two corners and enables it. */
    public static void setArea(int x1, int z1, int x2, int z2) {
        // Corners are normalized so min ≤ max. For example, (10,-5) and (-3,20) give x -3..10 and
        // z -5..20. Y is dropped, so the area covers every height.
        minX = Math.min(x1, x2);
        maxX = Math.max(x1, x2);
        minZ = Math.min(z1, z2);
        maxZ = Math.max(z1, z2);
        // Accepting an area also turns protection on and saves it.
        enabled = true;
        saveConfig();
    }

    /** Toggles the protection without touching the stored area. */
    public static void setEnabled(boolean value) {
        enabled = value;
        saveConfig();
    }

    public static int getExtraMargin() {
        return extraMargin;
    }

    public static void setExtraMargin(int blocks) {
        // Negative input becomes 0 rather than shrinking the rectangle.
        extraMargin = Math.max(0, blocks);
        saveConfig();
    }

    public static String describe() {
        // The same null test as hasArea.
        if (minX == null) {
            return "sin marcar";
        }
        return "(" + minX + "," + minZ + ") a (" + maxX + "," + maxZ
                + "), +" + extraMargin + " bloques de margen extra alrededor";
    }

    /** Cancels server-side breaking of blocks inside the protected area. */
    private static boolean onBeforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state,
                                              BlockEntity blockEntity) {
        // Returning false cancels the break. isBlockedAt is true when the block is protected and
        // the player is not a Gamemaster. Players that are not server players are let through.
        if (player instanceof ServerPlayer serverPlayer && isBlockedAt(serverPlayer, level, pos)) {
            warnPlayer(serverPlayer);
            return false;
        }
        return true;
    }

    /** Right click with the wand marks the second corner; otherwise cancels placing blocks inside the area. */
    private static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand,
                                                BlockHitResult hit) {
        // Off-hand uses and non-server players pass, so each right click is handled once, for the
        // main hand only.
        if (hand != InteractionHand.MAIN_HAND || !(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.getItemInHand(hand);
        // The wand check comes before the block-item check, so a wand right click never falls
        // through to placement logic.
        if (isWand(held)) {
            // Wand: mark the second corner; the first was set with a left click.
            secondCorners.put(serverPlayer.getUUID(), hit.getBlockPos().immutable());
            serverPlayer.sendSystemMessage(Component.literal(
                            "Segunda esquina marcada en " + formatPos(hit.getBlockPos())
                                    + " — \"/spawnprotection accept\" para confirmar.")
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xA9D6E5))));
            // FAIL stops the hoe's normal use on the clicked block.
            return InteractionResult.FAIL;
        }
        // Only block items are checked for placement; every other item passes.
        if (!(held.getItem() instanceof BlockItem)) {
            return InteractionResult.PASS;
        }
        // The new block lands on the neighbour across the clicked face. For example, clicking the
        // top of (5,64,5) checks (5,65,5).
        BlockPos placementPos = hit.getBlockPos().relative(hit.getDirection());
        if (!isBlockedAt(serverPlayer, level, placementPos)) {
            return InteractionResult.PASS;
        }
        warnPlayer(serverPlayer);
        return InteractionResult.FAIL;
    }

    /** Left click with the wand marks the first corner and cancels breaking. */
    private static InteractionResult onAttackBlock(Player player, Level level, InteractionHand hand,
                                                   BlockPos pos, Direction direction) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.PASS;
        }
        if (!isWand(player.getItemInHand(hand))) {
            return InteractionResult.PASS;
        }
        // FAIL after storing the corner keeps the left click from starting to break the block.
        firstCorners.put(serverPlayer.getUUID(), pos.immutable());
        serverPlayer.sendSystemMessage(Component.literal(
                        "Primera esquina marcada en " + formatPos(pos)
                                + " — marca la segunda con clic derecho.")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xA9D6E5))));
        return InteractionResult.FAIL;
    }

    private static String formatPos(BlockPos pos) {
        // Shows only X and Z because the area ignores height.
        return "(" + pos.getX() + ", " + pos.getZ() + ")";
    }

    /** Builds the Selection Wand item. */
    public static ItemStack createWand() {
        // A wooden hoe carries the wand; its name and lore only inform the player.
        ItemStack wand = new ItemStack(Items.WOODEN_HOE);
        wand.set(DataComponents.CUSTOM_NAME, Component.literal("Vara de Selección de Spawn")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFD700)).withItalic(false)));
        wand.set(DataComponents.LORE, new ItemLore(List.of(
                Component.literal("Clic izquierdo: primera esquina")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xA9D6E5)).withItalic(false)),
                Component.literal("Clic derecho: segunda esquina")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xA9D6E5)).withItalic(false)),
                Component.literal("Luego: \"/spawnprotection accept\"")
                        .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xA9D6E5)).withItalic(false)))));
        // This boolean flag is what isWand looks for, so the name and lore play no part in
        // recognition.
        CompoundTag tag = new CompoundTag();
        tag.putBoolean(WAND_TAG, true);
        CustomData.set(DataComponents.CUSTOM_DATA, wand, tag);
        return wand;
    }

    private static boolean isWand(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // Items without custom data, or without the flag, are not wands.
        return data != null && data.copyTag().getBooleanOr(WAND_TAG, false);
    }

    /**
     * Defines the area from the two corners the player marked. Returns the
     * description, or null when a corner is missing.
     */
    public static String acceptSelection(ServerPlayer player) {
        // Corners live only in these in-memory maps, not in the config, and accepting does not
        // clear them, so a later accept reuses the same pair.
        BlockPos first = firstCorners.get(player.getUUID());
        BlockPos second = secondCorners.get(player.getUUID());
        if (first == null || second == null) {
            return null;
        }
        setArea(first.getX(), first.getZ(), second.getX(), second.getZ());
        return describe();
    }

    /** Forgets the protected area and disables protection. */
    public static void clearArea() {
        minX = null;
        maxX = null;
        minZ = null;
        maxZ = null;
        enabled = false;
        saveConfig();
    }

    /** True when building there must be cancelled server-side. */
    private static boolean isBlockedAt(ServerPlayer player, Level level, BlockPos pos) {
        // Gamemasters are exempt before any position check.
        if (isGamemaster(player)) {
            return false;
        }
        // Non-server levels are never blocked.
        if (!(level instanceof ServerLevel serverLevel)) {
            return false;
        }
        return isProtected(serverLevel, pos);
    }

    /** True when the position lies inside the area plus the configured margin. */
    public static boolean isProtected(ServerLevel level, BlockPos pos) {
        // Protection applies only when enabled, with an area set, and in the Overworld; every
        // other dimension is unprotected.
        if (!enabled || minX == null || level != level.getServer().overworld()) {
            return false;
        }
        // Bounds are inclusive and widened by the margin on all four sides. For example, x -3..10
        // with margin 100 protects x -103..110.
        return pos.getX() >= minX - extraMargin && pos.getX() <= maxX + extraMargin
                && pos.getZ() >= minZ - extraMargin && pos.getZ() <= maxZ + extraMargin;
    }

    /** True when the position is inside the selected area itself. */
    public static boolean isInArea(ServerLevel level, BlockPos pos) {
        // Uses the same gate as isProtected but without the margin, so this is the strict
        // rectangle.
        if (!enabled || minX == null || level != level.getServer().overworld()) {
            return false;
        }
        return pos.getX() >= minX && pos.getX() <= maxX
                && pos.getZ() >= minZ && pos.getZ() <= maxZ;
    }

    private static boolean isGamemaster(ServerPlayer player) {
        // Uses the same permission level as the command tree, so anyone who can run the command
        // can also build.
        return Commands.LEVEL_GAMEMASTERS.check(player.createCommandSourceStack().permissions());
    }

    private static void warnPlayer(ServerPlayer player) {
        // Wall-clock time, so the cooldown runs independently of server ticks.
        long now = System.currentTimeMillis();
        Long last = lastWarnTimes.get(player.getUUID());
        if (last != null && now - last < WARN_COOLDOWN_MS) {
            return;
        }
        lastWarnTimes.put(player.getUUID(), now);
        player.sendSystemMessage(Component.literal("🔒 ")
                .withStyle(s -> s.withColor(TextColor.fromRgb(0xFF5555)).withBold(true))
                .append(Component.literal("Esta zona está protegida — no se puede construir cerca del spawn.")
                        .withStyle(s -> s.withColor(TextColor.fromRgb(0xFF6B35)))));
    }

    private static void loadConfig() {
        JsonObject sec = ConfigStore.getSection("spawn_protegido");
        // An empty section is filled with the current defaults (off, margin 100, no bounds) and
        // saved.
        if (sec.entrySet().isEmpty()) {
            saveConfig();
            return;
        }
        // Missing keys keep whatever value the field already holds.
        if (sec.has("activo")) {
            enabled = sec.get("activo").getAsBoolean();
        }
        if (sec.has("distancia_bloques")) {
            extraMargin = Math.max(0, sec.get("distancia_bloques").getAsInt());
        }
        // Only min_x is checked; the other three bounds are read on the assumption that saveConfig
        // wrote all four together.
        if (sec.has("min_x")) {
            minX = sec.get("min_x").getAsInt();
            maxX = sec.get("max_x").getAsInt();
            minZ = sec.get("min_z").getAsInt();
            maxZ = sec.get("max_z").getAsInt();
        }
    }

    private static void saveConfig() {
        // Writes into the shared config section, then persists the whole store.
        JsonObject sec = ConfigStore.getSection("spawn_protegido");
        sec.addProperty("activo", enabled);
        sec.addProperty("distancia_bloques", extraMargin);
        // The bounds are written when an area exists and dropped when it was cleared.
        if (minX != null) {
            sec.addProperty("min_x", minX);
            sec.addProperty("max_x", maxX);
            sec.addProperty("min_z", minZ);
            sec.addProperty("max_z", maxZ);
        } else {
            List.of("min_x", "max_x", "min_z", "max_z").forEach(sec::remove);
        }
        // Called after every change, so the file always mirrors the in-memory state.
        ConfigStore.save();
    }
}
