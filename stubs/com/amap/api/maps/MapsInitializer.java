package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for AMap's MapsInitializer (map SDK, not served here): keeps the application context
 * that the map stand-ins load their images with.
 */
public final class MapsInitializer {
    private static Context context;

    private MapsInitializer() {
    }

    /** The SDK's signature declares RemoteException; the stand-in never throws it. */
    public static void initialize(Context ctx) throws RemoteException {
        keep(ctx);
    }

    static void keep(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
