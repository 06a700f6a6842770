/*
 * Screen showing the user's own evaluation of a work order. onCreate inflates the views and sets
 * the two star ratings, then asks the community SDK for the order detail using the project_id and
 * service_no_id launch extras. A successful reply is converted by TramFormData into a
 * WorkOrderBean and passed to bindWorkOrder. A failure shows the returned message in a dialog.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.TramFormData;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.BaseActivity;

public class MyEvaluationActivity extends BaseActivity {

    private TextView nickNameView;
    private TextView orderTimeView;

    private SimpleDraweeView headPicView;

    private TextView evaluationContentView;
    private RecyclerView evaluationPicsView;

    private RelativeLayout replyLayout;
    private TextView estateReplyTimeView;
    private TextView estateReplyContentView;

    /**
     * Star rows for speed and quality; initViews fills them with fixed scores of 4.0 and 3.0.
     */
    StarLinearLayout speedRatingLayout;
    StarLinearLayout qualityRatingLayout;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);

        initViews();

        loadOrderDetail();

        setTitle(R.string.work_order_my_evaluation);
    }

    private void initViews() {
        initToolbar();
        setTitle(R.string.work_order_my_evaluation);
        setDisplayHomeAsUpEnabled();
        nickNameView = findViewById(R.id.tv_nick_name);
        orderTimeView = findViewById(R.id.tv_order_time);

        headPicView = findViewById(R.id.iv_head_pic);

        evaluationContentView = findViewById(R.id.tv_evaluation_content);
        evaluationPicsView = findViewById(R.id.rv_evaluation_pics);

        estateReplyTimeView = findViewById(R.id.tv_estate_reply_time);
        estateReplyContentView = findViewById(R.id.tv_estate_reply_content);
        replyLayout = findViewById(R.id.rl_reply);

        qualityRatingLayout = findViewById(R.id.rb_quality);
        speedRatingLayout = findViewById(R.id.rb_speed);

        speedRatingLayout.setScore(4.0F);
        qualityRatingLayout.setScore(3.0F);
    }

    private void loadOrderDetail() {
        // Both ids are read as string extras; a missing extra is passed on to getOrderDetail as
        // null.
        String projectId = getIntent().getStringExtra("project_id");
        String orderId = getIntent().getStringExtra("service_no_id");
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getOrderDetail(projectId, orderId, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The result arrives as an Object and is cast to the detail bean; any other type
                // would throw ClassCastException here.
                TuyaCommunityWorkOrderDetailBean bean = (TuyaCommunityWorkOrderDetailBean) o;
                onDetailLoaded(bean);
            }

            @Override
            public void onFailure(String s, String s1) {
                // The dialog has an empty title and the second callback argument as its message;
                // the confirm handler is empty, so no reload is attempted.
                FamilyDialogUtils.showConfirmAndCancelDialog(MyEvaluationActivity.this, "", s1, new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {

                    }
                });
            }

            // Declared inside the anonymous callback, so only onSuccess reaches it; it converts
            // the SDK bean to the module's WorkOrderBean before binding.
            public void onDetailLoaded(TuyaCommunityWorkOrderDetailBean bean) {
                WorkOrderBean workOrderData = TramFormData.transformToWorkOrderBean(bean);
                bindWorkOrder(workOrderData);
            }
        });
    }

    private void bindWorkOrder(final WorkOrderBean workOrderData) {
    }
}
