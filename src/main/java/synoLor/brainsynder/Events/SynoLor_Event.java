/*
 * Abstract base event that holds a Citizens NPC and its NPCStore. Subclasses that declare no
 * getHandlerList of their own, such as StoreNPCEvent, share this one handler list.
 */
package synoLor.brainsynder.Events;

import synoLor.brainsynder.NPCData.NPCStore;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class SynoLor_Event extends Event {
	private static final HandlerList handlerList = new HandlerList();
	private NPC npc;
	private NPCStore store;

	public SynoLor_Event(NPC n, NPCStore s){
		this.npc = n;
		this.store = s;
	}

	public NPC getNpc(){
		return npc;
	}

	public NPCStore getDataStore(){
		return store;
	}

	public static HandlerList getHandlerList() {
		return handlerList;
	}

	@Override
	public HandlerList getHandlers() {
		return handlerList;
	}
}
