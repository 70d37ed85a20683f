/*
 * Keeps only the name it was built with; nothing else is stored or checked, so a null name is kept
 * as is.
 */
package tasks;

/**
 * The named queue a Task runs on, as AppUtils.logMessage logs it. It stands for OkHttp 4's task
 * queue, which the class path does not hold (the app uses OkHttp 3).
 */
public class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
