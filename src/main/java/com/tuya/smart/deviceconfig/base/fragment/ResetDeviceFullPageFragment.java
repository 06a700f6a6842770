/*
 * Shows a one-page reset guide for the first link mode of the current device: step text, a playing
 * GIF, an optional video and a confirmation checkbox that gates the Next button. The views are
 * wired in onViewCreated. Every text and URL comes from the presenter supplied by
 * ResetGuideProvider, keyed by linkModeType. The switch-step control either calls onSwitchStep
 * when the presenter has steps or opens the presenter's help URL when it has none, and Next moves
 * the flow to step 4.
 */
package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.deviceconfig.R;
import com.tuya.smart.deviceconfig.base.activity.ConfigPlayVideoActivity;
import com.tuya.smart.deviceconfig.viewutil.GifPlayView;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.ConfigDataHolder;
import unnamed.ConfigStepNavigator;
import unnamed.ResetGuidePresenter;
import unnamed.ResetGuideProvider;
import unnamed.WebPageLauncher;

public class ResetDeviceFullPageFragment extends BaseFragment {


    private ImageView videoView;
    private CheckBoxWithAnim checkBox;
    private TextView switchStepView;
    private TextView stepView, confirmDescView;
    private TextView nextButton;
    private ImageView switchStepIcon;
    private TextView titleView;
    private GifPlayView gifView;
    private LinearLayout checkBoxLayout;
    private ResetGuidePresenter resetPresenter;
    private boolean hasSwitchStep;
    private int linkModeType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.config_fragment_reset_device_full_page, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


    private void initViews(View view) {

        titleView = view.findViewById(R.id.tvTitle);
        gifView = view.findViewById(R.id.gifPlayView);
        switchStepView = view.findViewById(R.id.tvSwitchStep);
        checkBox = view.findViewById(R.id.checkbox);
        confirmDescView = view.findViewById(R.id.tvConfirmDesc);
        nextButton = view.findViewById(R.id.tvNext);
        stepView = view.findViewById(R.id.tvStep);
        videoView = view.findViewById(R.id.ivVideo);
        switchStepIcon = view.findViewById(R.id.ivSwitchStep);
        checkBoxLayout = view.findViewById(R.id.llCheckBox);

        //全屏或多步模式初始化数据
        resetPresenter = ResetGuideProvider.Companion.getPresenter();
        // Only the first link mode type is used, so the device bean must have at least one entry,
        // or get(0) throws.
        linkModeType = ConfigDataHolder.getDeviceBean().getLinkModeTypes().get(0);
        stepView.setText(resetPresenter.getStepDesc(linkModeType));
        gifView.setSource(resetPresenter.getGifUrl(linkModeType));
        confirmDescView.setText(resetPresenter.getConfirmDesc(linkModeType));
        gifView.play();
        // isEmpty is called directly, so getSteps must return a non-null list here. A non-empty
        // list means the switch-step control leads to the step flow rather than to help.
        hasSwitchStep = !resetPresenter.getSteps(linkModeType).isEmpty();

        stepView.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for both null and "", so a missing video URL hides the video
        // icon. Any other URL leaves it as the layout defines it.
        if (TextUtils.isEmpty(resetPresenter.getVideoUrl(linkModeType))) {
            videoView.setVisibility(View.GONE);
        }

        // With no steps, the control's text becomes the reset-help label. With steps, it keeps the
        // layout text.
        if (!hasSwitchStep) {
            switchStepView.setText(getString(R.string.ty_activator_reset_device_help));
        }

        switchStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener reports the click to the tracker before handling it.
                ViewTrackerAgent.onClick(v);
                if (hasSwitchStep){
                    onSwitchStep();
                }else {
                    openUrl(resetPresenter.getHelpUrl(linkModeType));
                }

            }
        });

        switchStepIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onSwitchStep();
            }
        });

        checkBox.setOnCheckedChangeListener(new CheckBoxWithAnim.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxWithAnim checkBox, boolean isChecked) {
                // Next is enabled only while the box is checked. Its state before the first change
                // comes from the layout.
                nextButton.setEnabled(isChecked);
            }
        });


        confirmDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Tapping the description toggles the checkbox the same way tapping the
                // surrounding row does.
                checkBox.setChecked(!checkBox.isChecked(), true);
            }
        });

        checkBoxLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                checkBox.setChecked(!checkBox.isChecked(), true);

            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Opens the video player with the presenter's video URL and also passes the GIF
                // view.
                ConfigPlayVideoActivity.Companion.start(getActivity(), resetPresenter.getVideoUrl(linkModeType), gifView);
            }

        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Confirming the reset moves the configuration flow to step 4.
                ConfigStepNavigator.gotoStep(getActivity(), 4);
            }
        });

    }

    private void openUrl(String url) {
        WebPageLauncher.open(getContext(), url, "");
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    private void onSwitchStep() {

    }
}
