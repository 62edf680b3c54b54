/*
 * Replaces the command an NPC carries, from /commandnpc setcommand <id> <command...>. Every
 * argument after the id is joined into one string and & colour codes are converted. The result is
 * set on the in-memory store and saved under CNPC.<id>.Command.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandData(description = "Change the command of the npc.", usage = "<Id> <Command>", permission = "setcommand", aliases = {"setcommand", "sc"})
public class CMD_Command extends CommandBase {
    @Override

    public void onCommand(Player p, String[] args) {

        if (args.length == 0) {

            p.sendMessage(Messages.MISSING_ARG.getTranslation());

        } else {

            int id;
            try {
                id = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", args[0]));
                return;
            }

            // Uses the int overload of getNPC, while canlook, info, remove and toggle pass the id
            // as a string.
            NPCStore store = CNPC.getNPC(id);

            if (store == null) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", id + ""));
                return;
            }

            if (args.length == 1) {
                p.sendMessage(Messages.MISSING_ARG.getTranslation());

            } else {
                StringBuilder commandBuilder = new StringBuilder();
                // Starts at index 1 because index 0 is the id.
                for (int i = 1; i < args.length; i++) {
                    commandBuilder.append(args[i]).append(" ");
                }
                // Example: args [4, say, &aHello] are joined into "say &aHello" and then converted
                // to "say §aHello".
                String command = ChatColor.translateAlternateColorCodes('&', commandBuilder.toString().trim());

                store.setCommand(command);

                Core.getMainClass().getConfig().set("CNPC." + id + ".Command", command);
                Core.getMainClass().saveConfig();
                p.sendMessage(Messages.UPDATED.getTranslation());

            }
        }
    }

}
