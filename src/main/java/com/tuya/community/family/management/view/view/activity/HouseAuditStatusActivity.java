/*
 * Shows the outcome of a house audit. The presenter fills in an icon, title and description, plus
 * a retry button when the audit failed. A link-styled line of text lets the user contact the
 * property. onCreate finds the views before building the presenter and binding the buttons. The
 * presenter gets its house from the intent extras. Retry calls navigateToIdentify, the link calls
 * submitAudit, and back closes the screen.
 */
package com.tuya.community.family.management.view.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IAuditResultView;
import com.tuya.community.management.domain.House;

import unnamed.BaseActivity;
import unnamed.HouseAuditResultPresenter;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * @description: 房屋认证审核界面
 */

public class HouseAuditStatusActivity extends BaseActivity implements View.OnClickListener, IAuditResultView {

  private ImageView statusIcon;
  private TextView statusText;
  private TextView descText;
  private Button retryButton;
  private Button backButton;
  private TextView callPropertyText;

  private HouseAuditResultPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.family_management_activity_house_audit_status);
    setupToolbar();
    initViews();
    initPresenter();
    // Listeners are bound last, because they go on buttons that initViews looks up.
    bindListeners();
  }

  private void setupToolbar() {
    this.initToolbar();
    hideTitleBarLine();
    setDisplayHomeAsUpEnabled();
    setTitle(R.string.ty_community_family_management_audit_result_title);
  }

  protected void initViews() {
    statusIcon = findViewById(R.id.iv_audit_status);
    statusText = findViewById(R.id.tv_audit_status);
    descText = findViewById(R.id.tv_audit_status_desc);
    retryButton = findViewById(R.id.btn_audit_retry);
    backButton = findViewById(R.id.btn_audit_back);
    callPropertyText = findViewById(R.id.tv_call_property);
    String callPropertTxt = getResources().getString(R.string.ty_family_house_audit_contact_property);
    // One ClickableSpan covers the whole string, so a tap anywhere on the text calls the
    // presenter.
    Spannable sp = Spannable.Factory.getInstance().newSpannable(callPropertTxt);
    sp.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // The presenter is built in initPresenter, which runs right after this method and before
        // any tap can arrive.
        presenter.submitAudit();
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Sets the color and underline itself after the default link drawing runs.
        ds.setColor(getResources().getColor(R.color.family_management_property_call));
        ds.setUnderlineText(true);
      }

    }, 0, callPropertTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    // The highlight is ARGB with alpha 0, so a tap leaves no colored highlight.
    callPropertyText.setHighlightColor(Color.parseColor("#00000000"));
    callPropertyText.setText(sp);
    // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
    callPropertyText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * The house comes from one of two sources. The add-member flow sends project_id and
   * room_user_id, and a House is built from them. Other callers
   * pass a parcelable under "param_house". If neither gives a house, the presenter gets none.
   */
  protected void initPresenter() {
    presenter = new HouseAuditResultPresenter(this);
    if (getIntent() != null) {
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
        House house = null;
        // getBoolean defaults to false, so extras without is_add_member take the param_house path.
        if (bundle.getBoolean("is_add_member", false)) {
          String projectId = bundle.getString("project_id");
          String roomUserId = bundle.getString("room_user_id");
          house = new House();
          house.setProjectId(projectId);
          house.setRoomUserId(roomUserId);
        } else {
          house = bundle.getParcelable("param_house");
        }
        if (house != null) {
          presenter.setHouse(house);
        }
      }
    }
  }

  protected void bindListeners() {
    backButton.setOnClickListener(this);
    retryButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Reports the click to the view tracker before handling it.
    ViewTrackerAgent.onClick(v);
    int viewId = v.getId();
    if (viewId == R.id.btn_audit_back) {
      finish();
    } else if (viewId == R.id.btn_audit_retry) {
      presenter.navigateToIdentify();
    }
  }

  @Override
  public void showAuditStatus(boolean failed, String title, String description) {
    // The icon always shows. An empty title or description hides its text view, and the failed
    // flag picks both the retry button and the icon.
    statusIcon.setVisibility(View.VISIBLE);
    statusText.setText(title);
    statusText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    descText.setText(description);
    descText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
    statusIcon.setImageResource(failed ? R.drawable.ic_house_audit_status_failed : R.drawable.ic_house_audit_status_success);
  }

  @Override
  public void dialPhone(String phone) {
    // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phone);
    intent.setData(data);
    startActivity(intent);
  }

  @Override
  public void showApplyResult(Bundle bundle) {
    Intent intent = new Intent();
    intent.putExtras(bundle);
    // Routes to the enter-house apply flow with the presenter's bundle, then finishes so back does
    // not return to this result.
    Router.route(new RouteRequest(this, "tysh_family_enter_house_apply").putExtras(bundle));
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Detaches the view so the presenter stops calling this activity once it is destroyed.
      presenter.detachView();
    }
  }

  @Override
  public String getPageName() {
    return getLocalClassName();
  }
}
