package unnamed

/**
 * Intent extra keys; sender and receiver must use these exact strings.
 */
object ExtraKeys {
    val panelNameKey = "extra_panel_name"
    val isGroupKey = "extra_is_group"
    @JvmStatic
    val groupIdKey = "extra_panel_group_id"
    val devIdKey = "extra_panel_dev_id"
    val moreTypeKey = "extra_panel_more_type"

    @JvmField
    var resultChangeTitleKey = "extra_result_change_title"

    @JvmField
    var resultNeedExitKey = "extra_result_need_exit"

    @JvmField
    var activityFinishHint = "not finish before activity"

    // The keys that push links carry ids under, and that pages also read those ids by.

    @JvmStatic
    fun projectIdKey(): String = "projectId"

    @JvmStatic
    fun getCommunityIdKey(): String = "communityId"

    @JvmStatic
    fun getHouseIdKey(): String = "houseId"

    /** The community's id as the pages a push opens read it (a route's project id). */
    @JvmStatic
    fun blockIdKey(): String = BundleKeys.communityIdKey()

    /** The room's id as the pages a push opens read it. */
    @JvmStatic
    fun homeIdKey(): String = BundleKeys.treeIdKey()

    @JvmStatic
    fun getTitleKey(): String = "title"

    /** What a work order push asks of the resident (to evaluate the order, for example). */
    @JvmStatic
    fun operationParamKey(): String = "operation"

    @JvmStatic
    fun operationKey(): String = operationParamKey()
}
