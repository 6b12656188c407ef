// Stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void putBoolean(String key, boolean value) { put(key, value); }
    public boolean getBooleanOr(String key, boolean fallback) { return get(key) instanceof Boolean value ? value : fallback; }
    /**
     * This is a shallow clone, so nested values are shared, whereas Minecraft's copy is deep.
     */
    public CompoundTag copy() { return (CompoundTag) clone(); }
}
