/*
 * Mutable holder that implements NPCStore. CNPC.spawnNPC builds it before any holograms exist and
 * attaches spawnStands' list later through setStands. despawn destroys the Citizens NPC and
 * deletes each hologram, while despawnName deletes only the holograms.
 */
package synoLor.brainsynder.NPCData;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import java.util.List;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;

public class NPCStoreImpl implements NPCStore {
    private List<Hologram> stands;
    private NPC npc;
    private Location loc;
    /**
     * id is the numeric id as a string, which CNPC.getNPC matches; skinName is null when the skin
     * was taken from displayName.
     */
    private String id, displayName, skinName, command;
    private boolean console;

    public NPCStoreImpl(NPC npc, String id, boolean console, String displayName, String skinName, String command, Location loc){
        this.npc = npc;
        this.console = console;
        this.loc = loc;
        this.command = command;
        this.id = id;
        this.displayName = displayName;
        this.skinName = skinName;
    }

    @Override
    public boolean isConsoleSender(){
        return console;
    }

    @Override
    public void setConsole(boolean b){
        console = b;
    }

    @Override
    public void setStands(List<Hologram> stands){
        // This is the same list object CNPC keeps for the NPC, so later spawnStands calls for it
        // also show up here.
        this.stands = stands;
    }

    @Override
    public List<Hologram> getStands(){
        return stands;
    }

    @Override
    public String getCommand(){
        return command;
    }

    @Override
    public void setCommand(String command){
        this.command = command;
    }

    @Override
    public void despawnName(){
        // stands stays null until setStands runs, so calling this earlier throws
        // NullPointerException.
        for(Hologram hologram : getStands()){
            hologram.delete();
        }
    }

    @Override
    public void despawn(){
        // Looks the NPC up again in the Citizens registry by its numeric id and destroys it there
        // before deleting the name lines.
        CitizensAPI.getNPCRegistry().getById(npc.getId()).destroy();
        for(Hologram hologram : getStands()){
            hologram.delete();
        }
    }

    @Override
    public String getId(){
        return id;
    }

    @Override
    public Location getLocation(){
        return loc;
    }

    @Override
    public String getSkinName(){
        return skinName;
    }

    @Override
    public NPC getNpc(){
        return npc;
    }

    @Override
    public String getDisplayName(){
        return displayName;
    }
}
