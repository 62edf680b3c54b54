/*
 * Prints one usage line for each subcommand in CMD_NPC_Main's shared list, in registration order,
 * just as the dispatcher does for a bare /commandnpc.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CMD_NPC_Main;
import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandData(description = "Help with commands.", usage = "", permission = "help", aliases = {"help", "h"})
public class CMD_Help extends CommandBase {

    @Override
    public void onCommand(Player p, String[] args) {

        for (CommandBase gcmd : CMD_NPC_Main.commands) {
            CommandData info = gcmd.getClass().getAnnotation(CommandData.class);
            // The label is fixed as /commandnpc here, while the dispatcher's listing uses the
            // command's registered name.
            p.sendMessage(ChatColor.GREEN + "/commandnpc ("+StringUtils.join(info.aliases(), "|").trim() +") " + info.usage() + " - " + info.description());
        }

    }
}
