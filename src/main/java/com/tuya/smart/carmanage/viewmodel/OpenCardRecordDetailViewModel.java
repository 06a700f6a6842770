/*
 * Loads the detail of one card application and publishes it as a view bean through LiveData, and
 * lets the user cancel that application or open its card order web page. initFromIntent must run
 * first: it reads the block, parking lot and application ids, creates the converter and starts the
 * first load. loadDetail and cancelApply share one lazily built repository and the same three-id
 * guard, and a successful cancel triggers a reload. The card from the last successful load is kept
 * for building the order page link.
 */
package com.tuya.smart.carmanage.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.community.carmanage.domain.CarRecordDetail;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;

import unnamed.BlockConfig;
import unnamed.BundleKeys;
import unnamed.CarRecordConverter;
import unnamed.CarRecordViewBean;
import unnamed.CarRepository;
import unnamed.CancelRequest;
import unnamed.OpenCardRequest;
import unnamed.Router;

/**
 * 开卡状态Activity ViewModel
 */
public class OpenCardRecordDetailViewModel extends CommunityBaseViewModel {

    /**
     * Extra keys come from BundleKeys, while the application id is read with a literal key in
     * initFromIntent.
     */
    public static final String EXTRA_BLOCK_ID = BundleKeys.getBlockIdKey();
    public static final String EXTRA_PARKING_LOT_ID = BundleKeys.getParkingLotIdKey();

    // 数据定义
    private CarRepository carRepository;
    /**
     * Created in initFromIntent before the first load, because loadDetail's success callback uses
     * it to build the published bean.
     */
    private CarRecordConverter resultMapper;
    // -- 输入类型
    private String blockId;
    private String parkingLotId;
    private String cardApplyId;
    // -- 数据输出
    private MutableLiveData<CarRecordViewBean> mutableResult = new MutableLiveData<>();
    /**
     * Read-only view of mutableResult for observers.
     */
    public LiveData<CarRecordViewBean> result = mutableResult;
    /**
     * Assigned only when a load succeeds with a non-null detail; openCardOrderPage dereferences
     * it, so that page needs a completed load.
     */
    public CarRecordDetail monthlyCard;

    public OpenCardRecordDetailViewModel(Application application) {
        super(application);
    }

    /**
     * 解析配置信息
     *
     * @param intent 启动配置信息
     */
    public void initFromIntent(Intent intent) {
        if (intent != null) {
            this.blockId = intent.getExtras().getString(EXTRA_BLOCK_ID);
            this.parkingLotId = intent.getExtras().getString(EXTRA_PARKING_LOT_ID);
            this.cardApplyId = intent.getExtras().getString("card_apply_id");
        }
        // 创建数据转换器
        resultMapper = new CarRecordConverter();

        // 加载详情
        loadDetail();
    }

    /**
     * 跳转到月卡订单详情页
     * @param context 用于打开页面的上下文
     */
    public void openCardOrderPage(Context context) {
        // If no H5 host service is registered under this class name, nothing is opened.
        AbsCommunityH5HostService absCommunityH5HostService = (AbsCommunityH5HostService)ServiceRouter.getInstance().getService(AbsCommunityH5HostService.class.getName());
        if (absCommunityH5HostService != null) {
            absCommunityH5HostService.requestH5Host(new H5HostRefreshResultListener() {
                // The host is prefixed to the path, and the placeholders are filled in order:
                // blockId, the loaded card's parking lot id, its order id, and then this
                // ViewModel's parkingLotId as roomId.
                @Override
                public void onRefreshResult(H5HostRefreshResult h5Host) {
                    // 跳转详情页
                    String url = String.format(h5Host.getH5Host() + "/smart/car/v2/cardOrder?blockId=%s&parkingLotId=%s&monthlyCardOrderId=%s&roomId=%s",
                            blockId, monthlyCard.getParkingLot().getId(), monthlyCard.getMonthlyCardOrderId(), parkingLotId);
                    Router.open(context, url);
                }
            });
        }
    }

    /**
     * 取消申请
     */
    public void cancelApply() {
        // Any empty id makes this a silent no-op, with no loading state and no message.
        if (!TextUtils.isEmpty(blockId) && !TextUtils.isEmpty(parkingLotId) && !TextUtils.isEmpty(cardApplyId)) {
            if (carRepository == null) {
                // Built on first use with the current blockId and then reused by both cancelApply
                // and loadDetail.
                carRepository = new CarRepository(new BlockConfig(blockId));
            }
            CancelRequest request = new CancelRequest(blockId, parkingLotId, cardApplyId);
            // Both callbacks clear the loading flag, whether the request fails or succeeds.
            setLoading(true);
            carRepository.cancel(request, new ICommunityCarCallback() {
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    setLoading(false);
                    showNormalToast(errorMessage);
                }

                @Override
                public void onSuccess() {
                    // Reloading makes the published bean reflect the cancelled state.
                    setLoading(false);
                    // 取消成功之后执行刷新
                    loadDetail();
                }
            });
        }
    }

    // Internal ==============

    private void loadDetail() {
        // Uses the same guard as cancelApply, so no request is made until all three ids are set.
        if (!TextUtils.isEmpty(blockId) && !TextUtils.isEmpty(parkingLotId) && !TextUtils.isEmpty(cardApplyId)) {
            if (carRepository == null) {
                carRepository = new CarRepository(new BlockConfig(blockId));
            }
            OpenCardRequest request = new OpenCardRequest(blockId, parkingLotId, cardApplyId);
            setLoading(true);
            carRepository.openCard(request, new ICommunityCarResultCallback<CarRecordDetail>() {
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    setLoading(false);
                    // 展示错误提示
                    showNormalToast(errorMessage);
                }

                @Override
                public void onSuccess(CarRecordDetail t) {
                    // On a null detail, loading ends but nothing is posted and monthlyCard keeps
                    // its previous value.
                    setLoading(false);
                    // 转换数据填充
                    if (t != null) {
                        monthlyCard = t;
                        // postValue is used so the bean can be published even when the callback
                        // runs off the main thread.
                        mutableResult.postValue(resultMapper.buildCarRecordItem(t));
                    }
                }
            });
        }
    }
}
