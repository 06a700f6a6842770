/*
 * Shows tenant beans in a RecyclerView as two kinds of rows, chosen per bean by its viewType
 * field. getItemViewType folds that field to 0 or 1, and onCreateViewHolder inflates the tenant
 * layout for 0 and the publish layout otherwise. onBindViewHolder repeats the same test on the
 * bean to pick the matching holder cast. Both kinds set the bean on their binding and flush it;
 * only tenant rows then fill their phone and rent-time labels from string resources.
 */
package com.tuya.smart.community.renthouse.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.renthouse.domain.bean.CommunityTenantBean;
import com.tuya.smart.community.renthouse.view.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemCommunityMyTenantBinding;
import unnamed.ItemCommunityMyTenantPublishBinding;

/**
 * 列表adapter
 *
 */
public class TenantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<CommunityTenantBean> tenants = new ArrayList<>();
    Context context;

    public TenantAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tenants.size();
    }

    @Override
    public int getItemViewType(int position) {
        // any view type other than 0 is shown with the publish layout
        if (tenants.get(position).viewType == 0) {
            return 0;
        }
        // Any nonzero value, for example 5 or -1, is returned as 1, so onCreateViewHolder only
        // ever sees 0 or 1.
        return 1;
    }

    public void setTenants(List<CommunityTenantBean> list) {
        // Copies the argument into a new list, so later edits to the caller's list stay unseen
        // until the next call; notifyDataSetChanged then rebinds every row.
        tenants = new ArrayList<>();
        tenants.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same test as getItemViewType, so the holder created for this position matches
        // the cast chosen here.
        if (tenants.get(position).viewType == 0) {
            TenantViewHolder tenantViewHolder = (TenantViewHolder) holder;
            tenantViewHolder.binding.setTenant(tenants.get(position));
            tenantViewHolder.binding.executePendingBindings();
            // Labels are set after the pending bindings are flushed.
            tenantViewHolder.bindLabels(context,tenants.get(position));
        } else {
            PublishTenantViewHolder publishTenantViewHolder = (PublishTenantViewHolder) holder;
            publishTenantViewHolder.binding.setTenant(tenants.get(position));
            publishTenantViewHolder.binding.executePendingBindings();
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new TenantViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_my_tenant, parent, false));
        else
            return new PublishTenantViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_my_tenant_publish, parent, false));

    }

    static class TenantViewHolder extends RecyclerView.ViewHolder {
        ItemCommunityMyTenantBinding binding;

        public TenantViewHolder(View itemView) {
            super(itemView);
            binding = (ItemCommunityMyTenantBinding) DataBindingUtil.bind(itemView);

        }

        public void bindLabels(Context context, CommunityTenantBean tenantId) {

            // Each label is its string resource followed by a colon and a space.
            binding.phoneLabel.setText(context.getResources().getString(R.string.ty_community_rent_phone) + ": ");
            binding.rentTimeLabel.setText(context.getResources().getString(R.string.ty_community_rent_time) + ": ");
        }
    }

    static class PublishTenantViewHolder extends RecyclerView.ViewHolder {
        ItemCommunityMyTenantPublishBinding binding;

        public PublishTenantViewHolder(View itemView) {
            super(itemView);

            binding = (ItemCommunityMyTenantPublishBinding) DataBindingUtil.bind(itemView);

        }
    }
}
