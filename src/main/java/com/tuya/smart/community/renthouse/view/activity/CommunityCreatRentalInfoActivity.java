/*
 * Builds the rental form from the intent that start() fills, then pushes every edit into the view
 * model, which decides when Submit is enabled. Text fields report through trimmed watchers.
 * Chooser labels report through dialog callbacks. The three picture groups report each change of
 * their pictures. The facilities and the community's own parameters are rebuilt as views whenever
 * the view model posts them. On submit, the checkboxes are copied into the facility beans before
 * the facilities and parameters are serialized and the request is sent. Picker and permission
 * results go back to whichever picture group was opened last.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityReleaseableHouse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseDetailBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseHoldBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentParamSnapshotBean;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.interfances.IDialogItemChooseCallBack;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.community.renthouse.view.utils.RentHouseUtils;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityCreateRentalInfoViewModel;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChoosePicConfig;
import unnamed.ChoosePicHelper;
import unnamed.CommunityCreatRentalInfoBinding;
import unnamed.CommunityRentCustomParamsBinding;
import unnamed.DensityUtils;

/**
 * The rental form: publishes a house (or publishes a taken-off or rejected one again) with its title,
 * pictures, rent, area, layout, orientation, way of letting, floors, move-in day, facilities and the
 * community's own parameters. Submit is enabled once every required field is filled.
 */
public class CommunityCreatRentalInfoActivity extends CommunityBaseActivity<CommunityCreatRentalInfoBinding, CommunityCreateRentalInfoViewModel> {

    /** The picture group that opened the picker or preview last: the results are its own. */
    private ChoosePicHelper opened;
    /**
     * Replaced by showFacilities. The submit handler writes checkbox i into element i, so this
     * list and the layout's children must keep the same order.
     */
    private List<CommunityRentHouseHoldBean> facilities = new ArrayList<>();
    /**
     * The same bean objects that the parameter rows' watchers write into, and that paramsFilled
     * checks.
     */
    private List<CommunityRentParamSnapshotBean> params = new ArrayList<>();

    /**
     * Puts the house and detail extras only when they are non-null, so a new rental carries
     * neither. The parameter list is always put. Both beans travel as their JSON strings.
     */
    public static void start(Activity activity, String blockId, int requestCode, CommunityReleaseableHouse house,
                             CommunityRentHouseDetailBean detail, ArrayList<CommunityRentParamSnapshotBean> params) {
        Intent intent = new Intent(activity, CommunityCreatRentalInfoActivity.class);
        intent.putExtra(RentHouseConstants.primaryKey, blockId);
        if (house != null) {
            intent.putExtra("select_releaseable_houses", house);
        }
        if (detail != null) {
            intent.putExtra("edit_house_info", detail);
        }
        intent.putParcelableArrayListExtra("rent_house_custom_params", params);
        ActivityNavigator.startActivityForResult(activity, intent, requestCode, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_creat_rental_info;
    }

    @Override
    protected CommunityCreateRentalInfoViewModel createViewModel() {
        return new CommunityCreateRentalInfoViewModel(getApplication());
    }

    @Override
    protected String getPageName() {
        return "CommunityCreatRentalInfoActivity";
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_rent_publish_house));
        // These observers push the view model's state into the views, including Submit's enabled
        // state.
        viewModel.roomAddress.observe(this, binding.roomAddressText::setText);
        viewModel.canSubmit.observe(this, binding.submitButton::setEnabled);
        viewModel.facilities.observe(this, this::showFacilities);
        viewModel.params.observe(this, this::showParams);
        // Reads the intent into the view model once the observers are in place.
        viewModel.loadFromIntent(getIntent());

        // Up to nine house pictures, three fire pictures and one property card. Each group reports
        // its whole current picture list to its own view model setter.
        ChoosePicHelper housePictures = picker(binding.housePicsList, 9, viewModel::setImages);
        ChoosePicHelper firePictures = picker(binding.firePicsList, 3, viewModel::setFireImages);
        ChoosePicHelper propertyCard = picker(binding.propertyCardList, 1, viewModel::setPropertyCard);
        // Fills the picture groups from the loaded house info. The property card is added only
        // when present, as a one-element list.
        viewModel.houseInfo.observe(this, info -> {
            housePictures.addPictures(info.getImageList());
            firePictures.addPictures(info.getFireImageList());
            if (info.getPropertyCardPic() != null) {
                propertyCard.addPictures(java.util.Collections.singletonList(info.getPropertyCardPic()));
            }
        });
        watch(binding.titleInput, viewModel::setTitle);
        watch(binding.roomAreaInput, viewModel::setRoomArea);
        // Numeric fields go through number(), so an empty or unparsable field reaches the view
        // model as -1.
        watch(binding.rentInput, text -> viewModel.setRent(number(text)));
        watch(binding.totalFloorInput, text -> viewModel.setTotalFloor(number(text)));
        watch(binding.currentFloorInput, text -> viewModel.setCurrentFloor(number(text)));
        watch(binding.descriptionInput, viewModel::setDescription);
        // Runs after the watchers are attached, so setting the text fields here also pushes the
        // republished values into the view model. The chooser labels it sets have no watchers and
        // only change what is shown.
        showDetail(getIntent().getParcelableExtra("edit_house_info"));
        ClickThrottle.setOnClickListener(binding.roomAddressText, v -> viewModel.selectHouseResource(this));
        // The dialog returns "rooms,halls,baths". For example, "2,1,1" gives setRoomCounts(2, 1,
        // 1) and the label from getLayoutText(2, 1, 1). The text must hold three integers, or
        // split and parseInt throw.
        ClickThrottle.setOnClickListener(binding.roomNumText, v -> viewModel.showRoomNumDialog(this, chosen(text -> {
            String[] counts = text.split(",");
            viewModel.setRoomCounts(Integer.parseInt(counts[0]), Integer.parseInt(counts[1]), Integer.parseInt(counts[2]));
            binding.roomNumText.setText(RentHouseUtils.getLayoutText(Integer.parseInt(counts[0]), Integer.parseInt(counts[1]), Integer.parseInt(counts[2])));
        })));
        // The chosen code goes both to the view model and to the label, so the two stay in step.
        ClickThrottle.setOnClickListener(binding.orientationText, v -> viewModel.showOrientationDialog(this, chosen(orientation -> {
            viewModel.setOrientation(orientation);
            binding.orientationText.setText(RentHouseUtils.getOrientationText(orientation));
        })));
        ClickThrottle.setOnClickListener(binding.rentTypeText, v -> viewModel.showRentTypeDialog(this, chosen(type -> {
            viewModel.setRentType(type);
            binding.rentTypeText.setText(RentHouseUtils.getContractTypeText(type));
        })));
        // The chosen time is both stored and shown through getDateText.
        ClickThrottle.setOnClickListener(binding.checkInText, v -> viewModel.chooseCheckInOption(this, chosen(time -> {
            viewModel.setCheckInTime(time);
            binding.checkInText.setText(RentHouseUtils.getDateText(time));
        })));
        // Copies the checkbox states before serializing, and serializes before submitting, so the
        // request carries what is on screen now.
        ClickThrottle.setOnClickListener(binding.submitButton, v -> {
            for (int i = 0; i < facilities.size(); i++) {
                facilities.get(i).canUse = ((CheckBox) binding.facilitiesLayout.getChildAt(i)).isChecked();
            }
            viewModel.serializeFacilities(facilities);
            viewModel.serializeParams(params);
            viewModel.submit(this);
        });
    }

    /** The rental being published again, as the form's fields show it. */
    private void showDetail(CommunityRentHouseDetailBean detail) {
        // A new rental has no detail, so the form stays blank.
        if (detail == null) {
            return;
        }
        binding.titleInput.setText(detail.getTitle());
        binding.rentInput.setText(String.valueOf(detail.getHouseRent()));
        binding.roomAreaInput.setText(detail.getRoomArea());
        binding.roomNumText.setText(RentHouseUtils.getLayoutText(detail.getRoomNum(), detail.getHallNum(), detail.getBathRoomNum()));
        binding.orientationText.setText(RentHouseUtils.getOrientationText(detail.getOrientation()));
        binding.rentTypeText.setText(RentHouseUtils.getContractTypeText(detail.getRentType()));
        binding.totalFloorInput.setText(String.valueOf(detail.getTotalFloor()));
        binding.currentFloorInput.setText(String.valueOf(detail.getCurrentFloor()));
        binding.checkInText.setText(RentHouseUtils.getDateText(detail.getExpectCheckInTime()));
        binding.descriptionInput.setText(detail.getDescription());
    }

    /**
     * All three groups share one upload type, 80 dp items and 12 dp spacing, converted to pixels.
     * Only the maximum count differs.
     */
    private ChoosePicHelper picker(androidx.recyclerview.widget.RecyclerView list, int maxCount, PicturesListener listener) {
        ChoosePicConfig config = new ChoosePicConfig.ChoosePicConfigBuilder()
                .setMaxCount(maxCount)
                .setUploadType("estate_houseRentImg")
                .setItemSize(DensityUtils.dpToPx(this, 80.0F))
                .setItemSpacing(DensityUtils.dpToPx(this, 12.0F))
                .setAddIconRes(R.drawable.community_rent_add_pic)
                .setDeleteIconRes(R.drawable.ic_choose_pic_delete)
                .setCanAdd(true)
                .setCanDelete(true)
                .build();
        ChoosePicHelper helper = new ChoosePicHelper(list, this, config);
        helper.setOnChoosePictureChangeListener(listener::onChanged);
        // Records this group as the last one opened, so the activity results that follow are
        // routed to it.
        helper.setOnOpenListener(() -> opened = helper);
        return helper;
    }

    private interface PicturesListener {
        void onChanged(List<ChoosePicBean> pictures);
    }

    private interface TextListener {
        void onChanged(String text);
    }

    /**
     * Only afterTextChanged reports, with the text trimmed. It also fires for text set by code,
     * not only for typing.
     */
    private static void watch(EditText input, TextListener listener) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onChanged(s.toString().trim());
            }
        });
    }

    /** A number typed in, or -1 for an empty field or one too long to hold. */
    private static int number(String text) {
        try {
            return TextUtils.isEmpty(text) ? -1 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private interface Chosen<T> {
        void onChosen(T item);
    }

    /**
     * Adapts a one-method lambda to the dialog callback. Cancel does nothing, so the field keeps
     * its earlier value.
     */
    private static <T> IDialogItemChooseCallBack<T> chosen(Chosen<T> chosen) {
        return new IDialogItemChooseCallBack<T>() {
            @Override
            public void onItemChoose(T item) {
                chosen.onChosen(item);
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Rebuilds every checkbox from scratch, one per facility in list order, so child i always
     * matches facilities[i].
     */
    private void showFacilities(List<CommunityRentHouseHoldBean> list) {
        facilities = list;
        binding.facilitiesLayout.removeAllViews();
        for (CommunityRentHouseHoldBean facility : list) {
            CheckBox box = new CheckBox(this);
            // The label comes from the facilityNames entry at the same index as the key in
            // facilityIconKeys, so a key at index 2 shows facilityNames[2]. An unknown key shows
            // its raw name.
            int index = java.util.Arrays.asList(RentHouseConstants.facilityIconKeys).indexOf(facility.facilityName);
            box.setText(index >= 0 ? getString(RentHouseUtils.facilityNames[index]) : facility.facilityName);
            box.setChecked(facility.canUse);
            binding.facilitiesLayout.addView(box);
        }
    }

    /** One row of the community's own parameters each; a required one must be filled to submit. */
    private void showParams(List<CommunityRentParamSnapshotBean> list) {
        // Keeps the posted list itself, so the watchers' edits land in the beans that are later
        // serialized.
        params = list;
        binding.customParamsLayout.removeAllViews();
        for (CommunityRentParamSnapshotBean param : list) {
            CommunityRentCustomParamsBinding row = CommunityRentCustomParamsBinding.inflate(LayoutInflater.from(this), binding.customParamsLayout, true);
            row.tvCommunityInputTitle.setText(param.getParamName());
            // INVISIBLE rather than GONE keeps the star's space, so the row layout does not shift
            // when the star is hidden.
            row.tvCommunityInputStar.setVisibility(param.getRequiredFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
            row.groupChoose.setVisibility(View.GONE);
            // Set before the watcher is added, so a prefilled value does not call setParamsValid
            // here.
            row.etCommunityInput.setText(param.getParamValue());
            // Writes the trimmed text into the bean, then checks all parameters again, not just
            // this one.
            watch(row.etCommunityInput, text -> {
                param.setParamValue(text);
                viewModel.setParamsValid(paramsFilled());
            });
        }
    }

    /**
     * An empty list, or one with no required entries, counts as filled. Typed spaces are trimmed
     * away, so spaces alone count as empty.
     */
    private boolean paramsFilled() {
        for (CommunityRentParamSnapshotBean param : params) {
            if (param.getRequiredFlag() == 1 && TextUtils.isEmpty(param.getParamValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the group opened last. Before any group opens, nothing is forwarded.
        if (opened != null) {
            opened.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the same last opened group.
        if (opened != null) {
            opened.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
