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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.SwipeMenuItemBuilder;
import unnamed.SwipeMenuItemInfo;

/**
 * A list whose rows can be swiped left to show the menu the creator gives their view type, such as
 * a delete button; tapping an item tells the item click listener which row it belongs to.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;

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

    /** Slides every open row back over its menu. */
    public void closeMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeMenuLayout) {
                getChildAt(i).scrollTo(0, 0);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** A row with its menu to the right of it: the row fills the list's width, a swipe shows the menu. */
    static class SwipeMenuLayout extends HorizontalScrollView {
        final View content;
        final LinearLayout menu;

        SwipeMenuLayout(Context context, View content) {
            super(context);
            this.content = content;
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            LinearLayout row = new LinearLayout(context);
            menu = new LinearLayout(context);
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /** On release the row snaps open when more than half its menu shows, else closed. */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                smoothScrollTo(getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0, 0);
            }
            return handled;
        }
    }

    /** Wraps the app's adapter: its rows, each inside a swipe layout when its type has a menu. */
    private class MenuAdapter extends Adapter<MenuAdapter.MenuHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        MenuAdapter(Adapter<? extends ViewHolder> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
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
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder content = inner.createViewHolder(parent, viewType);
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            }
            List<SwipeMenuItemBuilder> items = rightMenu.getMenuItems();
            if (items.isEmpty()) {
                return new MenuHolder(content.itemView, content);
            }
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), content.itemView);
            final MenuHolder holder = new MenuHolder(layout, content);
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItemBuilder item = items.get(i);
                TextView button = new TextView(parent.getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                button.setOnClickListener(v -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onItemClick(new SwipeMenuItemInfo(holder.getAdapterPosition()));
                    }
                });
                layout.menu.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position, @NonNull List<Object> payloads) {
            holder.itemView.scrollTo(0, 0);
            inner.onBindViewHolder(holder.content, position, payloads);
        }
    }
}
