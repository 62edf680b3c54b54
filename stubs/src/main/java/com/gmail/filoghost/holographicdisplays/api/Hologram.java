/* Stand-in for HolographicDisplays' Hologram: only the members this project calls. */
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

public interface Hologram {
    TextLine appendTextLine(String text);

    VisibilityManager getVisibilityManager();

    /** Deleting twice does nothing the second time. */
    void delete();
}
