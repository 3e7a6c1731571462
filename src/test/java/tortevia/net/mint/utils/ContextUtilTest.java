/*
 * Exercises ContextUtil against Robolectric shadows: toast text and duration, network availability
 * from the active NetworkInfo, and the device id from Settings.Secure. Each test first loads the
 * Robolectric application into ServiceLocator, since ContextUtil reads its context through
 * ContextService.
 */
package tortevia.net.mint.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import tortevia.net.mint.tools.service.pool.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ContextUtilTest {

    private Application app;

    @Before
    public void loadContext() {
        app = RuntimeEnvironment.getApplication();
        // Without this the context service holds no Context, so the ContextUtil calls below would
        // have none to use.
        ServiceLocator.loadContextService(app);
    }

    @Test
    public void toastShowsTheTextLongByDefaultOrWithTheGivenDuration() {
        ContextUtil.toast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The one-argument toast falls back to Toast.LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        ContextUtil.toast("Sent", Toast.LENGTH_SHORT);
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void isNetworkAvailableIsTrueOnlyForAConnectedNetwork() {
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(ContextUtil.isNetworkAvailable());

        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        // This network is CONNECTING yet marked available, so the false result shows the check
        // needs a connected state, not availability alone.
        assertFalse(ContextUtil.isNetworkAvailable());

        // No active network at all must also yield false rather than throw.
        setActiveNetwork(null);
        assertFalse(ContextUtil.isNetworkAvailable());
    }

    @Test
    public void getDeviceIdReadsAndroidId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

        assertEquals("a1b2c3d4", ContextUtil.getDeviceId());
    }

    private void setActiveNetwork(NetworkInfo networkInfo) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow changes what getActiveNetworkInfo reports, so no real network is involved.
        shadowOf(manager).setActiveNetworkInfo(networkInfo);
    }
}
