/*
 * Creates and spawns a new command NPC at the player's position from /commandnpc create <name>
 * <skin> <command...>. All three parts are required, and the player is told an argument is missing
 * at each earlier stop. It then takes the next id from Core's size counter and passes the same
 * values to Core.finalizeNpcData and CNPC.spawnNPC.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandData(description = "Create a CommandNPC.", usage = "<name> <skinname> <command>", permission = "create", aliases = {"create", "c"})
public class CMD_Create extends CommandBase {

    @Override
    public void onCommand(Player p, String[] args) {

        if (args.length == 0) {

            p.sendMessage(Messages.MISSING_ARG.getTranslation());

        } else {

            String npcName = args[0];

            if (args.length == 1) {

                p.sendMessage(Messages.MISSING_ARG.getTranslation());

            } else {

                String skinName = args[1];

                if (args.length == 2) {

                    p.sendMessage(Messages.MISSING_ARG.getTranslation());

                } else {
                    StringBuilder commandBuilder = new StringBuilder();
                    // The command may span several words: everything from index 2 on is joined
                    // with single spaces, and & colour codes are converted.
                    for (int i = 2; i < args.length; i++) {
                        commandBuilder.append(args[i]).append(" ");
                    }
                    String command = ChatColor.translateAlternateColorCodes('&', commandBuilder.toString().trim());
                    // The counter is raised before it is read, so the new id is one above the
                    // current size: with size 4 the NPC gets id 5.
                    Core.getMainClass().size = Core.getMainClass().size + 1;
                    int id = Core.getMainClass().size;
                    setNpc(id, p.getLocation(), npcName, skinName, command);

                    p.sendMessage(Messages.SPAWNED.getTranslation().replace("<id>", id + ""));

                }
            }
        }
    }

    // Calls Core first and CNPC second with identical arguments, including the two true flags.
    private void setNpc(int id, Location loc, String name, String skinName, String command) {
        Core.getMainClass().finalizeNpcData(id, true, true, loc, name, skinName, command);
        CNPC.spawnNPC(id, true, true, loc, name, skinName, command);
    }

}
