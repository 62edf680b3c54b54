/* Stand-in for the Bukkit API's Event: each event class keeps its listeners in a HandlerList. */
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
