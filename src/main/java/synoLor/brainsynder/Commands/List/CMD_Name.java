/*
 * Renames an NPC from /commandnpc setname <id> <name> and converts & colour codes. It replaces the
 * shown name through the store's despawnName and CNPC.spawnStands, then saves the name under
 * CNPC.<id>.DisplayName.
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

@CommandData(description = "Change the name of the npc.", usage = "<Id> <Name>", permission = "setname", aliases = {"setname", "sn"})
public class CMD_Name extends CommandBase {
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

            NPCStore store = CNPC.getNPC(id);

            if (store == null) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", id + ""));
                return;
            }

            if (args.length == 1) {
                p.sendMessage(Messages.MISSING_ARG.getTranslation());
            } else {

                // Only args[1] is used, so a name cannot contain spaces; the info and list output
                // show underscores as spaces, e.g. Shop_Keeper.
                String name = ChatColor.translateAlternateColorCodes('&', args[1]);

                // Clears the current name first, then spawns the new one for the same id.
                store.despawnName();
                CNPC.spawnStands(id, name);

                Core.getMainClass().getConfig().set("CNPC." + id + ".DisplayName", name);
                Core.getMainClass().saveConfig();

                p.sendMessage(Messages.UPDATED.getTranslation());
            }
        }
    }

}
