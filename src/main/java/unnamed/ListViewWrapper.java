/*
 * Connects a RecyclerView to a new UiItemAdapter built from the given delegates and passes item
 * lists on to that adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.view.IListView;

import java.util.List;

public class ListViewWrapper implements IListView {

    private RecyclerView recyclerView;
    private UiItemAdapter adapter;

    /**
     * Each call replaces the adapter, so delegates bound in earlier calls go away with the old
     * adapter.
     */
    public void bindDelegates(RecyclerView recyclerView, List<BaseUIDelegate> uiDelegates) {
        this.recyclerView = recyclerView;
        adapter = new UiItemAdapter();
        adapter.addDelegates(uiDelegates);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter is attached first and the layout manager is set after it.
     */
    public void bindDelegates(RecyclerView recyclerView, List<BaseUIDelegate> uiDelegates, RecyclerView.LayoutManager layoutManager) {
        bindDelegates(recyclerView,uiDelegates);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * bindDelegates must be called first; until then the adapter field is null.
     */
    public void updateItems(List<IUIItemBean> items) {
        adapter.updateItems(items);
    }
}
