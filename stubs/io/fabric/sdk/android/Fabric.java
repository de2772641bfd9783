// Stand-in for Fabric (not served by any registry; the service is shut down): only the members this app calls.
package io.fabric.sdk.android;

import android.content.Context;

/** Starting Fabric does nothing here: no kit is run and nothing is reported. */
public class Fabric {
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}
