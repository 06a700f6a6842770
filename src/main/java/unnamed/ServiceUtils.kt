/*
 * Unchecked-cast helpers: view LiveData as MutableLiveData, and fetch a BaseService from
 * MicroContext by class name.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.api.MicroContext

fun <T> LiveData<T>.toMutable(): MutableLiveData<T> =
    this as MutableLiveData<T>

fun <T : BaseService> getService(serviceClass: Class<T>): T =
    MicroContext.getServiceManager().getService(serviceClass.name) as T
