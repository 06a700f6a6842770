/*
 * Holds the title, right-arrow and root views of one list row, found once by id in the constructor
 * so binding only sets text. Callers bind a SimpleItemBean's name, attach a click listener to the
 * root, and show or hide the arrow separately.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;

public class ArrowItemViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private ImageView arrowView;
    private View rootView;

    public ArrowItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        arrowView = itemView.findViewById(R.id.iv_arrow_right);
        rootView = itemView.findViewById(R.id.fl_root);
    }

    public void bindItem(SimpleItemBean itemBean) {
        titleView.setText(itemBean.getName());
    }

    public void setRootClickListener(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }

    public void setArrowVisible(boolean visible) {
        // Hidden arrows use GONE, so they take no layout space.
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
