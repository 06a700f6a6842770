/*
 * Shows quick-access menu items as tiles with an icon, a title and an optional red dot, and
 * forwards taps to a PersonCenterPresenter. setMenus does not notify the RecyclerView, so the
 * caller must; setClickListener must be called before any tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class QuickMenuAdapter extends RecyclerView.Adapter<QuickMenuAdapter.QuickMenuViewHolder> {

    /**
     * Never null; setMenus copies entries into this list rather than keeping the caller's list.
     */
    List<MenuBean> menus = new ArrayList<>();

    Context context;

    PersonCenterPresenter clickListener;

    public QuickMenuAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(PersonCenterPresenter clickListener) {
        this.clickListener = clickListener;
    }

    public void setMenus(List<MenuBean> menus) {
        if (menus == null) {
            // A null argument empties the adapter.
            menus = new ArrayList<>();
        }
        this.menus.clear();
        this.menus.addAll(menus);
    }

    @NonNull
    @Override
    public QuickMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickMenuViewHolder(LayoutInflater.from(context).inflate(R.layout.community_item_personal_center_quick, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final QuickMenuViewHolder holder, final int position) {
        holder.bind(menus.get(position));

        // position is captured at bind time, so a tap reports whatever sits at that index in menus
        // when it happens.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Needs setClickListener to have been called before any tap.
                clickListener.onMenuItemClicked(menus.get(position));
            }
        };

        holder.itemView.setOnClickListener(listener);
        ViewClickUtils.setClickListener(holder.itemView, listener);
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }


    /**
     * Looks up the three child views once per inflated item, so binding does no lookups.
     */
    static class QuickMenuViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private ImageView redDotView;

        public QuickMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_menu_icon);
            titleView = itemView.findViewById(R.id.tv_menu_name);
            redDotView = itemView.findViewById(R.id.iv_menu_red_dot);

        }

        /**
         * The red dot is GONE rather than INVISIBLE, so it takes no space when hidden.
         */
        public void bind(MenuBean menuBean) {
            redDotView.setVisibility(menuBean.isNeedShowRedDot() ? View.VISIBLE : View.GONE);
            titleView.setText(menuBean.getTitle());
            iconView.setImageResource(menuBean.getIconResId());
        }
    }
}
