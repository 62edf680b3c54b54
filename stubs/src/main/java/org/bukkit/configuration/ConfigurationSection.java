/* Stand-in for the Bukkit API's ConfigurationSection: values under '.'-separated paths. */
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    ConfigurationSection getConfigurationSection(String path);

    String getString(String path);

    boolean getBoolean(String path);

    double getDouble(String path);

    /** A null value removes the key with all below it. */
    void set(String path, Object value);
}
