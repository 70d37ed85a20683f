package tracking;

/**
 * Holds the one tracker that the logging calls go through; report() marks a reached point.
 */
public final class TrackerHolder {
    public static final TrackerHolder instance = new TrackerHolder();

    private TrackerHolder() {
    }

    public static void report() {
        logging.DebugLogger.trace();
    }
}
