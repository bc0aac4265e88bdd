package storage;

/**
 * Asks for the TV home screen's Watch Next row to be synchronized after the user's products change.
 */
public interface Scheduler {
    void scheduleSync();
}
