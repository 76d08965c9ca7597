/*
 * Base for plug-ins run as an ordered list of tasks. startUp stamps the start time, builds each
 * listed task class through the injector, hands the tasks to the TaskManager in that order and
 * then calls onStart. Each GameTick runs the manager once, and shutDown only calls onStop.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.Arrays;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {

    @Getter
    private final TaskManager manager = new TaskManager();
    @Getter
    private Instant started;
    @Getter
    @Setter
    private boolean paintDisabled;

    @Inject
    private Injector injector;

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();

    @Override
    protected void startUp() {
        started = Instant.now();
        // A listed class that is not a Task fails this cast and aborts start-up; the order of
        // tasks() is the order in which the manager tries them.
        manager.setTasks(Arrays.stream(tasks()).map(type -> (Task) injector.getInstance(type)).collect(Collectors.toList()));
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
    }

    @Subscribe
    public void onGameTick(GameTick gameTick) {
        manager.run();
    }
}
