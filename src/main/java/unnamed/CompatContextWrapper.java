/*
 * Wraps a Context so its resources, assets and theme come from a replacement Resources object:
 * ThemedResources when that is enabled, CompatResources otherwise. wrap() returns the base
 * unchanged when it is already wrapped, or when the API level is 21 or higher and ThemedResources
 * is disabled. Otherwise it reuses a cached wrapper for the same base or makes a new one. The
 * cache holds only weak references and is guarded by a static lock, so wrappers can be collected
 * once nothing else uses them.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CompatContextWrapper extends ContextWrapper {
    private static final Object lock = new Object();
    /**
     * Created lazily on the first wrap; entries whose wrapper has been collected are purged on
     * each later wrap call.
     */
    private static ArrayList<WeakReference<CompatContextWrapper>> wrapperCache;
    private final Resources.Theme wrappedTheme;
    private final Resources wrappedResources;

    public static Context wrap(Context base) {
        if (!needsWrapping(base)) {
            return base;
        } else {
            synchronized (lock) {
                if (wrapperCache == null) {
                    wrapperCache = new ArrayList();
                } else {
                    int i;
                    // Walking backwards lets entries be removed by index without skipping the one
                    // that follows.
                    for (i = wrapperCache.size() - 1; i >= 0; --i) {
                        WeakReference<CompatContextWrapper> ref = (WeakReference) wrapperCache.get(i);
                        if (ref == null || ref.get() == null) {
                            wrapperCache.remove(i);
                        }
                    }

                    for (i = wrapperCache.size() - 1; i >= 0; --i) {
                        WeakReference<CompatContextWrapper> ref = (WeakReference) wrapperCache.get(i);
                        CompatContextWrapper wrapper = ref != null ? (CompatContextWrapper) ref.get() : null;
                        // Matching is by identity of the base context, so two distinct base
                        // objects always get distinct wrappers.
                        if (wrapper != null && wrapper.getBaseContext() == base) {
                            return wrapper;
                        }
                    }
                }

                CompatContextWrapper wrapper = new CompatContextWrapper(base);
                wrapperCache.add(new WeakReference(wrapper));
                return wrapper;
            }
        }

    }

    private static boolean needsWrapping(Context base) {
        // The resources are checked too, so a context whose resources were already replaced is not
        // wrapped a second time.
        boolean alreadyWrapped = base instanceof CompatContextWrapper || base.getResources() instanceof CompatResources || base.getResources() instanceof ThemedResources;
        return !alreadyWrapped && (Build.VERSION.SDK_INT < 21 || ThemedResources.isEnabled());
    }

    private CompatContextWrapper(Context base) {
        super(base);
        // With themed resources, a separate theme is created from the wrapped resources and seeded
        // from the base theme. Without them, the base theme is used as is.
        if (ThemedResources.isEnabled()) {
            this.wrappedResources = new ThemedResources(this, base.getResources());
            this.wrappedTheme = this.wrappedResources.newTheme();
            this.wrappedTheme.setTo(base.getTheme());
        } else {
            this.wrappedResources = new CompatResources(this, base.getResources());
            this.wrappedTheme = null;
        }

    }

    public Resources.Theme getTheme() {
        return this.wrappedTheme == null ? super.getTheme() : this.wrappedTheme;
    }

    public void setTheme(int resId) {
        if (this.wrappedTheme == null) {
            super.setTheme(resId);
        } else {
            // applyStyle with force true lets the new style override attributes already copied
            // from the base theme.
            this.wrappedTheme.applyStyle(resId, true);
        }

    }

    public Resources getResources() {
        return this.wrappedResources;
    }

    public AssetManager getAssets() {
        return this.wrappedResources.getAssets();
    }
}
