/*
 * Visitor management API: visitor info, QR code data and car status are looked up by business id,
 * new visitor ids are generated for a unit, and visitor records are paged, with each result
 * returned through a callback.
 */
package com.tuya.community.android.visitor.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visitor.bean.CarQueryBean;
import com.tuya.community.android.visitor.bean.VisitorInfoBean;
import com.tuya.community.android.visitor.bean.VisitorRecordListBean;
import com.tuya.community.android.visitor.bean.VisitorResponseBean;

import java.util.Map;

/**
 * 访客管理
 */
public interface ITuyaCommunityVisitor {

    void getVisitorInfo(String businessId, ITuyaCommunityResultCallback<VisitorResponseBean> callback);
    void getVisitorQRCodeInfo(String businessId, ITuyaCommunityResultCallback<Map<String, String>> callback);
    void getVisitorHasCar(String businessId, ITuyaCommunityResultCallback<CarQueryBean> callback);

    void onDestroy();

    void generateVisitorId(String unitId,String voucherType , VisitorInfoBean visitorInfoBean, final ITuyaCommunityResultCallback<Map<String, String>> callback);

    /**
     * Records are filtered by keyword, start time and type, and fetched one page at a time by page
     * number and page size.
     */
    void getVisitorRecordList(String keyWord,String startTime, int type, int pageNo, int pageSize, final ITuyaCommunityResultCallback<VisitorRecordListBean> callback);
}
