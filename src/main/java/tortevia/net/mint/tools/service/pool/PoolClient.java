package tortevia.net.mint.tools.service.pool;

/**
 * Implemented by classes that ServiceLocator creates, caches and hands out.
 */
public interface PoolClient {

    /** Called when the service is to be released */
    default void onObjectRelease() {}
}
