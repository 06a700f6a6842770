/*
 * Loads a scene list through a model that posts its outcome back as handler messages, passes it to
 * the view, and keeps a list of selected scene ids. That list changes on adapter clicks and when
 * scene lists are pushed in from outside. setAdapter must run before updateScenes, because the
 * adapter field is lateinit.
 */
package unnamed

import android.content.Context
import android.os.Message

import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.community.smartexperience.adapter.OneClickExcuteAdapter
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean
import com.tuya.smart.community.smartexperience.model.IOneClickExcuteModel
import com.tuya.smart.community.smartexperience.view.IOneClickExcuteView
import com.tuya.smart.home.sdk.bean.scene.SceneBean

import java.util.ArrayList

class OneClickExecutePresenter(context: Context, private var view: IOneClickExcuteView?) : BasePresenter(context) {
    private val model: IOneClickExcuteModel =
        com.tuya.smart.community.smartexperience.model.a(context, mHandler)
    private lateinit var adapter: OneClickExcuteAdapter
    /**
     * Shared by the click listener and both update methods; getSelectedIds returns this same list,
     * not a copy.
     */
    private val selectedIds = arrayListOf<String>()

    companion object {
        private val SCENE_LIST = 1
        private val SCENE_LIST_ERROR = 2
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadScenes() {
        model.x3()
    }

    override fun handleMessage(msg: Message): Boolean {
        // The cast runs before the what check, so every message handled here must carry a Result
        // in obj.
        val result = msg.obj as Result
        when (msg.what) {
            SCENE_LIST -> {
                view?.i3(result.obj as ArrayList<SceneBean>)
            }
            SCENE_LIST_ERROR -> {

                view?.G6()
            }
        }

        return super.handleMessage(msg)
    }


    fun setAdapter(adapter: OneClickExcuteAdapter) {
        this.adapter = adapter
        this.adapter.m(object : OneClickExcuteAdapter.ItemClickListener {
            override fun a(operationItemStatus: Int, id: String) {
                // status 0 deselects the item, anything else selects it
                if (operationItemStatus == 0) {
                    // remove drops only the first match, and add does not check for an existing
                    // entry, so selecting twice leaves a duplicate id.
                    selectedIds.remove(id)
                } else {
                    selectedIds.add(id)
                }
            }
        })
    }

    fun updateScenes(bean: ArrayList<SmartExperienceSceneBean>?) {
        bean?.let {
            // A null list leaves the selection as it was but is still passed to the adapter. For
            // three beans with only the second selected, selectedIds ends as that one id.
            selectedIds.clear()
            bean.forEach {
                if (it.isSelected) selectedIds.add(it.id)
            }
        }
        adapter.n(bean)
    }
    fun updateSelectedIds(bean: ArrayList<SmartExperienceSceneBean>?){
        bean?.let {
            // Unlike updateScenes, this keeps every bean id regardless of isSelected and does not
            // update the adapter.
            selectedIds.clear()
            bean.forEach {
                selectedIds.add(it.id)
            }
        }

    }
    fun getSelectedIds() :ArrayList<String> {
        return selectedIds
    }
}
