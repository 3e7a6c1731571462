/*
 * Checks ServiceLocator's pooling rules under Robolectric: getService builds a class once through
 * its private no-argument constructor and caches it, refuses public or argument-taking
 * constructors, releaseService notifies the instance and drops it, and loadContextService stores a
 * non-null Context in ContextService. The cache is static and shared across tests, so each test
 * starts by releasing Counted and zeroing its counters.
 */
package tortevia.net.mint.tools.service.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tortevia.net.mint.service.pool.ContextService;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    /**
     * Static counters record how many instances were built and released, so tests can tell a
     * cached instance from a fresh one.
     */
    static class Counted implements PoolClient {
        static int built, released;

        private Counted() {
            built++;
        }

        @Override
        public void onObjectRelease() {
            released++;
        }
    }

    public static class PublicConstructor implements PoolClient {
        public PublicConstructor() {}
    }

    /**
     * Has only an int constructor, so no empty constructor exists and getService fails with
     * NoSuchMethodException as the cause.
     */
    static class NoEmptyConstructor implements PoolClient {
        private NoEmptyConstructor(int value) {}
    }

    @Before
    public void releaseCounted() {
        // Releasing first stops an instance cached by an earlier test from being returned, which
        // would leave built at 0 after getService.
        ServiceLocator.releaseService(Counted.class);
        Counted.built = 0;
        Counted.released = 0;
    }

    @Test
    public void getServiceBuildsOneCachedInstanceThroughThePrivateConstructor() {
        Counted first = ServiceLocator.getService(Counted.class);

        assertSame(first, ServiceLocator.getService(Counted.class));
        assertEquals(1, Counted.built);
    }

    @Test
    public void getServiceRefusesOtherConstructors() {
        RuntimeException notPrivate = assertThrows(RuntimeException.class,
                () -> ServiceLocator.getService(PublicConstructor.class));
        assertEquals("Constructor must be private", notPrivate.getMessage());

        RuntimeException noEmpty = assertThrows(RuntimeException.class,
                () -> ServiceLocator.getService(NoEmptyConstructor.class));
        assertEquals(NoSuchMethodException.class, noEmpty.getCause().getClass());
    }

    @Test
    public void releaseServiceTellsTheInstanceAndTheNextGetServiceBuildsANewOne() {
        Counted first = ServiceLocator.getService(Counted.class);

        ServiceLocator.releaseService(Counted.class);

        assertEquals(1, Counted.released);
        assertNotSame(first, ServiceLocator.getService(Counted.class));
        assertEquals(2, Counted.built);
    }

    @Test
    public void releaseServiceLeavesAnUncachedClassAlone() {
        // Setup already released Counted, so nothing is cached here and releasing must neither
        // build an instance nor call onObjectRelease.
        ServiceLocator.releaseService(Counted.class);

        assertEquals(0, Counted.released);
        assertEquals(0, Counted.built);
    }

    @Test
    public void loadContextServiceKeepsTheContextAndRefusesNull() {
        Context context = RuntimeEnvironment.getApplication();

        ServiceLocator.loadContextService(context);

        assertSame(context, ServiceLocator.getService(ContextService.class).getAppContext());
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ServiceLocator.loadContextService(null));
        assertEquals("context cannot be null", e.getMessage());
    }
}
