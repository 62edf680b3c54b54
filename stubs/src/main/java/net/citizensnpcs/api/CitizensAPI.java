/*
 * Stand-in for Citizens' CitizensAPI: a registry of NPCs kept in memory, with ids from 0 up.
 * Spawning, skins, looking close and destroying print one line each instead of showing in a world.
 */
package net.citizensnpcs.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public final class CitizensAPI {
    private static final Registry registry = new Registry();

    private CitizensAPI() {
    }

    public static NPCRegistry getNPCRegistry() {
        return registry;
    }

    private static class Registry implements NPCRegistry {
        private final Map<Integer, NPC> npcs = new LinkedHashMap<>();
        private int nextId;

        @Override
        public NPC createNPC(EntityType type, String name) {
            // The name argument is ignored here, unlike Citizens, where the new NPC takes that
            // name.
            NPC npc = new StandInNPC(nextId++, type);
            npcs.put(npc.getId(), npc);
            return npc;
        }

        @Override
        public NPC getById(int id) {
            return npcs.get(id);
        }
    }

    private static class StandInNPC implements NPC {
        private final int id;
        private final EntityType type;
        private final Map<Class<?>, Trait> traits = new LinkedHashMap<>();
        private Entity entity;
        private boolean flyable, isProtected;

        StandInNPC(int id, EntityType type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public void addTrait(Trait trait) {
            traits.put(trait.getClass(), trait);
            trait.linkToNPC(this);
            trait.onAttach();
        }

        @Override
        public <T extends Trait> T getTrait(Class<T> trait) {
            if (!traits.containsKey(trait)) {
                try {
                    addTrait(trait.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return trait.cast(traits.get(trait));
        }

        /**
         * Always returns true and only prints here, whereas Citizens puts a real entity in the
         * world.
         */
        @Override
        public boolean spawn(Location location) {
            entity = new NPCEntity(this, type, location.clone());
            System.out.println("[Citizens] NPC " + id + " spawned at " + location);
            return true;
        }

        @Override
        public void destroy() {
            entity = null;
            registry.npcs.remove(id);
            System.out.println("[Citizens] NPC " + id + " destroyed");
        }

        @Override
        public Entity getEntity() {
            return entity;
        }

        @Override
        public int getId() {
            return id;
        }

        /**
         * Flyable and protected are only stored here; Citizens applies them to the NPC.
         */
        @Override
        public void setFlyable(boolean flyable) {
            this.flyable = flyable;
        }

        @Override
        public void setProtected(boolean isProtected) {
            this.isProtected = isProtected;
        }
    }

    private record NPCEntity(NPC npc, EntityType type, Location location) implements Entity, SkinnableEntity {
        @Override
        public Location getLocation() {
            return location.clone();
        }

        @Override
        public EntityType getType() {
            return type;
        }

        @Override
        public void setSkinName(String name) {
            System.out.println("[Citizens] NPC " + npc.getId() + " skin set to " + name);
        }
    }
}
