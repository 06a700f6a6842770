package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a uispec list: each item goes to the first of the delegates that shows it.
 */
public class ListAdapter extends DelegateAdapter<List<IUIItemBean>> {

    /** Shows the list in {@code recyclerView} with the delegates, laid out by {@code layoutManager}. */
    public void setup(RecyclerView recyclerView, List<BaseUIDelegate> delegates, RecyclerView.LayoutManager layoutManager) {
        for (BaseUIDelegate delegate : delegates) {
            delegatesManager.addDelegate(delegate);
        }
        setItems(new ArrayList<>());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
    }

    @Override
    public void setItems(List<IUIItemBean> items) {
        super.setItems(new ArrayList<>(items));
        notifyDataSetChanged();
    }
}
