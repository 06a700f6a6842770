package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A request to open a route key, with the parameters its handler reads from the bundle. Built by
 * the caller and handed to {@link Router#open(RouteRequest)}.
 */
public class RouteRequest {
    public final Context context;
    /** The route key asked for, e.g. "community_service_comm_mobile". */
    public final String url;
    /** The same key, under the name the route interceptors read. */
    public final String target;
    /** The handler's bundle: what the caller put in. */
    public Bundle extras = new Bundle();
    public int requestCode;

    public RouteRequest(Context context, String url) {
        this.context = context;
        this.url = url;
        this.target = url;
    }

    /** The request code the screen the route opens answers with. */
    public RouteRequest withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The same as {@link #putExtras(Bundle)}. */
    public RouteRequest withBundle(Bundle bundle) {
        return putExtras(bundle);
    }

    public RouteRequest putExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    public RouteRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Makes the bundle the handler's bundle. */
    public void setExtras(Bundle bundle) {
        extras = bundle;
    }

    public void setParams(Bundle bundle) {
        setExtras(bundle);
    }

    public RouteRequest putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouteRequest putParam(String key, String value) {
        return putString(key, value);
    }

    /** A request for a URL; the kind ("H5" for a web page) only says what the URL is. */
    public RouteRequest(Context context, String kind, String url) {
        this(context, url);
    }

    /** The route's action: the url it was asked by. */
    public String getAction() {
        return url;
    }

    /** Adds a text parameter for the handler. */
    public RouteRequest withParam(String key, String value) {
        extras.putString(key, value);
        return this;
    }
}
