/*
 * Adapter that keeps a list of its delegates, registers each one with the inherited delegates
 * manager, and replaces all of its items on each update.
 */
package unnamed;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

import java.util.ArrayList;
import java.util.List;

public class UiItemAdapter extends DelegateAdapter<List<IUIItemBean>> {

    private List<BaseUIDelegate> uiDelegates = new ArrayList<>();

    public void addDelegates(List<BaseUIDelegate> delegates) {
        // Nothing here filters duplicates, so passing the same delegates twice adds them twice.
        uiDelegates.addAll(delegates);
        for (BaseUIDelegate uiDelegate : delegates) {
            delegatesManager.addDelegate(uiDelegate);
        }
    }

    public void updateItems(List<IUIItemBean> items) {
        setItems(items);
        // A full refresh: every visible row is rebound, with no per-item change events.
        notifyDataSetChanged();
    }
}
