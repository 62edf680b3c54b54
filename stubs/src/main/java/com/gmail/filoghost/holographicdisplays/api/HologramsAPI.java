/*
 * Stand-in for HolographicDisplays' HologramsAPI: holograms kept in memory. Adding a text line and
 * deleting a hologram print one line each, with the text and the place, instead of showing in a world.
 */
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public final class HologramsAPI {
    private HologramsAPI() {
    }

    public static Hologram createHologram(Plugin plugin, Location source) {
        return new StandInHologram(source.clone());
    }

    private static class StandInHologram implements Hologram, VisibilityManager {
        private final Location location;
        private final List<String> lines = new ArrayList<>();
        private boolean visibleByDefault = true;
        private boolean deleted;

        StandInHologram(Location location) {
            this.location = location;
        }

        @Override
        public TextLine appendTextLine(String text) {
            lines.add(text);
            System.out.println("[Holograms] \"" + text + "\" at " + location);
            return new TextLine() {
            };
        }

        @Override
        public VisibilityManager getVisibilityManager() {
            return this;
        }

        @Override
        public void setVisibleByDefault(boolean visibleByDefault) {
            this.visibleByDefault = visibleByDefault;
        }

        @Override
        public void delete() {
            if (deleted) return;
            deleted = true;
            System.out.println("[Holograms] deleted \"" + String.join("\", \"", lines) + "\" at " + location);
        }
    }
}
