// Stand-in.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    public static FabricLoader getInstance() { return new FabricLoader(); }
    /**
     * Reads a system property with a relative fallback, whereas Fabric resolves the config folder
     * under the game directory.
     */
    public Path getConfigDir() { return Path.of(System.getProperty("fabric.configDir", "config")); }
}
