/*
 * Keeps just the name passed in; the field is final and set once.
 */
package tasks;

/**
 * A named unit of work, as AppUtils.logMessage logs it. It stands for OkHttp 4's task, which the
 * class path does not hold (the app uses OkHttp 3).
 */
public class Task {
    public final String name;

    public Task(String name) {
        this.name = name;
    }
}
