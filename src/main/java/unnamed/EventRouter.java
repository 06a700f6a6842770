package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * Named events of the app: routed to the module apps, or only tracked.
 */
public class EventRouter {

    /** Sends the event to every module app. */
    public static void route(Context context, String eventName) {
        Router.invokeEvent(eventName, new Bundle());
    }

    public static void track(Context context, String eventName) {
        StatTracker.trackEvent(eventName);
    }

    public static void track(Context context, String eventName, Map<String, String> params) {
        StatTracker.trackEvent(eventName, params);
    }
}
