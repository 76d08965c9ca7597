// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.config;

public interface Config {
}
