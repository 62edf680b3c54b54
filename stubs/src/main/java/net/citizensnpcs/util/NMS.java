/* Stand-in for Citizens' NMS helpers: only getSkinnable. */
package net.citizensnpcs.util;

import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public final class NMS {
    private NMS() {
    }

    /** Null unless the entity is a spawned player NPC. */
    public static SkinnableEntity getSkinnable(Entity entity) {
        return entity instanceof SkinnableEntity skinnable && entity.getType() == EntityType.PLAYER ? skinnable : null;
    }
}
