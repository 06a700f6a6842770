/*
 * Shows the reset guide as a sequence of step pages for the device's first link mode, with an
 * indicator that follows the current page. The pager and indicator are set up in onViewCreated,
 * and only when the presenter returns a non-empty step list. Callers move between pages with
 * previousStep and nextStep, which both go through moveStep.
 */
package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean;
import com.tuya.smart.deviceconfig.R;
import com.tuya.smart.deviceconfig.viewutil.CustomViewPager;
import com.tuya.smart.deviceconfig.viewutil.StepIndicator;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.List;

import unnamed.ConfigDataHolder;
import unnamed.ResetGuidePresenter;
import unnamed.ResetGuideProvider;
import unnamed.ResetStepPagerAdapter;

public class ResetDeviceMutiStepFragment extends BaseFragment {


    private CustomViewPager stepPager;
    private StepIndicator stepIndicator;
    private ResetStepPagerAdapter stepAdapter;
    private ResetGuidePresenter resetPresenter;
    private int linkModeType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.config_fragment_reset_device_step_container, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


    private void initViews(View view) {

        stepPager = view.findViewById(R.id.mViewPager);
        stepIndicator = view.findViewById(R.id.mStepIndicator);

        resetPresenter = ResetGuideProvider.Companion.getPresenter();
        // As in the full-page guide, the device must have at least one link mode type, and only
        // the first is used.
        linkModeType = ConfigDataHolder.getDeviceBean().getLinkModeTypes().get(0);
        List<LinkModeStepBean> stepBeanList = resetPresenter.getSteps(linkModeType);
        // On a null or empty list no adapter is set, which turns later moveStep calls into no-ops.
        if (stepBeanList != null && !stepBeanList.isEmpty()) {
            stepAdapter = new ResetStepPagerAdapter(getChildFragmentManager(), stepBeanList, resetPresenter.getVideoUrl(linkModeType),linkModeType);
            stepPager.setAdapter(stepAdapter);
            stepPager.setPagingEnabled(false);
            // Keeping as many offscreen pages as there are steps keeps every step page alive while
            // moving, so none is rebuilt.
            stepPager.setOffscreenPageLimit(stepBeanList.size());
            // The indicator has one mark per step. onPageSelected keeps it in line with the pager:
            // moving from page 0 to page 1 selects mark 1.
            stepIndicator.setCount(stepBeanList.size());
            stepPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    stepIndicator.setSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    public void previousStep() {
        moveStep(false);
    }


    private void moveStep(boolean isMovingNext) {
        // Guards against calls made when no steps were loaded and the pager has no adapter.
        if (stepPager.getAdapter() == null) return;
        // 下一页
        if (isMovingNext)
            stepPager.setCurrentItem(stepPager.getCurrentItem() + 1);
            // 上一页
        else
            stepPager.setCurrentItem(stepPager.getCurrentItem() - 1);
    }


    public void nextStep() {
        moveStep(true);
    }


    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
