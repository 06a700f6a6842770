/*
 * Feeds a list of ItemBean rows to a RecyclerView through four delegates, one each for button,
 * switch, text and edit-text beans, all sharing one presenter. Each delegate claims a position by
 * the class of its bean, so an ItemBean of any other type matches none of them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.tuya.community.visitor.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends DelegateAdapter<List<ItemBean>> {
    private List<ItemDelegate> itemDelegates = new ArrayList<>();

    public ItemAdapter(Context context, VisitorInfoPresenter visitorInfoPresenter) {
        itemDelegates.add(new ButtonItemDelegate(context, LayoutInflater.from(context), visitorInfoPresenter));
        itemDelegates.add(new SwitchItemDelegate(context, LayoutInflater.from(context), visitorInfoPresenter));
        itemDelegates.add(new TextItemDelegate(context, LayoutInflater.from(context), visitorInfoPresenter));
        itemDelegates.add(new EditTextItemDelegate(context, LayoutInflater.from(context), visitorInfoPresenter));

        for (ItemDelegate itemDelegate: itemDelegates) {
            delegatesManager.addDelegate(itemDelegate);
        }
    }
}
