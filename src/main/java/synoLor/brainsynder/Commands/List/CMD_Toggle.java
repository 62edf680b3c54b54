/*
 * Sets an NPC's console flag, which the annotation describes as whether the console runs the
 * command, from /commandnpc toggle <id> <true/false>. The flag goes to the in-memory store through
 * setConsole and is saved under CNPC.<id>.ConsoleCommand.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.entity.Player;

@CommandData(description = "Set if the console runs the command.", usage = "<id> <true/false>", permission = "toggle", aliases = {"toggle", "t"})
public class CMD_Toggle extends CommandBase {

    @Override
    public void onCommand(Player p, String[] args) {

        if (args.length == 0) {

            p.sendMessage(Messages.MISSING_ARG.getTranslation());

        } else {

            int targetId;

            try {
                // A non-numeric id gets the missing-NPC message, quoting the raw text.
                targetId = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", args[0]));
                return;
            }

            NPCStore store = CNPC.getNPC(String.valueOf(targetId));

            if (store == null) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", targetId + ""));
                return;
            }

            if(args.length == 1) {
                p.sendMessage(Messages.MISSING_ARG.getTranslation());
                return;
            }
            // Any text other than "true", ignoring case, gives false, so a typo such as "ture"
            // turns the flag off and is saved.
            boolean val = Boolean.parseBoolean(args[1]);

            store.setConsole(val);

            Core.getMainClass().getConfig().set("CNPC." + targetId+".ConsoleCommand", val);
            Core.getMainClass().saveConfig();

            p.sendMessage(Messages.UPDATED.getTranslation());

        }
    }
}
