/* Stand-in for Citizens' LookClose trait: whether the NPC turns to players near it. */
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class LookClose extends Trait {
    private boolean enabled;
    private boolean realisticLooking;
    private int range;

    public void lookClose(boolean lookClose) {
        enabled = lookClose;
        if (getNPC() != null) onAttach();
    }

    /**
     * Only stored here; Citizens uses realism and range when turning heads.
     */
    public void setRealisticLooking(boolean realistic) {
        realisticLooking = realistic;
    }

    public void setRange(int range) {
        this.range = range;
    }

    @Override
    public void onAttach() {
        System.out.println("[Citizens] NPC " + getNPC().getId() + " looks close: " + enabled);
    }
}
