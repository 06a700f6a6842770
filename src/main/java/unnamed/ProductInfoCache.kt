/*
 * Keeps ProductInfoBean values in a process-wide in-memory map keyed by product id, and ignores
 * null or empty ids on both read and write.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.network.request.api.bean.ProductInfoBean

object ProductInfoCache {
    
    private val productInfoMap = mutableMapOf<String, ProductInfoBean>()

    fun getProductInfo(productId: String?): ProductInfoBean? {
        if (TextUtils.isEmpty(productId)) {
            return null
        }
        return productInfoMap[productId]
    }

    fun putProductInfo(productId: String?, productInfo: ProductInfoBean) {

        if (TextUtils.isEmpty(productId)) {
            return
        }
        // A repeated id overwrites the earlier bean.
        productInfoMap[productId!!] = productInfo
    }
}
