/*
 * Deletes an NPC from /commandnpc remove <id>. It despawns the entity, drops its store from CNPC's
 * list, clears its whole CNPC.<id> config section and saves. The confirmation message is sent
 * before these steps run.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@CommandData(description = "Remove the selected NPC.", usage = "<id>", permission = "remove", aliases = {"remove", "r"})
public class CMD_Remove extends CommandBase {

    @Override
    public void onCommand(Player p, String[] cmdArgs) {
        if (cmdArgs.length == 0) {

            p.sendMessage(Messages.MISSING_ARG.getTranslation());

        } else {

            int targetId;

            try {
                targetId = Integer.parseInt(cmdArgs[0]);
            } catch (NumberFormatException e) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", cmdArgs[0]));
                return;
            }

            NPCStore store = CNPC.getNPC(String.valueOf(targetId));

            if (store == null) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", targetId + ""));
                return;
            }

            FileConfiguration c = Core.getMainClass().getConfig();

            p.sendMessage(Messages.REMOVE.getTranslation().replace("<id>", targetId + ""));

            // Despawns before removing the store from the list, while it can still be found by id.
            CNPC.getNPC(String.valueOf(targetId)).despawn();

            CNPC.getcNPCs().remove(CNPC.getNPC(String.valueOf(targetId)));

            // Setting the path to null deletes the section along with all of the NPC's keys.
            c.set("CNPC." + targetId, null);

            // Core's size counter is not lowered here, so a later create takes the next higher id
            // instead of reusing this one.
            Core.getMainClass().saveConfig();
        }
    }

}
