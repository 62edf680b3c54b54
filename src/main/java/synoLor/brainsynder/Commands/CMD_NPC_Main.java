/*
 * Routes the /commandnpc command to one of ten subcommand objects. The constructor fills the
 * shared static list that both this dispatcher and the help subcommand read, so an instance must
 * be built before either runs. A call with no arguments prints one usage line per registered
 * subcommand, taken from its @CommandData annotation. Otherwise the first argument is matched
 * against aliases, the sender's permission is checked, and the remaining arguments go to the
 * chosen subcommand's onCommand.
 */
package synoLor.brainsynder.Commands;

import synoLor.brainsynder.Commands.List.CMD_Canlook;
import synoLor.brainsynder.Commands.List.CMD_Command;
import synoLor.brainsynder.Commands.List.CMD_Create;
import synoLor.brainsynder.Commands.List.CMD_Help;
import synoLor.brainsynder.Commands.List.CMD_Info;
import synoLor.brainsynder.Commands.List.CMD_List;
import synoLor.brainsynder.Commands.List.CMD_Name;
import synoLor.brainsynder.Commands.List.CMD_Remove;
import synoLor.brainsynder.Commands.List.CMD_Skin;
import synoLor.brainsynder.Commands.List.CMD_Toggle;
import synoLor.brainsynder.Translators.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_NPC_Main implements CommandExecutor {
    /**
     * Shared with CMD_Help, and replaced by a fresh list on every constructor call.
     */
    public static List<CommandBase> commands;

    public CMD_NPC_Main() {
        commands = new ArrayList<>();

        commands.add(new CMD_Create());
        commands.add(new CMD_Remove());
        commands.add(new CMD_List());
        commands.add(new CMD_Info());
        commands.add(new CMD_Help());
        commands.add(new CMD_Skin());
        commands.add(new CMD_Name());
        commands.add(new CMD_Command());
        commands.add(new CMD_Canlook());
        commands.add(new CMD_Toggle());

    }

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Every path returns true, so Bukkit never prints the plugin.yml usage text for this
        // command, even on bad input.
        if (!command.getName().equalsIgnoreCase("commandnpc")) return true;

        // Console and other non-player senders get no reply.
        if (!(commandSender instanceof Player)) return true;

        Player p = (Player) commandSender;

        if (args.length == 0) {
            for (CommandBase gcmd : commands) {
                CommandData info = gcmd.getClass().getAnnotation(CommandData.class);
                p.sendMessage(ChatColor.GREEN + "/" + command.getName() + " (" + StringUtils.join(info.aliases(), "|").trim() + ") " + info.usage() + " - " + info.description());
            }

            return true;
        }
        CommandBase base = null;

        // Alias matching uses equals, so it is case-sensitive and "C" does not find create. The
        // break leaves only the alias loop, so scanning goes on and a later command with the same
        // alias would replace the match.
        for (CommandBase gcmd : commands) {
            CommandData info = gcmd.getClass().getAnnotation(CommandData.class);
            for (String alias : info.aliases()) {
                if (alias.equals(args[0])) {
                    base = gcmd;
                    break;
                }
            }
        }
        if (base == null) {
            p.sendMessage(Messages.UNKNOWN_CMD.getTranslation());
            return true;
        }else{
            // The node is the annotation's permission with "CommandNpc." in front, e.g.
            // CommandNpc.create.
            if (p.hasPermission("CommandNpc."+base.getClass().getAnnotation(CommandData.class).permission())) {
                ArrayList<String> newArgs = new ArrayList<>();
                Collections.addAll(newArgs, args);
                // Drops the alias so each subcommand sees its own arguments from index 0: "create
                // Bob Steve spawn" reaches CMD_Create as [Bob, Steve, spawn].
                newArgs.remove(0);
                args = newArgs.toArray(new String[newArgs.size()]);
                base.onCommand(p, args);
            }else{
                p.sendMessage(Messages.NO_PERMISSION.getTranslation());
                return true;
            }
        }
        return true;
    }
}
