// Stand-in for Crashlytics (not served by any registry; the service is shut down): only the members this app calls.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** A kit that reports nothing, whether built enabled or disabled. */
public class Crashlytics extends Kit<Void> {

    public static class Builder {
        public Builder disabled(boolean disabled) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
