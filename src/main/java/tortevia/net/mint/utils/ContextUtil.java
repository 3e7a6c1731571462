/*
 * Static helpers that show toasts, check connectivity and read the device's Android ID. Each one
 * takes its Context from the ContextService instance held by ServiceLocator, so the first call
 * creates that instance if needed. ServiceLocator.loadContextService is the shown code that sets
 * that context.
 */
package tortevia.net.mint.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import tortevia.net.mint.service.pool.ContextService;
import tortevia.net.mint.tools.service.pool.ServiceLocator;

public class ContextUtil {

    /** Display a toast with the given {@code text} and default {@code duration} */
    public static void toast(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    /** Display a toast with the given {@code text} and {@code duration} */
    public static void toast(CharSequence text, int duration) {
        ContextService service = ServiceLocator.getService(ContextService.class);
        Toast.makeText(service.getAppContext(), text, duration).show();
    }

    /** Returns {@code true} if network is available */
    public static boolean isNetworkAvailable() {
        ContextService service = ServiceLocator.getService(ContextService.class);
        Context context = service.getAppContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getSystemService may return null; that case reports no network instead of throwing, as
        // does having no active network.
        NetworkInfo activeNetworkInfo = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo() : null;

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {

        ContextService service = ServiceLocator.getService(ContextService.class);
        Context context = service.getAppContext();
        // Reads ANDROID_ID through the content resolver; the lint warning about hardware
        // identifiers is suppressed for this method.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
