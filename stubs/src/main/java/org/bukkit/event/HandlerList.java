/* Stand-in for the Bukkit API's HandlerList: the listener methods registered for an event class. */
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class HandlerList {
    private static final List<HandlerList> allLists = new ArrayList<>();
    private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

    public HandlerList() {
        allLists.add(this);
    }

    public void register(Listener listener, Method method) {
        handlers.add(new SimpleEntry<>(listener, method));
    }

    /** Calls each method registered here whose parameter takes this event, as the plugin manager does. */
    public void call(Event event) {
        for (Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void unregisterAll() {
        for (HandlerList list : allLists) list.handlers.clear();
    }
}
