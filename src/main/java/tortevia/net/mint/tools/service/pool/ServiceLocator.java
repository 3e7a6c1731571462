/*
 * Keeps one shared instance per PoolClient class in a static map created on first use. getService
 * returns the cached instance, or builds one through the class's private no-argument constructor
 * and wraps any reflection failure in a RuntimeException. releaseService drops the entry and then
 * calls onObjectRelease, so the next getService for that class builds a new instance.
 * loadContextService fetches the ContextService instance the same way and passes it the given
 * context.
 */
package tortevia.net.mint.tools.service.pool;

import android.content.Context;
import android.support.annotation.NonNull;

import tortevia.net.mint.service.pool.ContextService;
import tortevia.net.mint.utils.ObjectUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    /**
     * Null until getServiceCache first runs, so every read and write goes through that method.
     */
    private static Map<Class<?>, Object> serviceCache = null;

    public static void loadContextService(@NonNull Context context) {
        getService(ContextService.class).setAppContext(ObjectUtil.requireNonNull(context, "context cannot be null"));
    }

    public static <T extends PoolClient> T getService(@NonNull Class<T> serviceClass) {
        return loadClass(ObjectUtil.requireNonNull(serviceClass, "class cannot be null"), getServiceCache());
    }

    public static <T extends PoolClient> void releaseService(@NonNull Class<T> serviceClass) {
        Map<Class<?>, Object> cache = getServiceCache();
        // A class that is not cached is ignored, so releasing twice does nothing.
        if (cache.containsKey(serviceClass)) {
            PoolClient releaseClient = (PoolClient) cache.get(serviceClass);
            // The entry is removed before onObjectRelease runs, so a getService call from inside
            // that callback builds a new instance.
            cache.remove(serviceClass);
            releaseClient.onObjectRelease();
        }
    }

    private static <T extends PoolClient> T loadClass(@NonNull Class<?> klass, @NonNull Map<Class<?>, Object> cache) {
        try {
            if (!cache.containsKey(klass)) {
                Constructor constructor = klass.getDeclaredConstructor();
                // Any other access level throws a RuntimeException, and a class with no no-arg
                // constructor fails with a wrapped NoSuchMethodException.
                if (Modifier.isPrivate(constructor.getModifiers())) {
                    constructor.setAccessible(true);
                    cache.put(klass, constructor.newInstance());
                    constructor.setAccessible(false);
                } else {
                    throw new RuntimeException("Constructor must be private");
                }
            }
            // The unchecked cast holds because each value was built from its own key class.
            return (T) cache.get(klass);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current service cache. Creates one if it does not exist */
    private static Map<Class<?>, Object> getServiceCache() {
        if (serviceCache == null) {
            serviceCache = new HashMap<>();
        }
        return serviceCache;
    }
}
