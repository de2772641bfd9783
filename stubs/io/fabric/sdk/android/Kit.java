// Stand-in for Fabric (not served by any registry; the service is shut down): only the members this app calls.
package io.fabric.sdk.android;

/** A component handed to Fabric.with. */
public abstract class Kit<Result> {
}
