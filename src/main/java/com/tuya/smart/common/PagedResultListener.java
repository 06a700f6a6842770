/*
 * Collects node ids page by page for a MeshNodeAllocator. Each successful page is appended to the
 * owner's nodeIds, and the next request is started through allocateNodes with the offset advanced.
 * An empty page or a failed request is reported through the owner's callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class PagedResultListener implements Business.ResultListener {
    public final MeshNodeAllocator owner;
    public final String listKey;
    public final int offset;
    public final int pageSize;

    public PagedResultListener(MeshNodeAllocator owner, String listKey, int offset, int pageSize) {
        this.owner = owner;
        this.listKey = listKey;
        this.offset = offset;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object object, String str) {
        ArrayList arrayList = (ArrayList) object;
        this.owner.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object object, String str) {
        ArrayList arrayList = (ArrayList) object;
        // An empty page is reported as a server error instead of ending the paging quietly.
        if (arrayList.size() == 0) {
            this.owner.callback.onError("error", "server error");
        } else {
            ArrayList nodeIds = this.owner.nodeIds;
            nodeIds.addAll(arrayList);
            // The offset grows by the number of ids received, not by pageSize, e.g. offset 0 with
            // 7 ids received asks next from 7.
            this.owner.allocateNodes(this.listKey, this.offset + arrayList.size(), this.pageSize);
        }
    }
}
