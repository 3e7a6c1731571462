/*
 * Holds one app Context in a pooled service; the private no-argument constructor lets
 * ServiceLocator build it, and getAppContext returns null until setAppContext has run.
 */
package tortevia.net.mint.service.pool;

import android.content.Context;

import tortevia.net.mint.tools.service.pool.PoolClient;

/**
 * Keeps the app context that ServiceLocator.loadContextService hands in, for ContextUtil to read.
 */
public class ContextService implements PoolClient {

    private Context appContext;

    private ContextService() {}

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public Context getAppContext() {
        return appContext;
    }
}
