/*
 * Builds a row for every PushType and checks those whose names came in the checkedList extra. Each
 * tap goes to toggle, which rebuilds the rows and hands them to show. show keeps items, the
 * adapter and the page's result in step.
 */
package com.tuya.smart.scene.action.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.launchActionPage
import com.tuya.smart.scene.action.service.SceneActionTracker
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.constant.PushType
import unnamed.BaseActivity

/**
 * The message push page: one row a push kind, those already chosen checked; a tap checks or clears a row,
 * and the page's result is the chosen kinds' names.
 */
class MessagePushActivity : BaseActivity() {
    private val adapter = PushAdapter { item -> toggle(item) }
    /**
     * The rows now shown; toggle maps over them, replacing the tapped row with a copy.
     */
    private var items: List<PushItemData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means nothing starts checked.
        val checked = intent.getStringArrayExtra(EXTRA_CHECKED_LIST)?.toSet() ?: emptySet()
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        // show sets the result here too, so leaving without a tap returns the incoming names. Any
        // incoming name that matches no PushType is dropped.
        show(PushType.values().map { PushItemData(it, checked = it.name in checked) })
    }

    private fun toggle(item: PushItemData) {
        // Tracked only when a row goes from unchecked to checked.
        if (!item.checked) {
            SceneActionTracker.trackPushTypeSelected(item.pushType)
        }
        // Rows are matched by pushType, as each kind has one row.
        show(items.map { if (it.pushType == item.pushType) it.copy(checked = !it.checked) else it })
    }

    private fun show(rows: List<PushItemData>) {
        items = rows
        adapter.submitList(rows)
        // Names follow the order of PushType.values(), not the order of taps.
        val chosen = rows.filter { it.checked }.map { it.pushType.name }.toTypedArray()
        setResult(RESULT_OK, Intent().putExtra(EXTRA_CHECKED_LIST, chosen))
    }

    companion object {
        const val EXTRA_CHECKED_LIST = "checkedList"

        @JvmStatic
        fun start(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, checkedList: Array<String?>?) {
            // A null checkedList opens the page with nothing checked.
            val intent = Intent(context, MessagePushActivity::class.java).putExtra(EXTRA_CHECKED_LIST, checkedList)
            launchActionPage(context, intent, resultLauncher)
        }
    }
}
