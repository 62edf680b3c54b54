/*
 * Bukkit event that pairs a clicked Citizens NPC with the player who clicked it. A listener reads
 * both and may call sendCommand. That method looks up the NPC's store through CNPC and logs the
 * command. It then runs the command either from the console or as the player chatting it, with
 * %player% replaced by the clicker's name.
 */
package synoLor.brainsynder.Events;

import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class NPCInteractEvent extends Event{
    /**
     * Bukkit finds listeners through the static getHandlerList, so it and getHandlers must return
     * this same list.
     */
    private static final HandlerList handlers = new HandlerList();
    
    private NPC npc;
    private Player player;

    public NPCInteractEvent(NPC npc, Player player){
        this.npc = npc;
        this.player = player;
    }

    /**
     * Does nothing when the NPC has no store in CNPC. The command is given without a slash; one is
     * added only for the player path and the log line.
     */
    public void sendCommand(String command){
    	NPCStore store = CNPC.getNPC(npc);
    	if(store == null) return;
        System.out.println("[SCNpc] An npc forced " + (store.isConsoleSender() ? "Console" : getClicker ().getName()) + " to run the command: /" + command);
    	if(store.isConsoleSender()){
            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", getClicker().getName()));
    	}else{
    		getClicker().chat("/" + command.replace("%player%", getClicker ().getName()));
		}
    }
    
    public Player getClicker(){
        return player;
    }
    
    public NPCStore getClicked(){
        return CNPC.getNPC(npc);
    }
    
    public NPC getNpc(){
        return npc;
    }
    
    
    public static HandlerList getHandlerList() {
        return handlers;
    }
 
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
