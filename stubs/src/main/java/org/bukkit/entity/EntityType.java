/* Stand-in for the Bukkit API's EntityType: only the types this project names. */
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARMOR_STAND
}
