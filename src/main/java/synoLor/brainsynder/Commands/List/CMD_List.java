/*
 * Lists every stored command NPC between two header lines, giving its id, display name, skin and
 * world. With no NPCs, only the two headers are sent.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandData(description = "Get a list of CmdNPCs", usage = "", permission = "list", aliases = {"list", "l"})
public class CMD_List extends CommandBase {

    @Override
    public void onCommand(Player p, String[] args) {
        p.sendMessage(Messages.HEADER.getTranslation());
        for (NPCStore store : CNPC.getcNPCs()) {
            p.sendMessage("Id: " + store.getId());
            // Display names have & colour codes converted and underscores shown as spaces, as in
            // the info subcommand.
            p.sendMessage("  DisplayName: " + ChatColor.translateAlternateColorCodes('&', store.getDisplayName()).replace("_", " "));
            p.sendMessage("  SkinName: " + store.getSkinName());
            p.sendMessage("  World: " + store.getLocation().getWorld().getName());
        }
        p.sendMessage(Messages.HEADER.getTranslation());

    }

}
