/*
 * Hook that receives the API responses for a home, by id, and returns the list to use in their
 * place.
 */
package com.tuya.smart.modify.runnable;

import com.tuya.smart.android.network.bean.ApiResponeBean;

import java.util.ArrayList;

public interface IHomeDetailResponseInterceptor {
    ArrayList<ApiResponeBean> interceptResponses(long homeId, ArrayList<ApiResponeBean> responses);
}
