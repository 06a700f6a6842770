/*
 * Finds the loading circle and its text in a paged list's footer row. It shows no data of its own,
 * so the adapter changes these views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.community.widget.LoadingCircleView;
import com.tuya.community.familyguard.view.R;

/** Binding of a paged list's footer: the loading circle and its text. */
public class FooterBinding extends LayoutBinding {
    /**
     * Exposed for the caller to start or stop.
     */
    public final LoadingCircleView progressView;
    public final TextView loadingText;

    public FooterBinding(View root) {
        super(root);
        progressView = root.findViewById(R.id.progress_view);
        loadingText = root.findViewById(R.id.loading_text);
    }

    /**
     * As with the other item bindings, attachToParent goes straight to the inflater.
     */
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FooterBinding(inflater.inflate(R.layout.family_guard_item_footer, parent, attachToParent));
    }

    /**
     * Nothing here is driven by a view model.
     */
    @Override
    protected void bindViews() {
    }
}
