/* Stand-in for HolographicDisplays' TextLine: what appendTextLine returns. */
package com.gmail.filoghost.holographicdisplays.api.line;

public interface TextLine {
}
