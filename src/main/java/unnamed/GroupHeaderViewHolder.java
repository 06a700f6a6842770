/*
 * RecyclerView holder for group header rows. It looks up the tv_title view once at construction,
 * and bind writes the item's name into it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.tuyacommunity_publicmonitor.R;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
   private TextView titleView;

   public GroupHeaderViewHolder(View view) {
      super(view);
      this.titleView = (TextView)view.findViewById(R.id.tv_title);
   }

   public void bind(ItemBean item) {
      this.titleView.setText(item.getmName());
   }
}
