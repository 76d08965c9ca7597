// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginDescriptor {
    String name();

    String description();

    boolean enabledByDefault();

    boolean hidden();
}
