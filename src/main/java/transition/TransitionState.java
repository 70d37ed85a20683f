/*
 * Plain holder: the listener starts null and running starts false until set, and Listener receives
 * each progress value as a float.
 */
package transition;

/**
 * A running transition: its listener hears each step of progress, and running tells whether it
 * has yet to reach its end.
 */
public class TransitionState {
    public Listener listener;
    public boolean running;

    public interface Listener {
        void onProgress(float progress);
    }
}
