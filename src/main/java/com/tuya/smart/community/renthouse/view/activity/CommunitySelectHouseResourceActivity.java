/*
 * Lets the resident choose one of their houses for the rental form and reports the choice back.
 * startForResult passes the block id and the currently chosen room id. initPage gives the block id
 * to the view model and turns the loaded houses into address rows, putting a tick before the row
 * whose room id matches. A tap posts the chosen house on the SDK event bus, sets RESULT_OK and
 * finishes, so the house reaches listeners through the event rather than through result data.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.smart.community.renthouse.domain.bean.CommunityReleaseableHouse;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.event.CommunityHouseEvent;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityReleaseableHouseViewModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityRentListBinding;

/** Picks which of the resident's houses the rental form is about (the chosen one is marked). */
public class CommunitySelectHouseResourceActivity extends CommunityBaseActivity<CommunityRentListBinding, CommunityReleaseableHouseViewModel> {

    /**
     * The context must be an Activity for the cast. The requestCode is returned to the caller with
     * the result.
     */
    public static void startForResult(Context context, String blockId, String roomId, int requestCode) {
        Intent intent = new Intent(context, CommunitySelectHouseResourceActivity.class);
        intent.putExtra(RentHouseConstants.primaryKey, blockId);
        intent.putExtra(RentHouseConstants.secondaryKey, roomId);
        ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_rent_list;
    }

    @Override
    protected CommunityReleaseableHouseViewModel createViewModel() {
        return new CommunityReleaseableHouseViewModel(getApplication());
    }

    @Override
    protected String getPageName() {
        return "CommunitySelectHouseResourceActivity";
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_rent_select_house));
        // This may be null. TextUtils.equals then ticks only a house whose room id is also null.
        String roomId = getIntent().getStringExtra(RentHouseConstants.secondaryKey);
        // This must be set before getReleaseableHouses, which sends the request using this id.
        viewModel.setCommunityId(getIntent().getStringExtra(RentHouseConstants.primaryKey));
        viewModel.getReleaseableHouses().observe(this, houses -> {
            List<CharSequence> rows = new ArrayList<>();
            // A failed load delivers null, which is shown as an empty list so the loop and the tap
            // handler still have a list to use.
            List<CommunityReleaseableHouse> list = houses == null ? new ArrayList<>() : houses;
            for (CommunityReleaseableHouse house : list) {
                // For example, roomId "r1" and a house with room id "r1" at "Block A" give the row
                // "✓ Block A". Non-matching houses show the bare address.
                rows.add((TextUtils.equals(roomId, house.getRoomId()) ? "\u2713 " : "") + house.getRoomAddress());
            }
            binding.setRows(rows, position -> {
                // The house comes from the same list the rows were built from, so positions line
                // up. The result itself carries only RESULT_OK and no data.
                TuyaSdk.getEventBus().post(new CommunityHouseEvent(list.get(position)));
                setResult(RESULT_OK);
                finish();
            });
        });
    }
}
