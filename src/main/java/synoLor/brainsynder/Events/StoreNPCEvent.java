/*
 * Cancellable event fired by CNPC.spawnNPC before a new store is registered; cancelling it keeps
 * the store and its holograms from being created.
 */
package synoLor.brainsynder.Events;

import synoLor.brainsynder.NPCData.NPCStore;

import org.bukkit.event.Cancellable;

public class StoreNPCEvent extends SynoLor_Event implements Cancellable {
	private boolean cancelled;

	public StoreNPCEvent(NPCStore s) {
		super(s.getNpc(), s);
	}

	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}

	@Override
	public void setCancelled(boolean b) {
		this.cancelled = b;
	}
}
