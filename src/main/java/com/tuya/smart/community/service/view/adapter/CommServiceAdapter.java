/*
 * Outer list of the service page. Each row shows one service type's name above a four-column grid
 * of that type's services, and the grid is fed by its own CommServiceSubAdapter. Grid clicks
 * travel from the sub adapter's listener up to this adapter's ServiceItemClickListener.
 * setTypeList swaps the whole list and redraws every row, and a null list shows nothing.
 */
package com.tuya.smart.community.service.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.view.R;

import java.util.List;

import unnamed.AnimationUtil;
import unnamed.GridSpacingItemDecoration;

public class CommServiceAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference rather than copied; a null list counts as zero rows.
     */
    private List<CommunityServiceTypeBean> typeList;
    private ServiceItemClickListener itemClickListener;
    private Context context;

    public CommServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTypeViewHolder((TypeViewHolder) holder, position);
    }

    public TypeViewHolder createTypeViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comm_service_list, parent, false);
        TypeViewHolder holder = new TypeViewHolder(itemView);
        return holder;
    }

    public void bindTypeViewHolder(TypeViewHolder itemHolder, int position) {
        itemHolder.bind(position);
    }

    public void setTypeList(List<CommunityServiceTypeBean> typeList) {
        this.typeList = typeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == typeList ? 0 : typeList.size();
    }

    public void setItemClickListener(ServiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Inner class, so each holder reads the adapter's context, list and listener directly.
     */
    class TypeViewHolder
            extends RecyclerView.ViewHolder {

        private TextView typeNameView;
        private RecyclerView subList;
        private CommServiceSubAdapter subAdapter;

        public TypeViewHolder(View itemView) {
            super(itemView);
            typeNameView = itemView.findViewById(R.id.tv_service_type_name);
            subList = itemView.findViewById(R.id.rv_comm_service_sub_list);
            // The grid, its adapter and its spacing are built once per holder and reused across
            // binds; bind only changes the sub list's data.
            subList.setLayoutManager(new GridLayoutManager(context, 4));
            subAdapter = new CommServiceSubAdapter(context);
            subList.setAdapter(subAdapter);
            // A 10 dp spacing is converted to pixels for the decoration, which uses the b6 theme
            // color.
            subList.addItemDecoration(new GridSpacingItemDecoration(0, AnimationUtil.dpToPx(context, 10.0F), context.getResources().getColor(R.color.ty_theme_color_b6)));

            subAdapter.setItemClickListener(new CommServiceSubAdapter.ItermClickListener() {
                @Override
                public void onItemClick(CommHomeServiceListBean itemBean) {
                    // The outer listener is read at click time, so one set after the holders exist
                    // still takes effect; with none set, the click is dropped.
                    if (null != itemClickListener) {
                        itemClickListener.onServiceClick(itemBean);
                    }
                }
            });
        }

        public void bind(int position) {

            // position must be below the list size, which getItemCount keeps true as long as the
            // list is not changed without a notify.
            CommunityServiceTypeBean itemBean = typeList.get(position);
            typeNameView.setText(itemBean.getServiceTypeName());
            // Hands this type's services to the reused sub adapter, which redraws its whole grid.
            subAdapter.setServiceList(itemBean.getCommunityServiceList());
        }
    }

    public interface ServiceItemClickListener {
        void onServiceClick(CommHomeServiceListBean itemBean);
    }
}
