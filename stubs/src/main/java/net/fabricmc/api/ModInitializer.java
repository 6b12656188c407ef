// Plain stand-in, not the real one.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
