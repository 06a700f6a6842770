/*
 * Base class for item delegates whose rows report taps. One shared listener logs each click with
 * ViewTrackerAgent, then passes the bean in the tapped view's tag to the presenter's onItemClick.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.bean.ItemBean;

public abstract class ClickableItemDelegate extends ItemDelegate {
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            listener.onItemClick(((ItemBean) v.getTag()));
        }
    };

    public ClickableItemDelegate(Context context, LayoutInflater inflater, VisitorInfoPresenter visitorInfoPresenter) {
        super(context, inflater);
        listener = visitorInfoPresenter;
    }
}
