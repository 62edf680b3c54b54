/* Stand-in for the Bukkit API's Player (HumanEntity and LivingEntity left out). */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    /** A message that starts with '/' runs as a command of this player. */
    void chat(String msg);
}
