package synoLor.brainsynder;

import synoLor.brainsynder.Commands.CMD_NPC_Main;
import synoLor.brainsynder.Events.NPCInteractEvent;
import synoLor.brainsynder.FileGenerator.PermissionsFile;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, started by the server. Each NPC is saved under "CNPC.<id>" in
 * config.yml and spawned again at start.
 */
public class Core extends JavaPlugin implements Listener {
    private static Core mainClass;

    /**
     * The highest id given so far; create gives the next NPC size + 1.
     */
    public int size = 0;
    public boolean override = false;

    public static Core getMainClass() {
        return mainClass;
    }

    @Override
    public void onEnable() {
        mainClass = this;
        getCommand("commandnpc").setExecutor(new CMD_NPC_Main());
        PermissionsFile.printPerms();

        ConfigurationSection saved = getConfig().getConfigurationSection("CNPC");
        if (saved != null) {
            for (String key : saved.getKeys(false)) {
                int id = Integer.parseInt(key);
                Location loc = new Location(getServer().getWorld(saved.getString(key + ".World")), saved.getDouble(key + ".X"), saved.getDouble(key + ".Y"), saved.getDouble(key + ".Z"), (float) saved.getDouble(key + ".Yaw"), (float) saved.getDouble(key + ".Pitch"));
                CNPC.spawnNPC(id, saved.getBoolean(key + ".CanLook"), saved.getBoolean(key + ".ConsoleCommand"), loc, saved.getString(key + ".DisplayName"), saved.getString(key + ".SkinName"), saved.getString(key + ".Command"));
                size = Math.max(size, id);
            }
        }
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        CNPC.despawnAll();
    }

    /**
     * Saves a new NPC under "CNPC.<id>", with the keys that the subcommands change later.
     */
    public void finalizeNpcData(int id, boolean look, boolean console, Location loc, String name, String skinName, String command) {
        FileConfiguration c = getConfig();
        String main = "CNPC." + id;
        c.set(main + ".CanLook", look);
        c.set(main + ".ConsoleCommand", console);
        c.set(main + ".DisplayName", name);
        c.set(main + ".SkinName", skinName);
        c.set(main + ".Command", command);
        c.set(main + ".World", loc.getWorld().getName());
        c.set(main + ".X", loc.getX());
        c.set(main + ".Y", loc.getY());
        c.set(main + ".Z", loc.getZ());
        c.set(main + ".Yaw", loc.getYaw());
        c.set(main + ".Pitch", loc.getPitch());
        saveConfig();
    }

    /**
     * A right-click on one of this plugin's NPCs runs its command; other NPCs are left alone.
     */
    @EventHandler
    public void onNPCRightClick(NPCRightClickEvent e) {
        NPCStore store = CNPC.getNPC(e.getNPC());
        if (store == null) return;
        NPCInteractEvent event = new NPCInteractEvent(e.getNPC(), e.getClicker());
        getServer().getPluginManager().callEvent(event);
        event.sendCommand(store.getCommand());
    }
}
