/*
 * Builds a JSON array with one banner request per code (weather, energy, security), logs it under
 * the BaseBannerPresenter tag, makes a run of FlowMarker calls, then returns the same string.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.view.classic.bean.BannerReqBean

class BannerCodeJsonBuilder {


    fun buildBannerCodesJson(): String {
        val list: MutableList<BannerReqBean> = mutableListOf()
        // The array order sets the element order in the JSON output, and its three entries yield
        // three beans.
        val codes = arrayOf("weather", "energy", "security")
        // Each code gets its own new bean, so a repeated code would appear twice in the output.
        codes.forEachIndexed { _, item ->
            val beanReq = BannerReqBean()
            beanReq.code = item
            list.add(beanReq)
        }
        val requestForm = JSON.toJSONString(list)
        L.e("BaseBannerPresenter", requestForm)
        // Fixed sequence of marker calls made before returning
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.mark()
        FlowMarker.mark()
        FlowMarker.mark()
        FlowMarker.mark()
        FlowMarker.mark()
        FlowMarker.markValue(0)
        FlowMarker.mark()
        FlowMarker.markValue(0)
        // requestForm is a val fixed at serialization, so the marker calls above cannot change the
        // returned string.
        return requestForm
    }


}
