package synoLor.brainsynder.Translators;

import org.bukkit.ChatColor;

/**
 * Messages sent to players. "<id>" is replaced by the caller.
 */
public enum Messages {
    UNKNOWN_CMD("&cUnknown subcommand. Type /commandnpc for the list."),
    NO_PERMISSION("&cYou do not have permission to do that."),
    MISSING_ARG("&cMissing argument. Type /commandnpc for the usage."),
    MISSING_NPC("&cThere is no NPC with the id <id>."),
    UPDATED("&aThe NPC was updated."),
    SPAWNED("&aSpawned the NPC with the id <id>."),
    REMOVE("&aRemoved the NPC with the id <id>."),
    HEADER("&6---------- CommandNPCs ----------");

    private final String text;

    Messages(String text) {
        this.text = text;
    }

    /**
     * The text with its '&' colour codes translated.
     */
    public String getTranslation() {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
