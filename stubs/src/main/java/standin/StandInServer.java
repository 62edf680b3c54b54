/*
 * Stand-in for the Minecraft server: it does the server's part for one plugin and no more. It loads
 * plugin.yml from the classpath, enables the plugin named there, and keeps one world, "world", with
 * one player, Steve, an operator. Standard input is what Steve does, a line at a time; everything
 * sent to Steve or the console is printed to standard output.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private static final String INPUT = "Type /COMMAND, tp X Y Z, op, deop, click NPC_ID or stop";
    private final World world = () -> "world";
    private final Steve steve = new Steve();
    private final ConsoleCommandSender console = new Console();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new Manager();
    private final File folder;
    private JavaPlugin plugin;

    /** The folder holds plugins/NAME/, the plugin's data folder. */
    public StandInServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        StandInServer server = new StandInServer(new File("."));
        server.start();
        System.out.println(INPUT);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.handle(line.trim())) {
        }
        server.stop();
    }

    public void start() throws IOException, ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IOException("no plugin.yml on the classpath");
            description = new Yaml().load(in);
        }
        Object pluginCommands = description.get("commands");
        if (pluginCommands instanceof Map) {
            // Only the names under commands in plugin.yml are registered, in lower case; the
            // aliases listed there are not, so an alias gets the unknown-command reply where
            // Bukkit would run the command.
            for (Object name : ((Map<?, ?>) pluginCommands).keySet()) commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin.onEnable();
    }

    /** Does what one input line says; false after "stop". */
    public boolean handle(String line) {
        String[] words = line.split(" ");
        try {
            if (line.startsWith("/")) {
                steve.chat(line);
            } else if (words[0].equals("tp") && words.length == 4) {
                steve.location = new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), 0, 0);
            } else if (line.equals("op") || line.equals("deop")) {
                steve.op = line.equals("op");
            } else if (words[0].equals("click") && words.length == 2) {
                NPC npc = CitizensAPI.getNPCRegistry().getById(Integer.parseInt(words[1]));
                if (npc != null) pluginManager.callEvent(new NPCRightClickEvent(npc, steve));
            } else if (line.equals("stop")) {
                return false;
            } else if (!line.isEmpty()) {
                System.out.println(INPUT);
            }
        } catch (NumberFormatException e) {
            System.out.println(INPUT);
        }
        return true;
    }

    public void stop() {
        plugin.onDisable();
        HandlerList.unregisterAll();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** A plugin command goes to its executor; "say" is the one command of the server's own. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        if (words[0].equalsIgnoreCase("say")) {
            System.out.println("[" + sender.getName() + "] " + commandLine.substring(words[0].length()).trim());
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    private class Steve implements Player {
        private Location location = new Location(world, 0.5, 64, 0.5, 0, 0);
        private boolean op = true;

        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public String getName() {
            return "Steve";
        }

        /** An operator has every permission, anyone else none. */
        @Override
        public boolean hasPermission(String name) {
            // Bukkit checks each permission's default instead, so there an operator lacks
            // permissions that default to false, and others still have those that default to true.
            return op;
        }

        @Override
        public Location getLocation() {
            return location.clone();
        }

        @Override
        public EntityType getType() {
            return EntityType.PLAYER;
        }

        @Override
        public void chat(String msg) {
            if (msg.startsWith("/")) dispatchCommand(this, msg.substring(1));
            else System.out.println("<Steve> " + msg);
        }
    }

    private static class Console implements ConsoleCommandSender {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public String getName() {
            return "Server";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    }

    private static class Manager implements PluginManager {
        /** Each @EventHandler method goes to the HandlerList that its event class's static getHandlerList() gives. */
        @Override
        public void registerEvents(Listener listener, Plugin plugin) {
            // Only methods declared on the listener's own class are searched. Bukkit also takes
            // inherited public methods, and it logs an annotated method without exactly one event
            // parameter rather than silently skipping it.
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) continue;
                method.setAccessible(true);
                handlerList(method.getParameterTypes()[0]).register(listener, method);
            }
        }

        @Override
        public void callEvent(Event event) {
            // Handlers run in registration order; Bukkit sorts them by EventPriority and skips
            // ignoreCancelled handlers for a cancelled event.
            event.getHandlers().call(event);
        }

        private static HandlerList handlerList(Class<?> eventClass) {
            for (Class<?> type = eventClass; type != null; type = type.getSuperclass()) {
                try {
                    Method method = type.getDeclaredMethod("getHandlerList");
                    method.setAccessible(true);
                    return (HandlerList) method.invoke(null);
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalArgumentException("Unable to find handler list for event " + eventClass.getName());
        }
    }
}
