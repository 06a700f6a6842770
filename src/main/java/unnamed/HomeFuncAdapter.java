/*
 * Builds the popup's list from two parts: first the three fixed functions, whose position is their
 * tag, then the help centre entries, whose target is their tag. A position past the fixed three
 * indexes the help list after subtracting three. The setters only store values, so the caller must
 * notify the adapter for a change to show.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.device.list.R;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuya.smart.personalcenter.bean.HelpCenterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home function popup's rows: tips, members (with their count when there are any) and room
 * permission, tagged 0, 1 and 2, then the help centre's entries, each tagged with its target. Every
 * row goes to the one click listener, which reads the tag.
 */
public class HomeFuncAdapter extends RecyclerView.Adapter<HomeFuncAdapter.FuncViewHolder> {

    /**
     * The array's length is both the count of fixed rows and the offset at which help entries
     * begin.
     */
    private static final int[] FUNC_TITLES = {R.string.ty_home_func_tips, R.string.ty_home_func_members,
            R.string.ty_home_func_room_permission};

    private final Context context;
    private final View.OnClickListener clickListener;
    private final List<HelpCenterInfo> helpCenterInfos = new ArrayList<>();
    /**
     * Zero or less shows the members title with no count.
     */
    private int memberCount;
    private Style style;

    public HomeFuncAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the passed list are
     * not seen.
     */
    public void setHelpCenterInfos(ArrayList<HelpCenterInfo> infos) {
        helpCenterInfos.clear();
        helpCenterInfos.addAll(infos);
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    @NonNull
    @Override
    public FuncViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_item_func, parent, false);
        view.setOnClickListener(clickListener);
        return new FuncViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FuncViewHolder holder, int position) {
        String title;
        int iconRes = 0;
        if (position < FUNC_TITLES.length) {
            // Fixed rows carry an Integer tag while help rows carry their target, so the one click
            // listener tells them apart by the tag.
            holder.itemView.setTag(position);
            title = context.getString(FUNC_TITLES[position]);
            // For example, with memberCount 3 the second row reads the members title followed by "
            // (3)".
            if (position == 1 && memberCount > 0) {
                title = title + " (" + memberCount + ")";
            }
        } else {
            HelpCenterInfo info = helpCenterInfos.get(position - FUNC_TITLES.length);
            holder.itemView.setTag(info.getTarget());
            // The title text is used when it is non-empty or when no resource id is given; only an
            // empty title that has a resource id falls back to the resource string.
            title = !TextUtils.isEmpty(info.getTitle()) || info.getTitleRes() == 0
                    ? info.getTitle() : context.getString(info.getTitleRes());
            iconRes = info.getIconRes();
        }
        holder.name.setText(title);
        // Any style but Style.DARK, a null style included, gets dark text on a white background.
        holder.name.setTextColor(style == Style.DARK ? 0xFFFFFFFF : 0xFF222222);
        holder.itemView.setBackgroundColor(style == Style.DARK ? 0xFF333333 : 0xFFFFFFFF);
        // Fixed rows keep iconRes 0, so their icon is hidden; a help entry shows its icon only
        // when its resource id is nonzero.
        if (iconRes != 0) {
            holder.icon.setImageResource(iconRes);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return FUNC_TITLES.length + helpCenterInfos.size();
    }

    static class FuncViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        FuncViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_func_icon);
            name = view.findViewById(R.id.tv_func_name);
        }
    }
}
