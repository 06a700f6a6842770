/*
 * Provides the community home tab: its bottom-bar view, its fragment, and a check of whether a
 * service link is open. The tab view is built from the shared TabConfig item, then its icon and
 * title are resized and placed. checkServiceOpen makes two requests in a chain: first it gets the
 * current community, then that community's service types. It reports the result through the
 * callback on either failure or success.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.home.api.IServiceOpenCallback;
import com.tuya.smart.community.home.fragment.CommunityHomeFragment;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

import java.util.ArrayList;

import unnamed.CommunityInfoRequest;
import unnamed.CommunityServiceListBusiness;

import unnamed.StateDrawableFactory;
import unnamed.TabConfig;

public class CommunityHomeService extends AbsCommunityHomeService {
    @Override
    public View createView(Context context) {
        ITabItemUi view = TabConfig.getInstance().createTabItemUi(context);
        view.setTitle(context.getString(R.string.ty_community));
        view.setIconDrawable(StateDrawableFactory.createStateDrawable(context, R.drawable.community_tab_normal, R.drawable.community_tab_selected));

        ImageView icon = view.getIconView();
        if (null != icon) {
            // This cast assumes the tab item puts its icon and title inside a FrameLayout. Other
            // layout params would throw a ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_26);
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_26);
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            icon.setLayoutParams(layoutParams);
        }

        TextView titleView = view.getTitleView();
        if (null != titleView) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_29);
            layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            // The title sits at the bottom center, with a 29dp top margin so it clears the 26dp
            // icon placed 6dp from the top.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            titleView.setLayoutParams(layoutParams);

            view.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1), context.getResources().getColor(R.color.ty_theme_color_m1));
        }

        return view.getContentView();
    }

    @Override
    public Fragment getFragment() {
        return CommunityHomeFragment.newInstance();
    }

    /** Open where the current house's community lists a service of that link in business (bizStatus 2). */
    @Override
    public void checkServiceOpen(final String serviceLink, final IServiceOpenCallback callback) {
        // The callback is called exactly once: onFailure if either request fails, or else
        // onSuccess with the result.
        new CommunityInfoRequest().getBusiness().queryCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityInfoBean house, String apiName) {
                callback.onFailure();
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityInfoBean house, String apiName) {
                // The second request runs only inside the first one's success, since it needs the
                // community id from the first reply.
                new CommunityServiceListBusiness().queryCommunityList(house.getCommunityId(), "1", "",
                        new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {
                            @Override
                            public void onFailure(BusinessResponse response, ArrayList<CommunityServiceTypeBean> types, String apiName) {
                                callback.onFailure();
                            }

                            @Override
                            public void onSuccess(BusinessResponse response, ArrayList<CommunityServiceTypeBean> types, String apiName) {
                                // The first service whose link equals serviceLink decides the
                                // result. If the same link appears again in a later service, that
                                // one is ignored. A bizStatus of 2 gives true, and 1 gives false.
                                for (CommunityServiceTypeBean type : types) {
                                    for (CommHomeServiceListBean service : type.getCommunityServiceList()) {
                                        if (serviceLink.equals(service.getLink())) {
                                            callback.onSuccess(service.getBizStatus() == 2);
                                            return;
                                        }
                                    }
                                }
                                // If no service has that link, the result is false, not a failure.
                                callback.onSuccess(false);
                            }
                        });
            }
        });
    }
}
