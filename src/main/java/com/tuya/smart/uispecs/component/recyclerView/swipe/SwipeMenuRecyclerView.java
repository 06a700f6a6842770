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

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.recyclerView.OnSwipeMenuOpenListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuBridge;
import unnamed.SwipeMenuItem;

/**
 * A list whose rows swipe left to show a menu that the menu creator fills for the row's view type, with header
 * and footer views around the adapter's rows. Positions given to the listeners count the adapter's rows only.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = -100000;
    private static final int FOOTER_TYPE = -200000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private OnSwipeMenuOpenListener menuOpenListener;
    private RowLayout openRow;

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
        menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSwipeMenuOpenListener(OnSwipeMenuOpenListener listener) {
        menuOpenListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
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

    /** Closes the row menu that is open, if one is. */
    public void closeMenu() {
        if (openRow != null) {
            openRow.smoothScrollTo(0, 0);
            openRow = null;
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    /** A row with its menu to the right of its content; the content is as wide as the list. */
    private class RowLayout extends HorizontalScrollView {
        final LinearLayout line;
        int menuWidth;
        boolean reportedOpen;

        RowLayout(Context context, View content) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.addView(content, new LinearLayout.LayoutParams(SwipeMenuRecyclerView.this.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(line, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View content = line.getChildAt(0);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width > 0 && content.getLayoutParams().width != width) {
                content.getLayoutParams().width = width;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean handled = super.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            }
            return handled;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (l > menuWidth / 2 && !reportedOpen) {
                reportedOpen = true;
                if (openRow != null && openRow != this) {
                    openRow.smoothScrollTo(0, 0);
                }
                openRow = this;
                ViewHolder holder = findContainingViewHolder(this);
                if (menuOpenListener != null && holder != null) {
                    menuOpenListener.onMenuOpen(holder.getItemViewType(), holder.getAdapterPosition() - headers.size());
                }
            } else if (l == 0) {
                reportedOpen = false;
            }
        }
    }

    private static class Holder extends ViewHolder {
        final ViewHolder inner;

        Holder(View itemView, ViewHolder inner) {
            super(itemView);
            this.inner = inner;
        }
    }

    @SuppressWarnings("unchecked")
    private class Wrapper extends Adapter<Holder> {
        private final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            }
            int row = position - headers.size();
            if (row >= inner.getItemCount()) {
                return FOOTER_TYPE + row - inner.getItemCount();
            }
            return inner.getItemViewType(row);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                return new Holder(headers.get(viewType - HEADER_TYPE), null);
            }
            if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                return new Holder(footers.get(viewType - FOOTER_TYPE), null);
            }
            ViewHolder innerHolder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            }
            View content = innerHolder.itemView;
            if (rightMenu.getMenuItems().isEmpty()) {
                Holder holder = new Holder(content, innerHolder);
                content.setOnClickListener(v -> onRowClick(holder));
                return holder;
            }
            RowLayout row = new RowLayout(parent.getContext(), content);
            Holder holder = new Holder(row, innerHolder);
            content.setOnClickListener(v -> onRowClick(holder));
            for (SwipeMenuItem item : rightMenu.getMenuItems()) {
                TextView button = new TextView(parent.getContext());
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                button.setGravity(Gravity.CENTER);
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                button.setOnClickListener(v -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onItemClick(new SwipeMenuBridge(holder.getAdapterPosition() - headers.size(),
                                () -> row.smoothScrollTo(0, 0)));
                    }
                });
                row.line.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
                row.menuWidth += item.getWidth();
            }
            return holder;
        }

        private void onRowClick(Holder holder) {
            if (itemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition() - headers.size());
            }
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (holder.inner != null) {
                if (holder.itemView instanceof RowLayout) {
                    holder.itemView.scrollTo(0, 0);
                }
                inner.onBindViewHolder(holder.inner, position - headers.size());
            }
        }
    }
}
