/*
 * Shows a generated visitor pass. onCreate builds the presenter and registers this activity as its
 * view, then reads the "visitor_id" extra, shows a loading dialog and asks the presenter for the
 * QR content and the visitor details. The presenter answers through showQrCode and
 * showVisitorInfo, which fill the image and text fields. The send button starts at half opacity
 * and only responds once non-empty QR content has arrived; its clicks then go to the presenter.
 */
package com.tuya.community.visitor.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.VisitorResponseBean;
import com.tuya.community.base.utils.QrCodeUtil;
import com.tuya.community.visitor.view.DateFormatter;
import com.tuya.community.visitor.view.IVisitorQRInfoView;

import unnamed.BaseActivity;
import unnamed.AnimationUtil;
import unnamed.LoadingDialogUtils;
import unnamed.VisitorQRInfoPresenter;

public class VisitorQRInfoActivity extends BaseActivity implements View.OnClickListener, IVisitorQRInfoView {
    ImageView qrCodeImage;
    TextView titleText;
    TextView addressText;
    TextView visitTimeText;
    TextView endTimeText;
    TextView faceStatusText;
    TextView carNumText;
    TextView sendButton;
    VisitorQRInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_visitor_qrinfo_activity);
        presenter = new VisitorQRInfoPresenter(this);
        presenter.setVisitorView(this);
        this.initToolbar();
        initViews();
        // Views must exist before loading starts, since the presenter's callbacks write into them.
        loadVisitorInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.onDestroy();
        }
    }

    private void loadVisitorInfo() {
        // A missing extra gives a null id, which is passed to the presenter unchanged.
        String visitorId = getIntent().getStringExtra("visitor_id");
        presenter.setVisitorId(visitorId);
        LoadingDialogUtils.showLoading(this);
        presenter.loadQrCode();
        presenter.loadVisitorInfo();
    }

    private void initViews() {
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.gray_5));
        qrCodeImage = findViewById(R.id.iv_qrcode);
        titleText = findViewById(R.id.tv_visitor_info_title);
        addressText = findViewById(R.id.tv_visite_address);
        visitTimeText = findViewById(R.id.tv_visite_time);
        endTimeText = findViewById(R.id.tv_end_time);
        faceStatusText = findViewById(R.id.tv_face_input_switch_status);
        carNumText = findViewById(R.id.tv_car_number);
        sendButton = findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        // Half opacity serves as the disabled state: onClick ignores taps until showQrCode sets
        // alpha to 1.
        sendButton.setAlpha(0.5f);
    }

    private void renderQrCode(String qrCode) {
        try {
            // The bitmap side is 179 dp converted to pixels; any encoding failure is printed and
            // leaves the image as it was.
            Bitmap qrCodeBitmap = QrCodeUtil.encodeQrCode(qrCode, AnimationUtil.dpToPx(this, 179.0F));
            qrCodeImage.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void showQrCode(String QRContent) {
        // Empty or null content leaves the button dimmed and draws no image.
        if (!TextUtils.isEmpty(QRContent)) {
            sendButton.setAlpha(1f);
            renderQrCode(QRContent);
        }
    }

    @Override
    public void showVisitorInfo(VisitorResponseBean visitorResponseBean) {
        faceStatusText.setText(visitorResponseBean.getFaceImageStatus());
        addressText.setText(visitorResponseBean.getRoomAddress());
        // Visit time and end time use the same yyyy-MM-dd HH:mm pattern; effectiveTime supplies
        // the end time.
        final String visitDate = DateFormatter.formatDate(visitorResponseBean.getVisitorTime(), "yyyy-MM-dd HH:mm");
        final String endDate = DateFormatter.formatDate(visitorResponseBean.getEffectiveTime(), "yyyy-MM-dd HH:mm");
        visitTimeText.setText(visitDate);
        endTimeText.setText(endDate);
        // Gender picks both the honorific and the pronoun; since getGender returns only MALE or
        // FEMALE, any sex other than 1 gets the madam forms.
        String genderString = getString(visitorResponseBean.getGender() == Gender.MALE ? R.string.ty_community_visitor_sir
                : R.string.ty_community_visitor_madam);
        String sex = visitorResponseBean.getGender() == Gender.MALE ? "他" : "她";

        // The title format takes four arguments in this order: name, honorific, project name,
        // pronoun.
        titleText.setText(String.format(getString(R.string.ty_community_visitor_info_title),
                visitorResponseBean.getName(), genderString, visitorResponseBean.getProjectName(), sex));
        // An expired pass, expire == 0, relabels the button as visit again; otherwise it reads
        // send.
        sendButton.setText(getString(visitorResponseBean.isExpired() ? R.string.ty_community_visitor_visite_again
                : R.string.ty_community_visitor_send));
        // An empty car number leaves the text from the layout in place.
        if (!TextUtils.isEmpty(visitorResponseBean.getCarNum())) {
            carNumText.setText(visitorResponseBean.getCarNum());
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.tv_send) {
            // Comparing floats exactly works here because this class only ever sets alpha to 0.5f
            // or 1f.
            if (v.getAlpha() != 1.0f) {
                return;
            }
            presenter.onQrClicked();
        }
    }
}
