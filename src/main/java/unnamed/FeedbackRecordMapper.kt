/*
 * Converts the SDK's feedback record beans and their paged wrapper into domain models. Each
 * record's SDK type maps to FeedbackType and its fields are copied over. toFeedbackInfoPage calls
 * toFeedbackInfoList, which calls toFeedbackInfo for each record.
 */
package unnamed

import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordBean
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean

/**
 * 将Tuya SDK反馈记录映射为领域模型。
 */
class FeedbackRecordMapper {
    /**
     * 映射基础反馈记录。
     */
    fun toFeedbackInfo(record: TuyaCommunityFeedbackRecordBean): FeedbackInfo {
        val type = when (record.type) {
            // A missing type from the SDK is treated the same as UNKNOWN.
            null, CommunityFeedbackType.UNKNOWN -> FeedbackType.UNKNOWN
            CommunityFeedbackType.COMPLAINT -> FeedbackType.COMPLAINT
            CommunityFeedbackType.PRAISE -> FeedbackType.PRAISE
        }

        return FeedbackInfo(
            type = type,
            content = record.content,
            pics = record.feedbackImg,
            isReply = record.isIsReplied,
            replyContent = record.replyContent,
            replyTime = record.replyTime,
            createTime = record.createTime
        )
    }

    /**
     * 批量映射反馈记录。
     */
    fun toFeedbackInfoList(records: List<TuyaCommunityFeedbackRecordBean>?): List<FeedbackInfo> {
        // Null and empty input both give an empty list, so a page built from a non-null bean
        // always has non-null data.
        return if (records.isNullOrEmpty()) {
            emptyList()
        } else {
            records.map { toFeedbackInfo(it) }
        }
    }

    /**
     * 映射反馈记录列表分页数据。
     */
    fun toFeedbackInfoPage(bean: TuyaCommunityFeedbackRecordListBean?): FeedbackInfoList? {
        // A null bean yields a null page, which the repository passes on as a successful null
        // result.
        return bean?.let {
            FeedbackInfoList(
                data = toFeedbackInfoList(it.data),
                hasMore = it.isHasMore,
                totalRecord = it.totalRecord
            )
        }
    }
}
