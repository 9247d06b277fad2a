/*
 * Holds a plugin technology name, plugin version and core version, each set once by a constructor
 * and read back through getters or the public final fields.
 */
package com.tordaza.bridge.model;

public class UEPlatformPluginInformation {

    public final String mCoreVersion;
    public final String mPluginTechnology;
    public final String mPluginVersion;

    public UEPlatformPluginInformation(String pluginTechnology, String pluginVersion) {
        // Delegates to the three-argument constructor and supplies a fixed core version string, so
        // callers name only the technology and plugin version.
        this(pluginTechnology, pluginVersion, "7.4.7");
    }

    /**
     * Stores each argument exactly as passed, with no checks, so a null stays null.
     */
    public UEPlatformPluginInformation(String pluginTechnology, String pluginVersion, String coreVersion) {
        this.mPluginTechnology = pluginTechnology;
        this.mPluginVersion = pluginVersion;
        this.mCoreVersion = coreVersion;
    }

    public String getCoreVersion() {
        return this.mCoreVersion;
    }

    public String getPluginTechnology() {
        return this.mPluginTechnology;
    }

    public String getPluginVersion() {
        return this.mPluginVersion;
    }
}
