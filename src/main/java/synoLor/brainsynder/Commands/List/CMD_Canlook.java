/*
 * Turns an NPC's look-close behaviour on or off from /commandnpc canlook <id> <true/false>. It
 * applies the value to the live Citizens LookClose trait and saves it under CNPC.<id>.CanLook in
 * the plugin config.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import net.citizensnpcs.trait.LookClose;

import org.bukkit.entity.Player;

@CommandData(description = "Change if the npcs look around", usage = "<id> <true/false>", permission = "canlook", aliases = {"canlook", "cl"})
public class CMD_Canlook extends CommandBase {

    @Override
    public void onCommand(Player p, String[] args) {

        if (args.length == 0) {

            p.sendMessage(Messages.MISSING_ARG.getTranslation());

        } else {

            int targetId;

            try {
                // A non-numeric id gets the same missing-NPC message as an unknown id, quoting the
                // raw text.
                targetId = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", args[0]));
                return;
            }

            // The store is looked up by the string form of the parsed id, so "07" becomes 7 and
            // the lookup uses "7".
            NPCStore store = CNPC.getNPC(String.valueOf(targetId));

            if (store == null) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", targetId + ""));
                return;
            }

            if (args.length == 1) {
                p.sendMessage(Messages.MISSING_ARG.getTranslation());
            } else {
                // Boolean.parseBoolean gives true only for "true" in any case, so "yes" or "1"
                // become false and are still saved.
                boolean val = Boolean.parseBoolean(args[1]);
                store.getNpc().getTrait(LookClose.class).lookClose(val);

                String main = "CNPC."+ targetId;

                // Written to the config and saved to disk right away, after the live trait has
                // changed.
                Core.getMainClass().getConfig().set(main + ".CanLook", val);
                Core.getMainClass().saveConfig();

                p.sendMessage(Messages.UPDATED.getTranslation());

            }
        }
    }
}
