// Stand-in.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Chicken extends Mob {
    public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); }
    /**
     * Sets only max health here, whereas Minecraft also sets movement speed.
     */
    public static AttributeSupplier.Builder createAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 4); }
}
