/*
 * Shows one work order in full: a status header, the content, photos, the reservation time, the
 * order number and a progress timeline, with copy, back and discard actions. onCreate reads the
 * ids and the initial status from the intent, builds three presenters with this activity as their
 * view, styles the header from that status, wires both lists and requests the detail. Presenter
 * callbacks drive the rest: showOrderDetail rebinds everything and restyles the header from the
 * loaded status, and a successful evaluation or discard triggers another loadDetail. orderBean
 * keeps the last loaded order for the preview and discard handlers.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.adapter.WorkOrderListImageAdapter;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderDetailInitBean;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderDetailView1;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderInvalidView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.Router;
import unnamed.DensityUtils;
import unnamed.WorkOrderProgressAdapter;
import unnamed.WorkOrderProgressPresenter;
import unnamed.WorkOrderEvaluatePresenter;
import unnamed.WorkOrderDiscardPresenter;
import unnamed.TimeFormatter;
import unnamed.GridSpacingItemDecoration2;
import unnamed.ViewClickUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.BaseActivity;
import unnamed.ActivityNavigator;

public class WorkOrderDetailActivity1 extends unnamed.BaseActivity implements View.OnClickListener,IWorkOrderDetailView1 ,IWorkOrderEvaluateView, IWorkOrderInvalidView{
    /**
     * Read once from the launch intent in readArguments, and every reload uses these same ids.
     */
    private String projectId;
    private String workOrderId;
    private String orderStatus;
    private TextView orderStatusView,orderNameView,orderDescView,orderLocationView,orderTimeView,orderTimeTipView,orderNumTipView ,orderLocationTipView,orderNumView,copyOrderNumView,titleBarRightView;
    private FrameLayout middleLayout,topLayout;
    private LinearLayout topContainer;
    private RecyclerView orderPicsView,orderProgressView;
    private ImageView titleBarBackView;

    private WorkOrderProgressPresenter detailPresenter;
    private WorkOrderEvaluatePresenter operationPresenter;
    private WorkOrderDiscardPresenter invalidPresenter;
    private WorkOrderProgressAdapter progressAdapter;

    private WorkOrderListImageAdapter imageAdapter;

    /**
     * Stays null until the first showOrderDetail callback. Images only appear after it is set,
     * because setImages is called only in bindOrderDetail.
     */
    private WorkOrderBean orderBean;
    @Override
    public void initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0, false, false);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. The three strings become
     * extras under the keys that readArguments reads back.
     */
    public static void start(Context context,String projectId,String workOrderId,String status){
        Intent intent=new Intent(context, WorkOrderDetailActivity1.class);
        intent.putExtra("projectId",projectId);
        intent.putExtra("workOrderId",workOrderId);
        intent.putExtra("orderStatus",status);
        ActivityNavigator.navigate((Activity) context,intent,0,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_detail1);
        // Order matters here. The presenters must exist before initViews, because bindStatusStyle
        // asks detailPresenter for the style bean. initProgressList also hands progressAdapter to
        // detailPresenter before the first load is requested.
        readArguments();
        initPresenters();
        initViews();
        bindClickListeners();
        initProgressList();
        loadOrderDetail();

    }

    /**
     * A missing extra comes back as null, and orderStatus is used straight away to style the
     * header before any detail has loaded.
     */
    private void readArguments(){
        projectId=getIntent().getStringExtra("projectId");
        workOrderId=getIntent().getStringExtra("workOrderId");
        orderStatus=getIntent().getStringExtra("orderStatus");
    }

    /**
     * 初始化View
     */
    private void initViews() {
        middleLayout=findViewById(R.id.fl_middle);
        topLayout= findViewById(R.id.fl_top);

        orderStatusView = findViewById(R.id.tv_order_status);
        orderNameView = findViewById(R.id.tv_work_order_name_tip);
        orderDescView = findViewById(R.id.tv_work_order_desc);
        orderPicsView = findViewById(R.id.rv_order_pics);
        orderLocationView = findViewById(R.id.tv_order_location);
        orderTimeView = findViewById(R.id.tv_order_time);
        orderTimeTipView = findViewById(R.id.tv_order_time_tip);
        orderLocationTipView = findViewById(R.id.tv_order_location_tip);
        orderNumTipView = findViewById(R.id.tv_order_num_tip);
        orderNumView = findViewById(R.id.tv_order_num);
        copyOrderNumView = findViewById(R.id.tv_copy_order_num);
        orderProgressView = findViewById(R.id.rv_order_progress);
        topContainer = findViewById(R.id.ll_top_container);
        titleBarBackView=findViewById(R.id.iv_title_bar_back);
        titleBarRightView=findViewById(R.id.tv_title_bar_right);
        // Each tip label is the localized string with a full-width colon appended.
        orderTimeTipView.setText(getResources().getString(R.string.ty_community_work_order_detail_reserve_time)+"：");
        orderLocationTipView.setText(getResources().getString(R.string.ty_community_work_order_detail_address)+"：");
        orderNumTipView.setText(getResources().getString(R.string.ty_community_work_order_detail_order_number)+"：");
        View viewStatusBar=findViewById(R.id.view_status_bar);
        // On API 23 and above the spacer view takes the system status bar height as its height; on
        // older versions it keeps its size from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            viewStatusBar.setLayoutParams(lp);
        }
        bindStatusStyle(orderStatus);
    }

    /**
     * Called first with the status from the intent and again with each loaded order's status, so
     * the header can change after a reload. The presenter maps the status to a bean that holds
     * colour, background and icon resource ids, the label string id and whether the title-bar
     * cancel action is shown.
     */
    private void bindStatusStyle(String status){

        WorkOrderDetailInitBean detailInitBean = detailPresenter.createInitBean(status);

        topContainer.setBackgroundColor(getResources().getColor(detailInitBean.topBackground));
        topLayout.setBackgroundColor(getResources().getColor(detailInitBean.topBackground));
        middleLayout.setBackgroundResource(detailInitBean.middleBackground);
        orderStatusView.setText(getResources().getString(detailInitBean.statusName));
        orderStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(detailInitBean.statusIcon), null, null, null);
        titleBarRightView.setVisibility(detailInitBean.showCancle?View.VISIBLE:View.GONE);
    }
    /**
     * 初始化Presenters
     */
    private void initPresenters() {
        // Each presenter receives this activity as both context and view callback. Only the
        // evaluate presenter gets the ids up front; the others receive them with each call.
        detailPresenter = new WorkOrderProgressPresenter(this,this);
        operationPresenter = new WorkOrderEvaluatePresenter( this,this);
        invalidPresenter = new WorkOrderDiscardPresenter(this,this);
        operationPresenter.setIds(projectId, workOrderId);
    }

    /**
     * 绑定点击事件监听
     */
    private void bindClickListeners() {
        ViewClickUtils.setOnClickListener(copyOrderNumView, this);
        ViewClickUtils.setOnClickListener(titleBarBackView,this);
        ViewClickUtils.setOnClickListener(titleBarRightView,this);
    }

    /**
     * 初始化进度列表
     */
    private void initProgressList() {
        // Photos scroll horizontally with a 4dp gap converted to pixels. A tap opens the preview
        // route with every attachment URL of the loaded order and the tapped index.
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        orderPicsView.setLayoutManager(manager);
        imageAdapter = new WorkOrderListImageAdapter(this, R.layout.item_work_order_list_image);
        orderPicsView.setAdapter(imageAdapter);
        orderPicsView.addItemDecoration(new unnamed.GridSpacingItemDecoration2(0, DensityUtils.dip2px(this,4.0F),false));
        imageAdapter.setOnImageClickListener(new WorkOrderListImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("data_preview_data", (ArrayList<String>) orderBean.getAttachments());
                bundle.putBoolean("data_show_page",true);
                bundle.putInt("data_current_position", position);
                unnamed.Router.open(unnamed.Router.buildUrl(WorkOrderDetailActivity1.this,"community_choose_pic_preview",bundle));
            }
        });

        // The progress adapter holds both the detail and the evaluate presenter, and
        // detailPresenter in turn is given the adapter.
        orderProgressView.setLayoutManager(new LinearLayoutManager(this));
        progressAdapter = new WorkOrderProgressAdapter(this, detailPresenter,operationPresenter);
        orderProgressView.setAdapter(progressAdapter);
        detailPresenter.setAdapter(progressAdapter);
    }

    private void loadOrderDetail(){
        detailPresenter.loadDetail(projectId,workOrderId);
    }
    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Copy takes whatever text orderNumView shows, which is the service order id once the
        // detail has loaded. Discard does nothing until a detail has loaded, and it uses the
        // loaded order's id and status rather than the values from the intent.
        if (v.getId()==R.id.tv_copy_order_num){
            detailPresenter.copyOrderNum(orderNumView.getText().toString());
        }else if (v.getId()==R.id.iv_title_bar_back){
            onBackPressed();
        }else if (v.getId()==R.id.tv_title_bar_right){
            if (orderBean==null) return;
            invalidPresenter.confirmDiscard(projectId,orderBean.getServiceOrderId(),orderBean.getStatus());
        }

    }

    @Override
    public void showOrderDetail(WorkOrderBean bean) {
        bindOrderDetail(bean);
    }

    @Override
    public void showToast(String code, String error) {
        ToastUtils.showErrorToast(this,error);
    }

    @Override
    public void onEvaluateSuccess() {
        // After a successful evaluation the whole detail is reloaded, so the status and the
        // timeline are refreshed together.
        ToastUtils.showSuccessToast(this,getResources().getString(R.string.ty_community_work_order_comment_success));
        detailPresenter.loadDetail(projectId,workOrderId);
    }

    @Override
    public void showErrorDialog(String status, String msg) {
        // Shows a message dialog whose confirm label is the got-it string. Both callbacks only
        // return true and take no other action.
        FamilyDialogUtils.showConfirmAndCancelDialog(WorkOrderDetailActivity1.this, msg, "", getResources().getString(R.string.got_it),"", new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {
                return true;
            }

            @Override
            public boolean onConfirm(Object o) {
                return true;
            }
        });
    }

    @Override
    public void onInvalidResult(boolean status) {
        // Only a successful discard reloads; a failed one leaves the screen unchanged.
        if (status){
            detailPresenter.loadDetail(projectId,workOrderId);
        }
    }

    @Override
    public void showInvalidDialog(String status, String msg) {
        FamilyDialogUtils.showConfirmAndCancelDialog(WorkOrderDetailActivity1.this, msg, "", getResources().getString(R.string.got_it),"", new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {

                return true;
            }

            @Override
            public boolean onConfirm(Object o) {

                return true;
            }
        });
    }

    //绑定订单详情数据
    private void bindOrderDetail(WorkOrderBean bean){
        // A null bean is ignored and the data already on screen stays bound.
        if (bean==null) return;
        orderBean=bean;
        bindStatusStyle(orderBean.getStatus());
        orderNameView.setText(bean.getCategoryString());
        orderDescView.setText(bean.getOrderContent());
        orderLocationView.setText(bean.getRoomAddress());
        // The time row shows only when both ends are positive. The start is formatted with date
        // and time and the end with hour and minute only, joined by a tilde.
        if(bean.getExpireStartDate() > 0 && bean.getExpireEndDate() > 0){
            orderTimeView.setVisibility(View.VISIBLE);
            orderTimeTipView.setVisibility(View.VISIBLE);
            orderTimeView.setText(TimeFormatter.formatDateTime(bean.getExpireStartDate())+"~"+ TimeFormatter.formatHourMinute(bean.getExpireEndDate()));
        }else{
            orderTimeView.setVisibility(View.GONE);
            orderTimeTipView.setVisibility(View.GONE);
        }
        orderNumView.setText(bean.getServiceOrderId());
        imageAdapter.setImages(bean.getAttachments(), "");
        List<WorkOrderProgressBean> list=orderBean.getOperationLogList();
        // With no operation log the method returns early, so the timeline keeps whatever list it
        // had before.
        if (list==null||list.isEmpty()){
            return;
        }else{
            // For a cancelled or discarded order, every log entry is marked cancelled before the
            // list is handed over.
            if (orderBean.getStatus().equals("Cancelled")||orderBean.getStatus().equals("Discarded")){
                for (WorkOrderProgressBean bean1:list){
                    bean1.setCancled(true);
                }
            }
            // For a completed or closed order only the last log entry is checked. The evaluation
            // dialog opens on each load until that last entry is a revisit.
            if (orderBean.getStatus().equals("Completed")||orderBean.getStatus().equals("Closed")){
                WorkOrderProgressBean progressBean=list.get(list.size()-1);
                if (!progressBean.getOperationType().equals("revisit")) {
                    //有评论则不再弹出
                    operationPresenter.showEvaluateDialog(-1);
                }
            }
            detailPresenter.setProgressList(list);
        }

    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform dimension status_bar_height by name in the android package and
        // returns its size in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    @Override
    public String getPageName() {
        return "WorkOrderDetailActivity1";
    }

}
