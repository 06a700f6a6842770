/*
 * Shows a "device not found" hint whose text ends in a clickable link. The link reports taps
 * through DeviceStateClick, which is held only when the hosting context implements it. The view is
 * inflated in onCreateView, then initViews finds the description view and setupDescText fills it
 * with a styled, clickable span.
 */
package com.tuya.smart.deviceconfig.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.deviceconfig.R;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

public class DeviceNotFoundFragment extends BaseFragment {

    private DeviceStateClick stateClickListener;

    private TextView stateDescView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // the page hosting it answers the link
        if (context instanceof DeviceStateClick) {
            stateClickListener = (DeviceStateClick) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bluescan_device_not_find, container, false);
        initViews(view);
        return view;
    }


    private void initViews(View view) {

        stateDescView = view.findViewById(R.id.tvDeviceStateDesc);
        setupDescText();
    }


    /**
     * Joins the description and the link text into one builder so that the two spans cover
     * adjacent ranges. For example, a 20-character description and an 8-character link give a grey
     * span over 0 to 20 and a clickable span over 20 to 28.
     */
    private void setupDescText() {
        String descStr = getString(R.string.ty_activator_reset_guide_text1);
        String linkText = getString(R.string.ty_activator_reset_guide_text1_link);
        int descLen = descStr.length();
        int linkLen = linkText.length();
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append(descStr);
        spBuilder.append(linkText);
        spBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.config_495054)), 0, descLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Paints the link in the link color without an underline. A tap does nothing when the host
        // does not implement DeviceStateClick, because stateClickListener then stays null.
        spBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_1989FA));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (stateClickListener != null) {
                    stateClickListener.onLinkClick();
                }
            }
        }, descLen, descLen + linkLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never receive taps. The transparent
        // highlight hides the tinted background that would otherwise flash over the link on press.
        stateDescView.setMovementMethod(LinkMovementMethod.getInstance());
        stateDescView.setHighlightColor(Color.TRANSPARENT);
        stateDescView.setText(spBuilder);

    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public interface DeviceStateClick {
        void onLinkClick();
    }
}
