/*
 * Changes an NPC's skin from /commandnpc setskin <id> <skin>. The NPC is found through CNPC by int
 * id, and its Citizens entity is turned into a SkinnableEntity with NMS.getSkinnable. The skin
 * name is then saved under CNPC.<id>.SkinName and applied to that entity.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.Core;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import net.citizensnpcs.util.NMS;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandData(description = "Set the skin of the selected npc.", usage = "<Id> <SkinName>", permission = "setskin", aliases = {"setskin", "ss"})
public class CMD_Skin extends CommandBase {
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

            // Like setname and setcommand, this uses the int overload of getNPC.
            NPCStore store = CNPC.getNPC(id);

            if (store == null) {
                p.sendMessage(Messages.MISSING_NPC.getTranslation().replace("<id>", id + ""));
                return;
            }

            if (args.length == 1) {
                p.sendMessage(Messages.MISSING_ARG.getTranslation());

            } else {

                // Only one word is taken as the skin name, with & colour codes converted.
                String skinName = ChatColor.translateAlternateColorCodes('&', args[1]);

                NPC npc = store.getNpc();
                SkinnableEntity skinnable = NMS.getSkinnable(npc.getEntity());

                // If no skinnable entity is obtained, the command ends with no message and nothing
                // is saved.
                if (skinnable == null) return;
                if (skinName == null) {
                    Core.getMainClass().getConfig().set("CNPC." + id + ".SkinName", store.getDisplayName());
                    Core.getMainClass().saveConfig();
                    skinnable.setSkinName(store.getDisplayName());
                } else {

                    // The config is saved before the skin is set on the entity, and the player is
                    // told only after both.
                    Core.getMainClass().getConfig().set("CNPC." + id + ".SkinName", skinName);
                    Core.getMainClass().saveConfig();

                    skinnable.setSkinName(skinName);

                    p.sendMessage(Messages.UPDATED.getTranslation());
                }
            }
        }
    }

}
