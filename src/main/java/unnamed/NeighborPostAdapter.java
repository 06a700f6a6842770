/*
 * Adapter for neighbor posts built on a delegate adapter with one registered delegate,
 * NeighbourInteractionAdapter, which takes the presenter as its interaction listener. Each update
 * method first replaces the item list, then sends the matching RecyclerView notice.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.List;

public class NeighborPostAdapter extends DelegateAdapter<List<TuyaCommunityNeighborPostBean>> {

    public NeighborPostAdapter(Context context,InteractionListPresenter presenter, boolean isPersonal) {
        NeighbourInteractionAdapter delegate=new NeighbourInteractionAdapter(context,isPersonal);
        delegate.setInteractionListener(presenter);
        delegatesManager.addDelegate(delegate);
    }

    public void setPosts(List<TuyaCommunityNeighborPostBean> posts) {
        setItems(posts);
        notifyDataSetChanged();
    }

    public void updatePost(int pos,List<TuyaCommunityNeighborPostBean> posts) {
        setItems(posts);
        // "changeItem" reaches that row's bind as a payload.
        notifyItemChanged(pos,"changeItem");
    }

    public void removePost(int pos, List<TuyaCommunityNeighborPostBean> posts) {
        setItems(posts);
        // The posts list must already lack the removed post, so the item count drops by one.
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
