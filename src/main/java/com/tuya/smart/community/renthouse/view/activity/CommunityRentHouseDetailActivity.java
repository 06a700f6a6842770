/*
 * Shows one rental's detail and the actions on it. initPage wires the facts list and four
 * click-throttled buttons, each of which only hands this activity to a view model method. It then
 * observes the view model's detail LiveData. Every emission runs showDetail, which fills the
 * texts, the first photo and the facts rows, and decides which action buttons are visible and what
 * the state button says. The view model is given the activity's intent arguments before any button
 * or observer is set up.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseDetailBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentInfoBean;
import com.tuya.smart.community.renthouse.domain.bean.HouseRentingFileDetailListBean;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.adapter.RentInfoAdapter;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.community.renthouse.view.utils.RentHouseUtils;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityRentHouseDetailViewModel;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityRentHouseDetailBinding;
import unnamed.HouseState;

/**
 * A rental's detail (route community_rental_detail): its photos, rent, facts and state, with the
 * agent's call, putting it on or off, editing it (when taken off or rejected) and sharing it.
 */
public class CommunityRentHouseDetailActivity extends CommunityBaseActivity<CommunityRentHouseDetailBinding, CommunityRentHouseDetailViewModel> {

    /**
     * Adapter for the facts rows. It is created in initPage and refilled on every showDetail call,
     * so showDetail relies on initPage having run first.
     */
    private RentInfoAdapter infoAdapter;

    /**
     * The context must be an Activity because of the cast. The block id goes under
     * RentHouseConstants.primaryKey and the rental id under "houseRentId".
     */
    public static void start(Context context, String blockId, String houseRentId) {
        Intent intent = new Intent(context, CommunityRentHouseDetailActivity.class);
        intent.putExtra(RentHouseConstants.primaryKey, blockId);
        intent.putExtra("houseRentId", houseRentId);
        ActivityNavigator.startActivity((Activity) context, intent, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_rent_house_detail;
    }

    @Override
    protected CommunityRentHouseDetailViewModel createViewModel() {
        return new CommunityRentHouseDetailViewModel(getApplication());
    }

    @Override
    protected String getPageName() {
        return "CommunityRentHouseDetailActivity";
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_rent_detail));
        viewModel.readIntentArgs(this);
        infoAdapter = new RentInfoAdapter(this);
        binding.infoList.setLayoutManager(new LinearLayoutManager(this));
        binding.infoList.setAdapter(infoAdapter);
        // ClickThrottle wraps each of the four listeners. The handlers do no work themselves
        // beyond passing this activity to the view model.
        ClickThrottle.setOnClickListener(binding.callButton, v -> viewModel.callProperty(this));
        ClickThrottle.setOnClickListener(binding.stateButton, v -> viewModel.toggleHouseState(this));
        ClickThrottle.setOnClickListener(binding.editButton, v -> viewModel.loadSnapshotsAndEdit(this));
        ClickThrottle.setOnClickListener(binding.shareButton, v -> viewModel.shareDetail(this));
        // Each new detail value redraws the whole page through showDetail. A state change from one
        // of the actions therefore shows up only when a new value arrives.
        viewModel.getDetailLiveData().observe(this, this::showDetail);
    }

    private void showDetail(CommunityRentHouseDetailBean bean) {
        binding.titleText.setText(bean.getTitle());
        // The rent is passed as the format argument of the price string resource.
        binding.priceText.setText(getString(R.string.ty_community_rent_price, bean.getHouseRent()));
        binding.addressText.setText(bean.getRoomAddress());
        binding.stateText.setText(RentHouseUtils.getAuditStatusText(bean.getHouseState()));
        // Text, colour and icon are all derived from the same house state through RentHouseUtils,
        // so they always change together.
        binding.stateText.setTextColor(getResources().getColor(RentHouseUtils.getAuditStatusColor(bean.getHouseState())));
        binding.stateIcon.setImageResource(RentHouseUtils.getDetailIcon(bean.getHouseState()));
        List<HouseRentingFileDetailListBean> images = bean.getImageFileList();
        // A null image list counts as zero photos. Only the first image is displayed: three images
        // give the count "3" and show the first file URL.
        binding.photoCountText.setText(String.valueOf(images == null ? 0 : images.size()));
        if (images != null && !images.isEmpty()) {
            binding.photoImage.setImageURI(images.get(0).getFileUrl());
        }
        // Five fact rows in a fixed order: area with the square-metre unit appended, layout from
        // the room, hall and bath counts, contract type, orientation, and expected move-in date.
        List<CommunityRentInfoBean> infos = new ArrayList<>();
        infos.add(new CommunityRentInfoBean(getString(R.string.ty_community_rent_area), bean.getRoomArea() + getString(R.string.ty_community_interaction_square_metre)));
        infos.add(new CommunityRentInfoBean(getString(R.string.ty_community_rent_layout), RentHouseUtils.getLayoutText(bean.getRoomNum(), bean.getHallNum(), bean.getBathRoomNum())));
        infos.add(new CommunityRentInfoBean(getString(R.string.ty_community_rent_type), RentHouseUtils.getContractTypeText(bean.getRentType())));
        infos.add(new CommunityRentInfoBean(getString(R.string.ty_community_rent_orientation), RentHouseUtils.getOrientationText(bean.getOrientation())));
        infos.add(new CommunityRentInfoBean(getString(R.string.ty_community_rent_expect_moveInTime), RentHouseUtils.getDateText(bean.getExpectCheckInTime())));
        infoAdapter.setRentInfos(infos);
        int state = bean.getHouseState();
        // This sets only the label. The UP state offers pulling off; every other state offers
        // putting on.
        binding.stateButton.setText(state == HouseState.UP.getValue() ? R.string.ty_community_rent_do_pull_off : R.string.ty_community_rent_do_put_on);
        // Hidden while the state equals AUDIT or when the rental id is null; shown in every other
        // case.
        binding.stateButton.setVisibility(state == HouseState.AUDIT.getValue() || bean.getHouseRentId() == null ? View.GONE : View.VISIBLE);
        // The edit button is visible only for the REJECT and DOWN states.
        binding.editButton.setVisibility(state == HouseState.REJECT.getValue() || state == HouseState.DOWN.getValue() ? View.VISIBLE : View.GONE);
    }
}
