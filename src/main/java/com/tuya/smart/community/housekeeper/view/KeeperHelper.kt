/*
 * Starts an evaluation only when all three ids are present, loading the comment labels through the
 * shared view model and opening the comment dialog once they arrive.
 */
package com.tuya.smart.community.housekeeper.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.tuya.smart.community.housekeeper.view.listener.HouseKeeperInfoMissRefreshListener
import unnamed.HouseKeeperDetailViewModel

/** Evaluates a housekeeper from the activity: loads the labels, then shows the comment dialog. */
class KeeperHelper(private val activity: AppCompatActivity) {

    fun evaluate(blockId: String?, roomId: String?, houseKeeperId: String?) {
        // Any null id ends the call with no dialog and no feedback; empty strings still pass.
        if (blockId == null || roomId == null || houseKeeperId == null) {
            return
        }
        // Same owner and class as the activity's own view model, so both get the same instance.
        val vm = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))
            .get(HouseKeeperDetailViewModel::class.java)
        // The dialog opens on each label emission; the activity is passed as the refresh listener
        // only if it implements it, otherwise null.
        vm.loadCommentLabels(blockId).observe(activity) { labels ->
            CommentDialogHelper.show(activity, blockId, roomId, houseKeeperId, labels, vm,
                activity as? HouseKeeperInfoMissRefreshListener)
        }
    }
}
