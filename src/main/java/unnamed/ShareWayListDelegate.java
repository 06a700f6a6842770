/*
 * List delegate that takes ShareUIData items and shows each one in a ShareWayViewHolder built from
 * the share_way_list_item layout. The click listener given to the constructor is passed into every
 * holder it creates. The overridden single-letter methods hand off to newHolder and bindData, so a
 * subclass can change holder creation or binding by overriding those two.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.share.ShareUIData;
import com.tuya.share.listener.ShareItemClickListener;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;

public class ShareWayListDelegate extends BaseUIDelegate {

    private ShareItemClickListener shareClickListener;

    public ShareWayListDelegate(Context context, ShareItemClickListener shareClickListener) {
        super(context);
        this.shareClickListener = shareClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder d(View view) {
        return newHolder(view);
    }

    @Override
    protected int e() {
        return com.tuya.share.c.share_way_list_item;
    }

    @Override
    protected boolean f(IUIItemBean itemBean) {
        return itemBean instanceof ShareUIData;
    }

    @Override
    protected void h(RecyclerView.ViewHolder holder, IUIItemBean bean) {
        bindData((ShareWayViewHolder) holder, (ShareUIData) bean);
    }

    protected ShareWayViewHolder newHolder(View view) {
        return new ShareWayViewHolder(view,shareClickListener);
    }

    protected void bindData(ShareWayViewHolder holder, ShareUIData bean) {
        holder.bind(a,bean);
    }

    @Override
    protected IOperator c() {
        return null;
    }
}
