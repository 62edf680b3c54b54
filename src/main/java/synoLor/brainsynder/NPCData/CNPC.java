/*
 * Static registry that creates Citizens player NPCs and tracks them. spawnNPC adds gravity and
 * look traits, spawns the NPC, sets its skin and records id mappings. It then fires StoreNPCEvent;
 * only if that is not cancelled does it add the NPCStore to the shared list and attach hologram
 * name lines from spawnStands. Lookups by id or NPC scan that list in order, and despawnAll
 * destroys every stored NPC and then empties the list.
 */
package synoLor.brainsynder.NPCData;

import synoLor.brainsynder.Core;
import synoLor.brainsynder.Events.StoreNPCEvent;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import net.citizensnpcs.trait.Gravity;
import net.citizensnpcs.trait.LookClose;
import net.citizensnpcs.util.NMS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class CNPC {
	/**
	 * Two-way NPC and id maps written by spawnNPC; the lookups in this class go through stores
	 * rather than these maps.
	 */
	private static Map<NPC, Integer> npcIntegerMap = new HashMap<NPC, Integer>();
	/**
	 * Hologram lines per NPC; each spawnStands call for the same NPC appends to its list.
	 */
	private static Map<NPC, List<Hologram>> holograms = new HashMap<NPC, List<Hologram>>();
	private static Map<Integer, NPC> intMap = new HashMap<Integer, NPC>();
	private static List<NPCStore> stores = new ArrayList<NPCStore>();
	
	public static void despawnAll() {
		for (NPCStore store : stores) {
		  store.despawn();
		}
		stores.clear();
	}

	public static List<NPCStore> getcNPCs() {
		return stores;
	}

	// Looks a store up either by its id (any value whose string form matches) or by its NPC.
	public static NPCStore getNPC(Object key) {
		for (NPCStore store : stores) {
			// Returns the first match, or null when no store matches.
			if (store.getId().equals(String.valueOf(key))) return store;
			if (store.getNpc().equals(key)) return store;
		}
		return null;
	}
	
	/**
	 * Throws NullPointerException when the NPC has no store, and NumberFormatException when its id
	 * is not numeric.
	 */
	public static int getId(NPC npc){
		return Integer.parseInt(CNPC.getNPC(npc).getId());
    }
	
	public static NPC getNpc(int id){
		return CNPC.getNPC(String.valueOf(id)).getNpc();
    }
	
	/**
	 * Looks the store up twice, first to despawn its NPC and holograms and then to remove it from
	 * the list.
	 */
	public static void removeNpc(int id){
		CNPC.getNPC(String.valueOf(id)).despawn();
		CNPC.getcNPCs().remove(CNPC.getNPC(String.valueOf(id)));
    }
	
	/**
	 * Creates one hologram per name line, starting 2.75 blocks above the NPC entity. A name with
	 * ':' is split into lines, each 0.23 blocks below the last; for example, "Hi:There" puts lines
	 * at y+2.75 and y+2.52. '&' colour codes are translated, '_' is shown as a space, and the main
	 * class's override flag stays true while the holograms are created.
	 */
	public static List<Hologram> spawnStands(int id, String name){
		Location l = CNPC.getNPC (id).getNpc ().getEntity ().getLocation ().clone ().add (0,2.75,0);
		if(name.contains(":")) {
			Core.getMainClass ().override = true;
			for (String s : name.split (":")) {
				Hologram hologram = HologramsAPI.createHologram(Core.getMainClass (), l);
				hologram.appendTextLine (ChatColor.translateAlternateColorCodes ('&', s).replace ("_", " "));
				hologram.getVisibilityManager ().setVisibleByDefault (true);
				if (holograms.containsKey (CNPC.getNPC (id).getNpc ())) {
					List<Hologram> list = holograms.get (CNPC.getNPC (id).getNpc ());
					list.add (hologram);
					holograms.put (CNPC.getNPC (id).getNpc (), list);
				} else {
					List<Hologram> list = new ArrayList<Hologram> ();
					list.add (hologram);
					holograms.put (CNPC.getNPC (id).getNpc (), list);
				}
				// l is a clone, so lowering it for the next line leaves the NPC's own location
				// unchanged.
				l.subtract (0, 0.23, 0);
			}
			Core.getMainClass ().override = false;
		}else{
			Core.getMainClass ().override = true;
			Hologram hologram = HologramsAPI.createHologram(Core.getMainClass (), l);
			hologram.appendTextLine (ChatColor.translateAlternateColorCodes ('&', name).replace ("_", " "));
			hologram.getVisibilityManager ().setVisibleByDefault (true);
			if (holograms.containsKey (CNPC.getNPC (id).getNpc ())) {
				List<Hologram> list = holograms.get (CNPC.getNPC (id).getNpc ());
				list.add (hologram);
				holograms.put (CNPC.getNPC (id).getNpc (), list);
			} else {
				List<Hologram> list = new ArrayList<Hologram> ();
				list.add (hologram);
				holograms.put (CNPC.getNPC (id).getNpc (), list);
			}
			Core.getMainClass ().override = false;
		}
		// The returned list also holds holograms from earlier calls for this NPC.
		return holograms.get(CNPC.getNPC (id).getNpc ());
	}
	
	/**
	 * Range 5 with realistic looking; canLook decides whether the NPC turns toward nearby players.
	 */
	public static LookClose getLookTrait (boolean canLook){
		LookClose look = new LookClose();
		look.lookClose(canLook);
		look.setRealisticLooking(true);
		look.setRange(5);
		return look;
	}
	
	public static Gravity getGravityTrait(){
		Gravity g = new Gravity();
		g.gravitate(true);
		return g;
	}
	
	private static List<Hologram> getStands(String id){
		return holograms.get(CNPC.getNPC(id).getNpc());
	}
	
	/**
	 * The skin falls back to the display name when skinName is null. Ids should be unique, since
	 * getNPC returns the first store whose id matches.
	 */
	public static void spawnNPC(int id, boolean look, boolean console, Location loc, String name, String skinName, String command){
        NPC npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, "");
		npc.setFlyable(true);
        npc.setProtected(true);
        
		npc.addTrait(getGravityTrait());
		npc.addTrait(getLookTrait(look));
		
		// Spawning comes before the skin lookup and spawnStands, because both need the live
		// entity.
		npc.spawn(loc);
		
		SkinnableEntity skinnable = NMS.getSkinnable(npc.getEntity());

		if(skinnable != null) {
			if (skinName == null) {
				skinnable.setSkinName(name);
			} else {
				skinnable.setSkinName(skinName);
			}
		}
		npcIntegerMap.put(npc, id);
		intMap.put(id, npc);

		NPCStore store = new NPCStoreImpl(npc, String.valueOf(id), console, name, skinName, command, loc);
		StoreNPCEvent event = new StoreNPCEvent(store);
		Bukkit.getServer().getPluginManager().callEvent(event);
		// When cancelled, the Citizens NPC stays spawned and the id maps stay filled, but no store
		// or holograms are kept.
		if (event.isCancelled()) return;  
		stores.add (store);
        // The store is added first because spawnStands finds the NPC through getNPC(id).
        store.setStands(CNPC.spawnStands(id, name));
	}
}
