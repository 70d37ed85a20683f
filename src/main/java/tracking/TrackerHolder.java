/*
 * report() only forwards to DebugLogger.trace, passing nothing and keeping no state.
 */
package tracking;

/**
 * report() marks a reached point in the log.
 */
public final class TrackerHolder {
    private TrackerHolder() {
    }

    public static void report() {
        logging.DebugLogger.trace();
    }
}
