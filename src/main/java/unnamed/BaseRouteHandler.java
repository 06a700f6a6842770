package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A module's entry for the Router: it is registered under the route keys it answers, is created
 * once, and gets each request for those keys and each app-wide event.
 */
public abstract class BaseRouteHandler {

    /**
     * Opens what the key names. The bundle is never null; requestCode is the caller's request
     * code, 0 when none was given.
     */
    public abstract void route(Context context, String target, Bundle bundle, int requestCode);

    /**
     * An app-wide event sent through {@link Router#invokeEvent}, such as "global_user_event" with
     * the boolean "login". Handlers that don't care ignore it.
     */
    public void invokeEvent(String event, Bundle bundle) {
    }
}
