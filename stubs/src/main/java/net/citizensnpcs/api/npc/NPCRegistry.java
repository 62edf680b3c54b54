/* Stand-in for Citizens' NPCRegistry. */
package net.citizensnpcs.api.npc;

import org.bukkit.entity.EntityType;

public interface NPCRegistry {
    NPC createNPC(EntityType type, String name);

    /** Null when no NPC has the id, or when it was destroyed. */
    NPC getById(int id);
}
