/*
 * Supplies banner pages to a pager. Each page is inflated when requested and shows a banner's
 * cropped image, plus its title when showDesc is set, and taps go to an optional listener.
 * setBannerList swaps the list, and because getItemPosition returns -2, PagerAdapter's
 * POSITION_NONE, every existing page is rebuilt.
 */
package com.tuya.smart.community.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.R;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;

import java.util.List;

import unnamed.BasePagerAdapter;
import unnamed.ViewClickUtils;

public class HomeBannerAdapter extends BasePagerAdapter {


    private List<BannerListResponseBean> bannerList;
    private Context context;
    /**
     * Package-private and false by default. It is read each time a page is built, so a change
     * affects only pages created afterwards.
     */
    boolean showDesc;

    private OnBannerItemClickListener itemClickListener;

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    public void setBannerList(List<BannerListResponseBean> data) {
        this.bannerList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view is returned as its own key object, which is what isViewFromObject and
        // destroyItem rely on.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_comm_home_banner, container, false);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image);
        TextView imageDesc = view.findViewById(R.id.image_desc);

        BannerListResponseBean banner = bannerList.get(position);

        if (showDesc) {
            imageDesc.setVisibility(View.VISIBLE);
        } else {
            imageDesc.setVisibility(View.GONE);
        }

        // A null banner still gets a page and a click listener, and that listener then reports
        // null. The page's text and image stay as they were inflated.
        if (banner != null) {
            imageDesc.setText(banner.getTitle());
            imageView.setImageURI(banner.getCropImageUrl());

        }
        ViewClickUtils.setClickListener(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (itemClickListener != null) {
                    itemClickListener.onBannerItemClick(banner);
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, treating the key object as that view.
        container.removeView((View) object);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface OnBannerItemClickListener {
        void onBannerItemClick(BannerListResponseBean listBean);
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据变化时重新创建所有页面
        return -2;
    }
}
