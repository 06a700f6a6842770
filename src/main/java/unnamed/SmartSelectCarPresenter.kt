/*
 * Presents the car-selection screen: loadCars goes through the model, and handleMessage shows the
 * loaded list on code 1 or the error on code 2. The public cars field is not assigned anywhere in
 * this class; markSelectedCars compares it with a given list by residentVehicleId. setAdapter has
 * to be called before markSelectedCars receives a non-empty list, since the adapter field is
 * late-initialized.
 */
package unnamed

import android.content.Context
import android.os.Message

import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean
import com.tuya.smart.community.smartexperience.model.ISmartSelectCarModel
import com.tuya.smart.community.smartexperience.view.ISmartSelectCarView

class SmartSelectCarPresenter(context: Context, private val view: ISmartSelectCarView?) : BasePresenter(context) {
    companion object {
    }

    private lateinit var mAdapter : CarAdapter
    var cars : ArrayList<CommunitySceneSubjectsBean>? = null

    private val model : ISmartSelectCarModel = SmartSelectCarModel(context, mHandler)

    fun loadCars(communityCode: String?) {
        model.loadCars(communityCode)
    }

    override fun handleMessage(msg: Message): Boolean {
        val result = msg.obj as Result
        when (msg.what) {
            1 -> {
                // The cast expects the success payload to be a non-null list of cars.
                view ?. showCars(result.obj as ArrayList<CommunitySceneSubjectsBean>)
            }
            2 -> {
                view ?. showError((msg.obj as Result).error)
            }
            else -> {}
        }
        return super.handleMessage(msg)
    }

    fun setAdapter(adapter: CarAdapter) {
        mAdapter = adapter
    }

    fun markSelectedCars(selectedCars: ArrayList<CommunitySceneSubjectsBean>?) {
        // A null or empty list shows the empty state and leaves the adapter untouched.
        if (selectedCars != null && selectedCars.isNotEmpty()) {
            cars ?.let {
                for (bean in it) {
                    for (carBean in selectedCars) {
                        // Example: if cars holds ids A and B and selectedCars holds B and C, only
                        // the B entry in selectedCars is marked selected, and the adapter then
                        // shows selectedCars.
                        if (bean.residentVehicleId == carBean.residentVehicleId) {
                            carBean.isSelected = true
                        }
                    }
                }
            }
            mAdapter ?. updateCars(selectedCars)
        } else {
            view ?. showEmpty()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }





}
