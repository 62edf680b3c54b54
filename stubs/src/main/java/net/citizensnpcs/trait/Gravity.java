/* Stand-in for Citizens' Gravity trait. */
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class Gravity extends Trait {
    private boolean gravitate;

    /**
     * Only stored here, whereas Citizens' trait applies it to the entity.
     */
    public void gravitate(boolean gravitate) {
        this.gravitate = gravitate;
    }
}
