/* Stand-in for Citizens' NPC: only the members this project calls. */
package net.citizensnpcs.api.npc;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public interface NPC {
    void addTrait(Trait trait);

    /** The NPC's trait of that class, added first when it has none. */
    <T extends Trait> T getTrait(Class<T> trait);

    boolean spawn(Location location);

    /** Despawns the NPC and takes it out of its registry. */
    void destroy();

    /** Null until the NPC is spawned. */
    Entity getEntity();

    int getId();

    void setFlyable(boolean flyable);

    void setProtected(boolean isProtected);
}
