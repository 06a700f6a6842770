/*
 * Registers a HomeFuncAdapterDelegate, given the context and click listener, with the inherited
 * delegatesManager to render a List of IHomeFuncItem.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.community.familylist.adapter.item.IHomeFuncItem;

import java.util.List;

public class HomeFuncListAdapter extends DelegateAdapter<List<IHomeFuncItem>> {

    public HomeFuncListAdapter(Context context, View.OnClickListener listener) {
        delegatesManager.addDelegate(new HomeFuncAdapterDelegate(context, listener));
    }
}
