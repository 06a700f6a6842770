package unnamed

import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean

/**
 * The feedback module's conversions under one name: the SDK's record page to the domain's
 * (FeedbackRecordMapper), and the domain's records to the list's rows (FeedbackItemMapper).
 */
class FeedbackConverter {
    private val recordMapper = FeedbackRecordMapper()
    private val itemMapper = FeedbackItemMapper()

    fun convertRecords(bean: TuyaCommunityFeedbackRecordListBean?): FeedbackInfoList? =
        recordMapper.toFeedbackInfoPage(bean)

    fun convertFeedbackItemList(records: List<FeedbackInfo>): ArrayList<FeedbackRecordBean> =
        ArrayList(itemMapper.toViewModels(records))
}
