/*
 * Base class for the item delegates. It keeps the context and inflater used to build rows, and a
 * presenter field that stays null until a subclass constructor assigns it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.tuya.community.visitor.bean.ItemBean;

import java.util.List;

public abstract class ItemDelegate extends AdapterDelegate<List<ItemBean>> {
    protected LayoutInflater inflater;
    protected Context context;
    protected VisitorInfoPresenter listener;

    public ItemDelegate(Context context, LayoutInflater inflater) {
        this.inflater = inflater;
        this.context = context;
    }
}
