/*
 * Shows the pass's scenes as rows in a RecyclerView. setData copies a list into the adapter and
 * redraws, onCreateViewHolder inflates one item layout per row, and onBindViewHolder writes the
 * scene's name and its open or closed text, then sets a click listener that carries that scene.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.qrcode.view.R;
import com.tuya.smart.community.qrcode.view.bean.CommunityQRCodeSceneBean;

import java.util.ArrayList;
import java.util.List;

/** The one-code pass's scenes, a row each: its name and whether it is open; an open one lists its places when tapped. */
public class CommunityQrAdapter extends RecyclerView.Adapter<CommunityQrAdapter.BaseViewHolder2> {
    final Context context;
    /**
     * The adapter's own copy of the scenes, so a later change to the caller's list does not show
     * until setData runs again.
     */
    private final List<CommunityQRCodeSceneBean> data = new ArrayList<>();

    public CommunityQrAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row and redraws them all at once. A null list throws in addAll.
     */
    public void setData(List<CommunityQRCodeSceneBean> scenes) {
        data.clear();
        data.addAll(scenes);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunityQrHolder(this, LayoutInflater.from(context).inflate(R.layout.community_qrcode_scene_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        CommunityQRCodeSceneBean bean = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_scene_name)).setText(bean.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_scene_state)).setText(bean.isOpen()
                ? R.string.ty_community_qrcode_scene_open : R.string.ty_community_qrcode_scene_closed);
        // A new listener is set on every bind and carries the bean for this position, so a reused
        // row never keeps the previous scene's click.
        holder.itemView.setOnClickListener(new SceneClickListener(this, bean));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A scene's row. */
    public class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
