/*
 * Presents the one-click scene list and keeps selectedIds, the ids of the scenes currently chosen.
 * loadScenes asks the model, whose result returns through handleMessage: code 1 shows the list and
 * code 2 hides loading. setAdapter has to run before showScenes, since it initializes the
 * late-bound adapter and registers the click listener that adds or removes ids as rows are
 * toggled.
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

class  OneClickExcutePresenter(context: Context, private val view: IOneClickExcuteView?) : BasePresenter(context) {
    companion object {
    }
    private lateinit var mAdapter: OneClickExcuteAdapter
    /**
     * Can hold duplicates, since the click listener appends without checking for an existing id.
     */
    val selectedIds = ArrayList<String>()

    private val model: IOneClickExcuteModel = OneClickExcuteModel(context, mHandler)

    fun loadScenes(){
        model.loadScenes()
    }

    override fun handleMessage(msg: Message): Boolean {
        val result = msg.obj as Result
        when(msg.what) {
            1 -> {
                // The model's success list is passed as an ArrayList, copied when it is another
                // list type; a null result reaches the view as null.
                view ?. showSceneList((result.obj as List<SceneBean>?)?.let { it as? ArrayList<SceneBean> ?: ArrayList(it) })
            }
            2 ->{
                view ?. hideLoading()
            }
            else -> {}
        }
        // Every message, whatever its code, is also passed on to the base presenter.
        return super.handleMessage(msg)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun setAdapter(adapter: OneClickExcuteAdapter) {
        this.mAdapter = adapter
        adapter.setItemClickListener(object : OneClickExcuteAdapter.ItemClickListener{
            override fun onItemClick(position: Int, id: String) {
                // The position argument is treated as a flag rather than a row index: 0 removes
                // one occurrence of the id, and any other value appends it.
                when(position) {
                    0 -> // 移除
                        selectedIds.remove(id)
                    else -> // 添加
                        selectedIds.add(id)
                }
            }
        })
    }

    fun showScenes(scens: ArrayList<SmartExperienceSceneBean>?) {
        if (scens != null) {
            // The ids are rebuilt only when a list is given; with null the old ids stay while the
            // adapter still receives null.
            selectedIds.clear()
            for (bean in scens) {
                if (bean.isSelected) {
                    selectedIds.add(bean.id)
                }
            }
        }
        mAdapter?.setSceneList(scens)
    }

    fun resetSelectedIds(scenes : ArrayList<SmartExperienceSceneBean>?) {
        if (scenes != null) {
            selectedIds.clear()
            // Unlike showScenes, this adds every scene whatever its isSelected flag; for example,
            // three scenes give three ids.
            for (bean in scenes) {
                selectedIds.add(bean.id)
            }
        }
    }
}
