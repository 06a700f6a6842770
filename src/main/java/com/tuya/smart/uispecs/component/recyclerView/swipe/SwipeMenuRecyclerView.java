/*
 * setAdapter wraps the caller's adapter in MenuAdapter, which lays header views, the caller's rows
 * and footer views out in one position range. The inner adapter's change notices are passed on,
 * shifted by the header count. When a row holder is made, the menu creator is asked for its view
 * type's menus, and a non-empty right menu wraps the row in a SwipeMenuLayout with one button per
 * item. Drag support comes from a single ItemTouchHelper that is built lazily by the drag setters
 * or startDrag. Its callback reads the listener fields on every event.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.recyclerView.OnSwipeMenuOpenListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuItemBuilder;
import unnamed.SwipeMenuItemInfo;

/**
 * A list whose rows can be swiped left to show the menu the creator gives their view type, such as
 * a delete button; tapping an item tells the item click listener which row it belongs to. Header and
 * footer views may stand around the rows; the positions given to the listeners count the rows only.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * A header's view type is HEADER_TYPE plus its index, so the second header is -99999; footers
     * count up from FOOTER_TYPE the same way. These types stay apart from the rows' only while the
     * inner adapter's types fall outside both ranges.
     */
    private static final int HEADER_TYPE = -100000;
    private static final int FOOTER_TYPE = -200000;

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private OnSwipeMenuOpenListener menuOpenListener;
    /**
     * Headers show in the order they were added, and their count is subtracted from every position
     * handed to a listener.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemMoveListener itemMoveListener;
    private OnItemStateChangedListener itemStateChangedListener;
    /**
     * The callback reads this field on each touch, so switching it after the helper exists still
     * takes effect.
     */
    private boolean longPressDragEnabled;
    /**
     * Built by the first call to attachTouchHelper and then kept for the life of the view.
     */
    private ItemTouchHelper touchHelper;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /** Told when a row is tapped. */
    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Told when a row has been swiped open. */
    public void setOnSwipeMenuOpenListener(OnSwipeMenuOpenListener listener) {
        this.menuOpenListener = listener;
    }

    /** A long press picks a row up to drag it up or down; the move listener takes each move. */
    public void setLongPressDragEnabled(boolean enabled) {
        this.longPressDragEnabled = enabled;
        attachTouchHelper();
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.itemMoveListener = listener;
        attachTouchHelper();
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        this.itemStateChangedListener = listener;
        attachTouchHelper();
    }

    /**
     * Whichever setter runs first builds the helper, and later calls return at once. Listeners set
     * afterwards are still used, because the callback reads the fields when events arrive.
     */
    private void attachTouchHelper() {
        if (touchHelper != null) {
            return;
        }
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // Rows can be dragged up or down only. With no swipe directions, sideways swipes
                // stay with the rows' menu layouts.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDragEnabled;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
                // The holders are the wrapper's MenuHolders, whose adapter positions include
                // header views. The listener's answer tells the helper whether the row moved; with
                // no listener the answer is false.
                return itemMoveListener != null && itemMoveListener.onItemMove(source, target);
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                if (itemMoveListener != null) {
                    itemMoveListener.onItemDismiss(viewHolder);
                }
            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                // Super runs first so that the helper's own handling of the pick-up or drop
                // happens before the listener hears of it.
                super.onSelectedChanged(viewHolder, actionState);
                if (itemStateChangedListener != null) {
                    itemStateChangedListener.onItemStateChanged(viewHolder, actionState);
                }
            }
        });
        touchHelper.attachToRecyclerView(this);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // getAdapter returns the wrapper, which recounts its positions on a full refresh; before
        // an adapter is set there is nothing to notify.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footers.add(view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Slides every open row back over its menu. */
    public void closeMenu() {
        // Only rows that are currently laid out are reached. Rows scrolled out of view are closed
        // again when they are bound. scrollTo jumps without animation, and the zero offset clears
        // each row's open flag.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeMenuLayout) {
                getChildAt(i).scrollTo(0, 0);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // From here on getAdapter returns the wrapper, not the adapter passed in; null clears the
        // list.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** A row with its menu to the right of it: the row fills the list's width, a swipe shows the menu. */
    class SwipeMenuLayout extends HorizontalScrollView {
        final View content;
        final LinearLayout menu;
        /**
         * Set when the open listener has heard of this opening and cleared only at offset 0, so
         * each opening is reported once.
         */
        boolean open;

        SwipeMenuLayout(Context context, View content) {
            super(context);
            this.content = content;
            // The scroll bar and the overscroll glow are turned off so the row slides without a
            // track or edge effect.
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            LinearLayout row = new LinearLayout(context);
            menu = new LinearLayout(context);
            // A width of 0 is a placeholder; onMeasure replaces it with the list's width.
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The inner row wraps its content, so it can be wider than this view; the scroll range
            // equals the menu's width.
            addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content takes the full width offered, so the menu starts past the right edge.
            // For example, a 1080 px list with two 200 px buttons gives a 1480 px row and a 400 px
            // scroll range.
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /** On release the row snaps open when more than half its menu shows, else closed. */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // With a 400 px menu, a release at scrollX 250, which is above 200, snaps the row
                // to 400, and a release at 150 snaps it to 0; an odd width is halved with integer
                // division.
                smoothScrollTo(getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0, 0);
            }
            return handled;
        }

        /** Once more than half the menu shows, the open listener hears of the row. */
        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // With a 400 px menu the listener fires once the offset passes 200. It is given the
            // row's view type and its position without headers; a holder that is not found gets no
            // notice.
            if (!open && l > menu.getWidth() / 2) {
                open = true;
                ViewHolder holder = findContainingViewHolder(this);
                if (menuOpenListener != null && holder != null) {
                    menuOpenListener.onMenuOpen(holder.getItemViewType(), holder.getAdapterPosition() - headers.size());
                }
            } else if (l == 0) {
                open = false;
            }
        }
    }

    /** Wraps the app's adapter: its rows, each inside a swipe layout when its type has a menu. */
    private class MenuAdapter extends Adapter<MenuAdapter.MenuHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        MenuAdapter(Adapter<? extends ViewHolder> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            // Each change in the inner adapter is shifted past the headers before it is passed on.
            // For example, with 2 headers an insert of 3 rows at 0 becomes positions 2 to 4.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
                }
            });
        }

        class MenuHolder extends ViewHolder {
            final ViewHolder content;

            MenuHolder(View itemView, ViewHolder content) {
                super(itemView);
                this.content = content;
            }
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers, 10 rows and 1 footer give 13 positions.
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            // In the 2-header, 10-row example, position 1 gives -99999, position 5 gives the inner
            // type of row 3, and position 12 gives row 10, that is FOOTER_TYPE.
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            }
            int row = position - headers.size();
            if (row >= inner.getItemCount()) {
                return FOOTER_TYPE + row - inner.getItemCount();
            }
            return inner.getItemViewType(row);
        }

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The reverse of getItemViewType: each header or footer type maps back to its own
            // view, and that holder has no content.
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                return new MenuHolder(headers.get(viewType - HEADER_TYPE), null);
            }
            if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                return new MenuHolder(footers.get(viewType - FOOTER_TYPE), null);
            }
            // createViewHolder goes through the inner adapter's own onCreateViewHolder for this
            // view type.
            ViewHolder content = inner.createViewHolder(parent, viewType);
            // Fresh menus are filled for each holder created, so the creator runs once per holder,
            // not once per type; only the right menu is read below.
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            }
            List<SwipeMenuItemBuilder> items = rightMenu.getMenuItems();
            // Rows with no right-menu items keep the inner holder's own view and get no swipe
            // wrapper.
            if (items.isEmpty()) {
                MenuHolder holder = new MenuHolder(content.itemView, content);
                listenForRowClick(holder);
                return holder;
            }
            // The inner holder's view becomes the content of the swipe layout, and the layout
            // becomes this holder's item view.
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), content.itemView);
            final MenuHolder holder = new MenuHolder(layout, content);
            listenForRowClick(holder);
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItemBuilder item = items.get(i);
                TextView button = new TextView(parent.getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                // A background of 0 means the item has none, so the button keeps no background.
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                button.setOnClickListener(v -> {
                    if (menuItemClickListener != null) {
                        // The position is taken at tap time, without headers. The given close
                        // action slides this row shut.
                        menuItemClickListener.onItemClick(new SwipeMenuItemInfo(holder.getAdapterPosition() - headers.size(),
                                () -> layout.smoothScrollTo(0, 0)));
                    }
                });
                // The item's width and height go straight into the layout params, so they are in
                // pixels or are layout constants.
                layout.menu.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
            return holder;
        }

        /** With a row click listener set, a tap on a row tells it the row's position. */
        private void listenForRowClick(MenuHolder holder) {
            // The listener has to be set before rows are created: holders made earlier get no
            // click handler. The tap lands on the content view, but the listener is given the
            // holder's item view, which is the swipe wrapper when the row has a menu.
            if (itemClickListener != null) {
                holder.content.itemView.setOnClickListener(v -> {
                    // A row in the middle of removal or layout has no adapter position, and its
                    // tap is ignored.
                    if (holder.getAdapterPosition() != NO_POSITION) {
                        itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition() - headers.size());
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            // Goes through the payload version with an empty list, so the inner adapter does a
            // full bind.
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position, @NonNull List<Object> payloads) {
            // Header and footer holders have no inner holder and nothing to bind.
            if (holder.content == null) {
                return;
            }
            // A recycled row comes back with its menu closed.
            holder.itemView.scrollTo(0, 0);
            // The inner adapter gets the position without headers, along with the payloads as
            // given.
            inner.onBindViewHolder(holder.content, position - headers.size(), payloads);
        }
    }

    /** Picks the row up to drag it, as a long press does (the room device list starts it from a handle). */
    public void startDrag(ViewHolder holder) {
        // Works even while long-press drag is off. The holder is expected to come from this list,
        // so it is a wrapper holder.
        attachTouchHelper();
        touchHelper.startDrag(holder);
    }
}
