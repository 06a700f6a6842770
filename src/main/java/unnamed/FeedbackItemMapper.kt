/*
 * Turns domain FeedbackInfo records into FeedbackRecordBean objects for display. It copies the
 * content, pictures and reply fields, takes a localized type label from the app's string
 * resources, and formats the timestamps as text. toViewModels runs each record through
 * toViewModel.
 */
package unnamed

import com.tuya.smart.community.feedback.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 将领域层反馈记录映射为视图模型。
 */
class FeedbackItemMapper {

    /**
     * 将反馈记录转换为界面对象。
     */
    fun toViewModel(info: FeedbackInfo): FeedbackRecordBean {
        return FeedbackRecordBean().apply {
            type = info.type
            typeName = when (info.type) {
                FeedbackType.PRAISE -> AppContextProvider.getContext()
                    .getString(R.string.ty_community_service_feedback_type_praise)

                FeedbackType.COMPLAINT -> AppContextProvider.getContext()
                    .getString(R.string.ty_community_service_feedback_type_complaint)

                // UNKNOWN gets an empty label instead of a resource string.
                FeedbackType.UNKNOWN -> ""
            }
            content = info.content
            pics = info.pics
            isReplied = info.isReply
            replyContent = info.replyContent
            // Null, zero or negative timestamps become a null string and are not formatted.
            replyTime = info.replyTime?.takeIf { it > 0 }?.let { formatTime(it) }
            createTime = info.createTime?.takeIf { it > 0 }?.let { formatTime(it) }
        }
    }

    /**
     * 批量转换反馈记录。
     */
    fun toViewModels(records: List<FeedbackInfo>): List<FeedbackRecordBean> {
        return records.map { toViewModel(it) }
    }

    /**
     * Reads the value as epoch milliseconds and compares calendar years in the default time zone,
     * so a timestamp in the current year prints as month-day and time with no year.
     */
    private fun formatTime(timestamp: Long): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        val nowCalendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val sameYear = calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
        val pattern = if (sameYear) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
        // A fresh formatter per call keeps SimpleDateFormat state from being shared across calls.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(timestamp)
    }
}
