/*
 * Shows suggested room names as a RecyclerView list, one tappable text row per name, and passes
 * the tapped name to a registered listener. Callers supply the names through setRoomNames, which
 * swaps in the caller's list and asks the RecyclerView to rebind every row. getItemCount and
 * onBindViewHolder both read that same list, so its size must not change without another
 * setRoomNames call or a notify. Each bound row gets a color state list that changes its text
 * color while pressed, and its click handler reads the name at the row's adapter position at tap
 * time.
 */
package com.tuya.community.family.management.view.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;
import com.tuya.smart.theme.TyTheme;

import java.util.ArrayList;
import java.util.List;

import unnamed.Tracer;

public class RoomRecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and to resolve the unpressed text color; it is kept for the adapter's
     * whole lifetime.
     */
    private Context context;
    /**
     * Stays null until setOnRecommendRoomClickListener is called, and taps do nothing while it is
     * null.
     */
    private OnRecommendRoomClickListener listener;
    /**
     * Starts empty so getItemCount returns 0 before any names arrive; after setRoomNames it is the
     * caller's own list object.
     */
    private List<String> roomNames = new ArrayList<>();

    public RoomRecommendListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Returns the live list, not a copy, so editing it without a notify call leaves the rows out
     * of date.
     */
    public List<String> getRoomNames() {
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        return roomNames;
    }

    public void setRoomNames(List<String> roomNames) {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        // Keeps the reference rather than copying it; passing null would make the next
        // getItemCount call throw.
        this.roomNames = roomNames;
        // With no diffing, every visible row is rebound and re-reads the new list.
        notifyDataSetChanged();
    }

    public void setOnRecommendRoomClickListener(OnRecommendRoomClickListener listener) {
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        // Can be replaced or cleared with null at any time; rows already bound see the change
        // because the click handler reads this field when tapped.
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        // viewType is ignored because there is only one row type; inflating with a null parent
        // means the root's layout_ attributes are not applied from the parent.
        View view = View.inflate(context, R.layout.family_recycle_item_recommend_room, null);
        return new RoomNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        Tracer.record(0);
        // The cast holds because onCreateViewHolder only ever creates RoomNameViewHolder
        // instances.
        final RoomNameViewHolder holder = (RoomNameViewHolder) viewHolder;
        holder.roomNameView.setText(roomNames.get(position));
        // A new ColorStateList is built on every bind, so theme colors are read again each time a
        // row is bound.
        holder.roomNameView.setTextColor(createTextColorStateList());
        // The handler is replaced on each bind, so a recycled row never keeps the click handler
        // from its previous name.
        holder.roomNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracker is notified before the null check, so taps are recorded even when no
                // listener is set.
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    // Uses the holder's current adapter position rather than the bound position,
                    // so a row that moved after binding still reports the name it now shows.
                    listener.onRoomClick(roomNames.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.step();
        Tracer.step();
        Tracer.record(0);
        // The row count follows the list directly, so it only stays in step with the screen when
        // changes are followed by a notify call.
        return roomNames.size();
    }

    /**
     * ColorStateList picks the first entry whose states all match, and an empty state array
     * matches anything, so it must come last. For a pressed row the first entry matches and the
     * text gets the theme's N2 color; once released, only the second entry matches and the text
     * gets ty_theme_color_b1_n3.
     */
    private ColorStateList createTextColorStateList() {
        int pressedColor = TyTheme.INSTANCE.B1().N5().getN2();
        int color = ContextCompat.getColor(context, R.color.ty_theme_color_b1_n3);
        // The pressed state comes first, with an empty fallback second; reversing them would make
        // the fallback match every time.
        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
        int[] colors = new int[]{pressedColor, color};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }

    /**
     * Looks up the TextView once per inflated row, so binding does not search the view tree again.
     */
    public static class RoomNameViewHolder extends RecyclerView.ViewHolder {
        TextView roomNameView;

        public RoomNameViewHolder(View itemView) {
            super(itemView);
            roomNameView = itemView.findViewById(R.id.tv_room_name);
        }
    }

    /**
     * The callback receives the room name itself, not a position, so callers do not need to index
     * into the adapter's list.
     */
    public interface OnRecommendRoomClickListener {
        void onRoomClick(String name);
    }
}
