/*
 * Contract for the per-NPC record kept by CNPC. It holds the Citizens NPC, its id as a string,
 * location, display and skin names, and its command. It also records whether the console sends
 * that command and holds the NPC's hologram name lines.
 */
package synoLor.brainsynder.NPCData;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import java.util.List;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;

public interface NPCStore {
    void setConsole(boolean b);

    boolean isConsoleSender();

    void setStands(List<Hologram> list);

    List<Hologram> getStands();

    String getCommand();

    void setCommand(String command);

    void despawnName();

    void despawn();

    String getId();

    Location getLocation();

    String getSkinName();

    NPC getNpc();

    String getDisplayName();
}
