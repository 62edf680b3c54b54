/* Stand-in for Citizens' Trait: a behaviour kept per NPC. */
package net.citizensnpcs.api.trait;

import net.citizensnpcs.api.npc.NPC;

public abstract class Trait {
    private NPC npc;

    public NPC getNPC() {
        return npc;
    }

    public void linkToNPC(NPC npc) {
        this.npc = npc;
    }

    /** Called once the trait is added to its NPC. */
    public void onAttach() {
    }
}
