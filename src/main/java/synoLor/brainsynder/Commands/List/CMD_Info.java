/*
 * Shows one NPC's stored details from /commandnpc info <id>: id, display name, skin, command,
 * world and coordinates. The id is parsed and looked up the same way as in the other id-based
 * subcommands, and each field is sent to the player as its own chat line.
 */
package synoLor.brainsynder.Commands.List;

import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.NPCData.NPCStore;
import synoLor.brainsynder.Translators.Messages;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandData(description = "Gets information on a NPC", usage = "<id>", permission = "info", aliases = {"info", "i"})
public class CMD_Info extends CommandBase {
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

            p.sendMessage("Id: " + store.getId());
            // & colour codes are converted and underscores shown as spaces, so "&6Shop_Keeper"
            // appears as a gold "Shop Keeper".
            p.sendMessage("    DisplayName: " + ChatColor.translateAlternateColorCodes('&', store.getDisplayName()).replace("_", " "));
            p.sendMessage("    SkinName: " + store.getSkinName());

            // The command line is left out when the stored command is the text "null", in any
            // case.
            if (!store.getCommand().equalsIgnoreCase("null")) {
                p.sendMessage("    Command: /" + store.getCommand());
            }
            p.sendMessage("    World: " + store.getLocation().getWorld().getName());
            p.sendMessage("    Location: ");
            // The pattern "000.000" pads to at least three whole digits and exactly three
            // decimals, rounding half-even: 12.5 shows as 012.500 and -3.25 as -003.250.
            p.sendMessage("      X: " + new DecimalFormat("000.000").format(store.getLocation().getX()));
            p.sendMessage("      Y: " + new DecimalFormat("000.000").format(store.getLocation().getY()));
            p.sendMessage("      Z: " + new DecimalFormat("000.000").format(store.getLocation().getZ()));
            p.sendMessage("      Yaw: " + new DecimalFormat("000.000").format(store.getLocation().getYaw()));

            p.sendMessage("      Pitch: " + new DecimalFormat("000.000").format(store.getLocation().getPitch()));
        }
    }
}
