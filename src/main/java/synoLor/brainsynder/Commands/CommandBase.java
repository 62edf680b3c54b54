/*
 * Base type that every subcommand extends, so the dispatcher can hold them in one list and call
 * them the same way.
 */
package synoLor.brainsynder.Commands;

import org.bukkit.entity.Player;

public abstract class CommandBase {

    public abstract void onCommand(Player p, String[] args);

}
