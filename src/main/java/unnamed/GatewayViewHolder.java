/*
 * Holds one gateway row's name and icon views, looked up once when the holder is made, so binding
 * a recycled row reuses them rather than searching again; callers reach them through nameView and
 * iconView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.security.armed.R;

/** One gateway row of the security gateway list: its name and its icon. */
public class GatewayViewHolder extends RecyclerView.ViewHolder {
    private final TextView name;
    private final SimpleDraweeView icon;

    public GatewayViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_gateway_name);
        icon = itemView.findViewById(R.id.iv_gateway_icon);
    }

    public TextView nameView() {
        return name;
    }

    public SimpleDraweeView iconView() {
        return icon;
    }
}
