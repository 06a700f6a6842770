/*
 * Inflates activity_search_result with no parent and keeps only its root; no child views are
 * looked up, so callers reach them through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.activator.search.result.R;

/** View binding of activity_search_result: the page holder of the search's pages. */
public final class ActivitySearchResultBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ActivitySearchResultBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // The private constructor leaves this the only way to build the binding.
        return new ActivitySearchResultBinding(inflater.inflate(R.layout.activity_search_result, null, false));
    }
}
