package storage;

/**
 * The preferences store the application registers in AppServices; it may be cleared again.
 */
public interface Store {
}
