/* Stand-in for Citizens' SkinnableEntity: a player-shaped NPC entity that can wear a skin. */
package net.citizensnpcs.npc.skin;

public interface SkinnableEntity {
    void setSkinName(String name);
}
