/*
 * Base row delegate for work-order lists. Subclasses decide through isForType which positions they
 * draw, while this class inflates the shared row layout, fills it from a WorkOrderBean and sets up
 * its listeners. Taps on the row or the photo strip open the detail screen, and star changes go to
 * the list presenter, in both cases only when that presenter is non-null. Taps on a single photo
 * open a preview route. The inner view holder owns one horizontal image adapter per row and has
 * setters for status, tip background and star state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.adapter.WorkOrderListImageAdapter;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkOrderListAdapter extends AdapterDelegate {

    WorkOrderListPresenter listener;
    LayoutInflater inflater;
    Context context;


    public WorkOrderListAdapter(Context context, WorkOrderListPresenter listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // Casts the adapter items to a work-order list and lets the subclass's isForType decide.
        return isForType((List<WorkOrderBean>) items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new WorkOrderViewHolder(inflater.inflate(R.layout.item_work_order_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindItem((List<WorkOrderBean>) items, position, holder, payloads);
    }

    /**
     * Listeners are replaced on every bind and capture this position, so a tap acts on the item at
     * the position the row was last bound to.
     */
    protected void bindItem(final List<WorkOrderBean> items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        WorkOrderViewHolder viewHolder = (WorkOrderViewHolder) holder;
        viewHolder.bind(items.get(position));
        //Item
        ViewClickUtils.setClickListener(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onItemClick(items.get(position));
            }
        });

        // item中照片recyclerView的点击事件
        ViewClickUtils.setClickListener(viewHolder.imageList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onItemClick(items.get(position));
            }
        });

        // star
        viewHolder.ratingBar.setChangeListener(new StarLinearLayout.ChangeListener() {
            @Override
            public void onStarChanged(int starCount) {
                // A negative star count means the order is not rated yet: for example, stars of 0
                // or 3 show the toast and stop here, while -1 passes the new count on.
                if (items.get(position).getStars() >= 0) {//如果已经评论过了，就无法再次评论
                    ToastUtils.showToast(context, context.getResources().getString(R.string.ty_community_work_order_commented));
                    return;
                }
                WorkOrderListAdapter.this.onStarChanged(position, items.get(position), starCount);
            }
        });


        // imageList
        viewHolder.imageAdapter.setOnImageClickListener(new WorkOrderListImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int i) {
                Bundle bundle = new Bundle();
                // The preview receives all of this order's attachments with paging turned on,
                // opened at the tapped index.
                bundle.putStringArrayList("data_preview_data",
                        (ArrayList) items.get(position).getAttachments());
                bundle.putBoolean("data_show_page", true);
                bundle.putInt("data_current_position", i);//点击的是第几张照片i
                Router.open(Router.buildUrl(context, "community_choose_pic_preview", bundle));
            }
        });
    }

    protected void onItemClick(WorkOrderBean bean) {
        if (listener != null) {
            listener.openDetail(bean);
        }
    }

    protected void onStarChanged(int position, WorkOrderBean bean, int newScore) {
        // Passes the row position, the bean and the new star count on to the presenter.
        if (listener != null) {
            listener.onItemChanged(position, bean, newScore);//点击新的星星数
        }
    }


    /**
     * Returns true when the bean at position belongs to this delegate; beans is the whole list.
     */
    protected abstract boolean isForType(List<WorkOrderBean> beans, int position);


    /**
     * Finds the row views once per inflated layout and gives the photo strip its own adapter and
     * layout manager, so rebinding only swaps the images.
     */
    class WorkOrderViewHolder extends RecyclerView.ViewHolder {

        private TextView tipView;
        private TextView statusView;
        private TextView descView;
        public RecyclerView imageList;
        private TextView nameView;
        private TextView dateView;
        public LinearLayout starLayout;
        private TextView starTipView;
        private StarLinearLayout ratingBar;

        private WorkOrderListImageAdapter imageAdapter;

        public WorkOrderViewHolder(View view) {
            super(view);


            // title
            tipView = view.findViewById(R.id.tv_tip);
            statusView = view.findViewById(R.id.tv_status);
            //Item content
            descView = view.findViewById(R.id.tv_work_order_desc);
            imageList = view.findViewById(R.id.rv_work_order_imgs);
            //info
            nameView = view.findViewById(R.id.tv_work_order_name);
            dateView = view.findViewById(R.id.tv_work_order_date);
            //评分
            starLayout = view.findViewById(R.id.ll_work_order_star);
            starTipView = view.findViewById(R.id.tv_star_tip);
            ratingBar = view.findViewById(R.id.rb_work_order_star);

            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            imageAdapter = new WorkOrderListImageAdapter(context, R.layout.item_work_order_detail_image);
            imageList.setAdapter(imageAdapter);
            imageList.setLayoutManager(manager);
            // Passes a spacing of 4 dp, converted to pixels for this screen, to the photo strip
            // decoration.
            imageList.addItemDecoration(new GridSpacingItemDecoration2(0, DensityUtils.dp2px(context, 4.0F), false));
            if (imageList.getRecycledViewPool() != null) {
                // Keeps up to 10 spare photo views of view type 0 for reuse.
                imageList.getRecycledViewPool().setMaxRecycledViews(0, 10);
            }

        }

        public void bind(WorkOrderBean bean) {
            // Shows the strip only when there are attachments; null or empty hides it with GONE,
            // so it takes no space.
            if (bean.getAttachments() != null && !bean.getAttachments().isEmpty()) {
                imageList.setVisibility(View.VISIBLE);
                //attachments 说明照片，图片展示
                imageAdapter.setImages(bean.getAttachments(), bean.getOrderContent());
            } else {
                imageList.setVisibility(View.GONE);
            }
            dateView.setText(TimeFormatter.formatTime(context, bean.getCreateTime()));
            nameView.setText(bean.getCategoryString());
            //详情
            descView.setText(bean.getOrderContent());
        }

        //status
        public void setStatus(String status, int color, int backgroundResource) {
            // color is a color resource id that is resolved here, not a color value.
            statusView.setTextColor(context.getResources().getColor(color));
            statusView.setText(status);
            statusView.setBackgroundResource(backgroundResource);
        }

        //tips
        public void setTipBackground(int backgroundResource) {
            tipView.setBackgroundResource(backgroundResource);
        }

        /**
         * visible toggles the whole rating block and starTipVisible only its tip text; score goes
         * to the star bar as given.
         */
        public void setStarState(boolean visible, boolean starTipVisible, float score) {
            starLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            starTipView.setVisibility(starTipVisible ? View.VISIBLE : View.GONE);
            ratingBar.setScore(score);
        }
    }
}
