/*
 * Runs tasks in list order, stopping at the first one that acts.
 */
package gg.normetro.client.plugins.fw;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class TaskManager {

    @Setter
    private List<Task> tasks = List.of();
    @Getter
    private String currentTask;

    public void run() {
        for (Task task : tasks) {
            if (task.run()) {
                // A task class without @TaskDesc throws here; on a tick where no task acts, the
                // previous name stays.
                currentTask = task.getClass().getAnnotation(TaskDesc.class).name();
                return;
            }
        }
    }
}
