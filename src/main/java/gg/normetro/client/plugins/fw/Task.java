package gg.normetro.client.plugins.fw;

public abstract class Task {

    /** Acts for this game tick; true when it did, so that the tasks after it wait. */
    public abstract boolean run();
}
