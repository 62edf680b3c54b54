/*
 * Cancellable Bukkit event that wraps a Citizens NPC; listeners can cancel it, and isName tells
 * whether the NPC's entity is an armor stand.
 */
package synoLor.brainsynder.Events;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SpawnNamesEvent extends Event implements Cancellable{
	private static final HandlerList handlerList = new HandlerList();
	private boolean cancelled;
	private NPC npc;
	
	public SpawnNamesEvent(NPC n){
		npc = n;
	}
	
	public NPC getNpc(){
		return npc;
	}
	
	/**
	 * Reads the live entity's type, so the NPC must be spawned when this is called.
	 */
	public boolean isName(){
		return npc.getEntity().getType().equals(EntityType.ARMOR_STAND);
	}
	
	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}
	
	@Override
	public void setCancelled(boolean b) {
		this.cancelled = b;
	}

	public static HandlerList getHandlerList() {
		return handlerList;
	}

	@Override
	public HandlerList getHandlers() {
		return handlerList ;
	}
}
