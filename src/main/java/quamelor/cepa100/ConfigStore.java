/*
 * Keeps one JSON object, read from extremo3.json in the Fabric config directory on the first
 * getSection call, and hands out its named sections as live objects. Callers change a section in
 * place and then call save to write the whole object back.
 */
package quamelor.cepa100;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigStore {
    /**
     * The path is resolved once, when the class loads, so the config directory must already be set
     * by then.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("extremo3.json");
    private static JsonObject root;

    public static JsonObject getSection(String name) {
        try {
            if (root == null) {
                // A missing file starts an empty object, while a file whose top level is not an
                // object makes getAsJsonObject throw.
                root = Files.exists(FILE) ? JsonParser.parseString(Files.readString(FILE)).getAsJsonObject() : new JsonObject();
            }
            if (!root.has(name)) {
                // A new section exists only in memory until save runs.
                root.add(name, new JsonObject());
            }
            return root.getAsJsonObject(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, root.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
