/*
 * Sends four asynchronous category requests through the inherited Business request helpers. No
 * method returns a value; each one delivers its outcome only through the ResultListener it is
 * given. Every method follows the same path: take the shared a.a object, build ApiParams from the
 * first and second elements of the Pair returned by one of its methods, set the same two flags,
 * add any post data, then pass params, the bean class and the callback to asyncRequest for a
 * single bean or asyncArrayList for a list. The class declares no fields of its own, so the
 * methods can be called in any order.
 */
package unnamed

import com.tuya.smart.activator.network.request.api.a
import com.tuya.smart.activator.network.request.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.network.request.api.bean.CategoryLevelTwoBean
import com.tuya.smart.activator.network.request.api.bean.CategoryResultBean
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaApiParams

import java.util.ArrayList

/**
 * Extends Business so that asyncRequest and asyncArrayList are available. The requests differ only
 * in which method of a.a supplies the Pair (b, i, j or c), the post data added and the expected
 * result type.
 */
class CategoryBusiness : Business() {
    /**
     * Requests one CategoryResultBean. No post data is added, so every call sends the same params.
     */
    fun requestCategories(callback: Business.ResultListener<CategoryResultBean>) {
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        val api = a.a
        // The Pair is fetched twice, once per element. Both elements are cast to nullable String,
        // so a non-String element throws ClassCastException here, before any request is made.
        val params: TuyaApiParams = ApiParams(api.b().first as String?, api.b().second as String?)
        // The session and cache flags are set identically in all four methods; keep them in step
        // when adding a request.
        params.setSessionRequire(true)
        params.setThrowCache(true)
        // asyncRequest is given the single-bean class, which matches the CategoryResultBean type
        // parameter of the callback; the list helper would not fit this listener type.
        asyncRequest(params, CategoryResultBean::class.java, callback)
    }

    /**
     * Requests a list under one first-level code; the callback receives an ArrayList of
     * CategoryLevelTwoBean.
     */
    fun requestLevelTwoCategories(
        levelCode: String,
        type: Int,
        callback: Business.ResultListener<ArrayList<CategoryLevelTwoBean>>,
    ) {
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        val api = a.a
        val params: TuyaApiParams = ApiParams(api.i().first as String?, api.i().second as String?)
        params.setSessionRequire(true)
        params.setThrowCache(true)
        // The caller's levelCode goes out under the key levelOneCode, and type is put as an Int.
        // Both are added before asyncArrayList, which receives the params as they stand at the
        // time of the call.
        params.putPostData("levelOneCode", levelCode)
        params.putPostData("type", type)
        // asyncArrayList is used because the listener expects ArrayList<CategoryLevelTwoBean>;
        // CategoryLevelTwoBean::class.java names the element type.
        asyncArrayList(params, CategoryLevelTwoBean::class.java, callback)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
    }

    /**
     * Requests one CategoryLevelThirdBean selected by a bizType/bizValue pair. By contrast,
     * requestLevelThreeCategories sends no post data and gets a list.
     */
    fun requestLevelThreeCategory(
        bizType: Int,
        bizValue: String,
        callback: Business.ResultListener<CategoryLevelThirdBean>,
    ) {
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        val api = a.a
        val params: TuyaApiParams = ApiParams(api.j().first as String?, api.j().second as String?)
        params.setSessionRequire(true)
        params.setThrowCache(true)
        // The post keys are bizValue and bizType, matching the parameter names, and both are set
        // before asyncRequest runs.
        params.putPostData("bizValue", bizValue)
        params.putPostData("bizType", bizType)
        asyncRequest(params, CategoryLevelThirdBean::class.java, callback)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
    }

    /**
     * Requests a list of CategoryLevelThirdBean without any post data, using the Pair from a.a.c
     * instead of the j pair used by requestLevelThreeCategory.
     */
    fun requestLevelThreeCategories(callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        val api = a.a
        val params: TuyaApiParams = ApiParams(api.c().first as String?, api.c().second as String?)
        params.setSessionRequire(true)
        params.setThrowCache(true)
        // Uses the same element class as requestLevelThreeCategory, but the result is delivered
        // through asyncArrayList as an ArrayList.
        asyncArrayList(params, CategoryLevelThirdBean::class.java, callback)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
    }
}
