package unnamed

/**
 * Intent extra keys; sender and receiver must use these exact strings.
 */
object ExtraKeys {
    val panelNameKey = "extra_panel_name"
    val isGroupKey = "extra_is_group"
    val groupIdKey = "extra_panel_group_id"
    val devIdKey = "extra_panel_dev_id"
    val moreTypeKey = "extra_panel_more_type"

    @JvmField
    var resultChangeTitleKey = "extra_result_change_title"

    @JvmField
    var resultNeedExitKey = "extra_result_need_exit"

    @JvmField
    var activityFinishHint = "not finish before activity"
}
