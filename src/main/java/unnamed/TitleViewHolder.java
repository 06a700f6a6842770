/*
 * Holder for a text-only row that finds tv_title once and shows the bound SimpleItemBean's name on
 * each bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
    }
    public void bindItem(SimpleItemBean itemBean){
        titleView.setText(itemBean.getName());
    }
}
