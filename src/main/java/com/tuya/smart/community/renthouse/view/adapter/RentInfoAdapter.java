/*
 * Displays rental-info beans in a RecyclerView, one row per bean, each inflated from
 * item_community_rent_info and filled through data binding. setRentInfos replaces the backing list
 * and redraws all rows. onBindViewHolder hands each row to bindItem, which sets the bean on the
 * row's binding and flushes it at once. It then writes a two-part description into infoText, with
 * the cont part drawn in a theme color.
 */
package com.tuya.smart.community.renthouse.view.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.renthouse.domain.bean.CommunityRentInfoBean;
import com.tuya.smart.community.renthouse.view.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemCommunityRentInfoBinding;

/**
 * 租房信息list
 *
 */
public class RentInfoAdapter extends RecyclerView.Adapter {
    List<CommunityRentInfoBean> rentInfos = new ArrayList<>();
    Context context;

    public RentInfoAdapter(Context context ) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType
        );
    }

    public RentInfoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RentInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_rent_info, parent, false));
    }

    public void bindItem(RentInfoViewHolder viewHolder, int position) {
        viewHolder.binding.setRentInfo(rentInfos.get(position));
        viewHolder.binding.executePendingBindings();
        // Runs after executePendingBindings, so the spanned description is set only after the
        // binding's pending writes are flushed.
        viewHolder.bindDescription(context, rentInfos.get(position));
    }

    public void setRentInfos(List<CommunityRentInfoBean> list) {
        // A fresh list holding the same beans is filled from the argument, so later edits to the
        // caller's list stay unseen until the next call; a null argument throws at addAll.
        rentInfos = new ArrayList<>();
        rentInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RentInfoViewHolder rentInfoViewHolder = (RentInfoViewHolder) holder;
        bindItem(rentInfoViewHolder, position);

    }

    @Override
    public int getItemCount() {
        return rentInfos.size();
    }

    static class RentInfoViewHolder extends RecyclerView.ViewHolder {
        ItemCommunityRentInfoBinding binding;

        public RentInfoViewHolder(View itemView) {
            super(itemView);

            binding = (ItemCommunityRentInfoBinding) DataBindingUtil.bind(itemView);

        }

        public void bindDescription(Context context, CommunityRentInfoBean rentInfoBean) {
            // desc must not be null, since the StringBuilder constructor throws on null; the full
            // text is desc followed by cont.
            StringBuilder des = new StringBuilder(rentInfoBean.desc);
            des.append(rentInfoBean.cont);
            SpannableStringBuilder sb = new SpannableStringBuilder(des.toString());
            ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.ty_theme_color_b1_n3));
            // Colors only the cont part: with a 6-char desc and a 4-char cont the span covers
            // indexes 6 to 10, and EXCLUSIVE_INCLUSIVE lets text inserted at the end take the same
            // color.
            sb.setSpan(fcs, rentInfoBean.desc.length(), des.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.infoText.setText(sb);
        }

    }

}
