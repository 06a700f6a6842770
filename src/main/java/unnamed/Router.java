package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import java.util.ArrayList;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Map;

/**
 * Opens route keys: the app's start registers each module's handler under the keys it answers,
 * and a request for a key goes to that handler, which is created on first use and kept.
 */
public final class Router {

    /** Error code for a key that no handler is registered under. */
    public static final int ROUTE_NOT_FOUND = 3;

    /** The route that shows a web page: its handler reads the page address from "Uri". */
    public static final String WEB_ROUTE = "tuyaweb";

    private static final Map<String, Class<? extends BaseRouteHandler>> routes = new HashMap<>();
    private static final Map<Class<? extends BaseRouteHandler>, BaseRouteHandler> handlers = new HashMap<>();
    /** Every registered handler class, also those that answer no route key but only events. */
    private static final Set<Class<? extends BaseRouteHandler>> registered = new LinkedHashSet<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static volatile RouteEventListener routeEventListener;

    private Router() {
    }

    /** The scheme of the app's links, "scheme://key?a=1". */
    public static String scheme() {
        return "tuyaSmart";
    }

    /**
     * Registers a handler class under route keys (with none, it hears the app's events only); a later
     * registration of a key replaces it.
     */
    public static synchronized void register(Class<? extends BaseRouteHandler> handler, String... keys) {
        registered.add(handler);
        for (String key : keys) {
            routes.put(key, handler);
        }
    }

    /** Opens a web address through the web page route, or a route key or app link. */
    public static void open(Context context, String url) {
        if (url.startsWith("http")) {
            openUrl(context, url);
        } else {
            open(buildUrl(context, url));
        }
    }

    public static void route(Context context, String url) {
        open(context, url);
    }

    /** The request for a route key with the caller's bundle. */
    public static RouteRequest buildRequest(Context context, String url, Bundle bundle) {
        return buildUrl(context, url).putExtras(bundle);
    }

    /**
     * The request for a route key, or for an app link "scheme://key?a=1&b=2": its key, with the
     * query's parameters in the bundle.
     */
    /** The same as {@link #buildUrl(Context, String)}. */
    public static RouteRequest build(Context context, String url) {
        return buildUrl(context, url);
    }

    public static RouteRequest buildUrl(Context context, String url) {
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return new RouteRequest(context, url);
        }
        String[] parts = url.substring(scheme + 3).split("\\?", 2);
        RouteRequest request = new RouteRequest(context, parts[0]);
        if (parts.length > 1) {
            for (String pair : parts[1].split("&")) {
                String[] field = pair.split("=", 2);
                request.putString(Uri.decode(field[0]), field.length > 1 ? Uri.decode(field[1]) : "");
            }
        }
        return request;
    }

    /** Opens a web address or a route key with the caller's extras (a page title, for example). */
    public static void openWithExtras(Context context, String url, Bundle extras) {
        if (url.startsWith("http")) {
            if (handlerFor(WEB_ROUTE) != null) {
                open(new RouteRequest(context, WEB_ROUTE).putExtras(extras).putString("Uri", url));
            }
        } else {
            open(new RouteRequest(context, url).putExtras(extras));
        }
    }

    /**
     * Shows a web page through the web page route (without a handler for it nothing opens), or
     * opens an app link.
     */
    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http")) {
            open(buildUrl(context, url));
            return;
        }
        if (handlerFor(WEB_ROUTE) != null) {
            open(new RouteRequest(context, WEB_ROUTE).putString("Uri", url));
        }
    }

    /** A request for a route key with the caller's bundle. */
    public static RouteRequest buildUrl(Context context, String url, Bundle bundle) {
        return new RouteRequest(context, url).putExtras(bundle);
    }

    /**
     * Hands the request to its key's handler, unless one of the interceptors that screens register
     * (through the community URL interceptor service) takes it, or the redirect service (the route
     * guard) stops it. For an unknown key the route event
     * listener is told {@link #ROUTE_NOT_FOUND} on the main thread, after the caller's current
     * step, so a listener set right after this call hears of it.
     */
    public static void open(final RouteRequest request) {
        for (ICommunityUrlInterceptorCallback interceptor : new ArrayList<>(CommunityUrlRouter.getInstance().getInterceptors())) {
            if (interceptor.intercept(request)) {
                return;
            }
        }
        RedirectService redirectService = ServiceManager.getInstance().getService(RedirectService.class.getName());
        if (redirectService == null) {
            deliver(request);
            return;
        }
        // the route guard: a page the current house's state keeps closed stops here (its interceptor
        // tells the resident why); the house's state may come from the cloud, so the page may open later
        redirectService.redirect(request, new RedirectService.InterceptorCallback() {
            @Override
            public void onInterrupt(String reason) {
            }

            @Override
            public void onContinue(RouteRequest continued) {
                deliver(continued);
            }
        });
    }

    /** A request for a route key, under the name the "Me" page's cards make it by: the same as build. */
    public static RouteRequest request(Context context, String url) {
        return build(context, url);
    }

    private static void deliver(final RouteRequest request) {
        BaseRouteHandler handler = handlerFor(request.target);
        if (handler != null) {
            handler.route(request.context, request.target, request.extras, request.requestCode);
            return;
        }
        mainHandler.post(() -> {
            RouteEventListener listener = routeEventListener;
            if (listener != null) {
                listener.onRouteFailed(ROUTE_NOT_FOUND, request);
            }
        });
    }

    public static void navigate(RouteRequest request) {
        open(request);
    }

    public static void route(RouteRequest request) {
        open(request);
    }

    public static void execute(RouteRequest request) {
        open(request);
    }

    public static void dispatch(RouteRequest request) {
        open(request);
    }

    /** Sets the one listener told of failed routes; null removes it. */
    public static void setRouteEventListener(RouteEventListener listener) {
        routeEventListener = listener;
    }

    /** Same as {@link #setRouteEventListener}: the latest listener replaces the one before. */
    public static void addRouteEventListener(RouteEventListener listener) {
        setRouteEventListener(listener);
    }

    /** Sends an app-wide event to every registered handler, creating those not yet made. */
    public static void invokeEvent(String event, Bundle bundle) {
        LinkedHashSet<Class<? extends BaseRouteHandler>> classes;
        synchronized (Router.class) {
            classes = new LinkedHashSet<>(registered);
        }
        for (Class<? extends BaseRouteHandler> handlerClass : classes) {
            instance(handlerClass).invokeEvent(event, bundle);
        }
    }

    private static synchronized BaseRouteHandler handlerFor(String key) {
        Class<? extends BaseRouteHandler> handlerClass = routes.get(key);
        return handlerClass == null ? null : instance(handlerClass);
    }

    private static synchronized BaseRouteHandler instance(Class<? extends BaseRouteHandler> handlerClass) {
        BaseRouteHandler handler = handlers.get(handlerClass);
        if (handler == null) {
            try {
                handler = handlerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create route handler " + handlerClass.getName(), e);
            }
            handlers.put(handlerClass, handler);
        }
        return handler;
    }

    /**
     * Opens a web address through the web page route, or a route key or app link, with the caller's
     * bundle (null for none) and request code.
     */
    public static void navigate(Context context, String url, Bundle bundle, int requestCode) {
        RouteRequest request = url.startsWith("http")
                ? new RouteRequest(context, WEB_ROUTE).putString("Uri", url) : buildUrl(context, url);
        if (bundle != null) {
            request.putExtras(bundle);
        }
        open(request.setRequestCode(requestCode));
    }

    /** The app's route scheme, as scheme(). */
    public static String getScheme() {
        return scheme();
    }

    /** Opens a route from a screen, as open. */
    public static void openRoute(android.app.Activity activity, String url) {
        open(activity, url);
    }

    /** The same as {@link #openWithExtras}. */
    public static void openUrl(Context context, String url, Bundle extras) {
        openWithExtras(context, url, extras);
    }
}
