// Stand-in.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * A plain string in this stub, whereas Minecraft defines this as a particle type object.
     */
    public static final String EXPLOSION_EMITTER = "explosion_emitter";
}
