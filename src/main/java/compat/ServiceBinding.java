/*
 * Wraps one binding call so callers pass flags first.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Calls the API 29 bindService overload that runs the connection's callbacks on an executor.
 */
public final class ServiceBinding {
    private ServiceBinding() {
    }

    public static boolean bindWithExecutor(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        // This overload exists only from API 29, so callers must check the version first. The
        // result is true when the system is bringing up the service.
        return context.bindService(intent, flags, executor, connection);
    }
}
