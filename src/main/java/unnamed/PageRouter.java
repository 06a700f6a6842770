package unnamed;

import android.content.Context;
import android.os.Bundle;

/** Opens the app's pages under the name the "Me" page's view model uses: the Router, with a bundle built step by step. */
public final class PageRouter {
    private PageRouter() {
    }

    public static void open(Context context, String url) {
        Router.open(context, url);
    }

    public static Builder makeBuilder(Context context, String url) {
        return new Builder(context, url);
    }

    public static void execute(Builder builder) {
        Router.open(Router.buildRequest(builder.context, builder.url, builder.bundle));
    }

    /** A page's address and the parameters its handler reads. */
    public static final class Builder {
        private final Context context;
        private final String url;
        private final Bundle bundle = new Bundle();

        Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public Builder putString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }
    }
}
