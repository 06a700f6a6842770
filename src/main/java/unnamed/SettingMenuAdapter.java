/*
 * Shows the settings menu list, where each MenuBean is either a normal row with an icon, a title
 * and an optional red dot, or a divider row. Taps are forwarded to a PersonCenterPresenter.
 * setMenus copies entries without notifying the RecyclerView, and setClickListener must be called
 * before any tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class SettingMenuAdapter extends RecyclerView.Adapter<SettingMenuAdapter.SettingMenuViewHolder> {

    /**
     * Never null; setMenus replaces its contents in place.
     */
    List<MenuBean> menus = new ArrayList<>();

    Context context;

    PersonCenterPresenter clickListener;

    public SettingMenuAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(PersonCenterPresenter clickListener) {
        this.clickListener = clickListener;
    }

    public void setMenus(List<MenuBean> menus) {
        // A null argument empties the adapter.
        if (menus == null) {
            menus = new ArrayList<>();
        }
        this.menus.clear();
        this.menus.addAll(menus);
    }

    @NonNull
    @Override
    public SettingMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout parameters from
        // XML apply.
        return new SettingMenuViewHolder(LayoutInflater.from(context).inflate(R.layout.community_item_personal_center_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingMenuViewHolder holder, final int position) {
        holder.bind(menus.get(position));

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                clickListener.onMenuItemClicked(menus.get(position));
            }
        };

        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }


    /**
     * Looks up the row's five child views once, when the holder is created.
     */
    static class SettingMenuViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private ImageView redDotView;
        private View dividerView;
        private RelativeLayout infoLayout;

        public SettingMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_menu_icon);
            titleView = itemView.findViewById(R.id.tv_menu_name);
            redDotView = itemView.findViewById(R.id.iv_red_dot);
            dividerView = itemView.findViewById(R.id.v_divder);
            infoLayout = itemView.findViewById(R.id.rl_info);
        }

        public void bind(MenuBean menuBean) {
            redDotView.setVisibility(menuBean.isNeedShowRedDot() ? View.VISIBLE : View.GONE);
            titleView.setText(menuBean.getTitle());
            iconView.setImageResource(menuBean.getIconResId());
            // Divider rows hide the whole info layout and show only the divider view; normal rows
            // do the reverse, so a recycled holder always resets both.
            if (menuBean.isDivider()) {
                infoLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
            } else {
                infoLayout.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
            }
        }
    }
}
