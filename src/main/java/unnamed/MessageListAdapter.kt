/*
 * Displays a list that mixes date headers and message cards. getDefItemViewType maps each item's
 * runtime class to one of two view types, and onCreateDefViewHolder inflates the matching layout.
 * convert then sends each item to the date or message binder. Message cards store their
 * MessageItem in the view tag, so one shared click listener reads that tag and passes it to the
 * callback set through setOnMessageClickListener. A single Calendar is reused for every date
 * header: each bind sets its time before reading any fields.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.security.vas.base.widget.adapter.BaseQuickAdapter
import com.tuya.security.vas.base.widget.adapter.BaseViewHolder
import com.tuya.security.vas.message.ui.DateItem
import com.tuya.security.vas.message.ui.MessageItem
import com.tuya.security.vas.message.ui.ServiceMessageListItem
import com.tuya.security.vas.ui.R

import java.util.Calendar
import java.util.Collections

class MessageListAdapter : BaseQuickAdapter<ServiceMessageListItem, BaseViewHolder>(Collections.emptyList()) {
    
    companion object {
        private const val ITEM_TYPE_DATE = 1
        private const val ITEM_TYPE_VIEW = 2
    }

    private var clickListener: ((MessageItem) -> Unit)? = null

    /**
     * Shared by all date binds. Its time is overwritten on each call, so it holds no state between
     * items.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Views whose tag is not a MessageItem, such as cleared image slots, are ignored. Nothing is
     * called if no listener has been registered.
     */
    private val onClickListener = View.OnClickListener { view ->
        ViewTrackerAgent.onClick(view)
        val tag = view.tag
        if (tag is MessageItem) {
            clickListener?.invoke(tag)
        }
    }

    private fun bindMessageItem(holder: BaseViewHolder, messageItem: MessageItem) {
        // The card carries its item so that the shared onClickListener can find which message was
        // tapped.
        holder.getView<View>(R.id.message_card).apply {
            tag = messageItem
            setOnClickListener(onClickListener)
        }

        // A null status sets the text to null, so a recycled row does not keep the previous label.
        holder.getView<TextView>(R.id.handle_type).text = messageItem.status?.let { status ->
            AlarmHandleTypes.format(MessageHandleTypes.HANDLE_TYPE_LABELS, status)
        }
        holder.getView<TextView>(R.id.complete_time).text =
            DateFormat.format("yyyy.MM.dd kk:mm:ss", messageItem.time)
        holder.getView<TextView>(R.id.message_feedback).text = messageItem.feedback

        val simpleDraweeViews: Array<SimpleDraweeView> = arrayOf(
                holder.getView(R.id.message_image_left),
                holder.getView(R.id.message_image_center),
                holder.getView(R.id.message_image_right))

        // imageIndex only moves forward when a slot is filled, so images go into the left, center
        // and right slots in order. Any images beyond the third are not shown.
        var imageIndex = 0
        val imagesCount: Int = messageItem.images?.size ?: 0

        for (simpleDraweeView in simpleDraweeViews) {

            if (imageIndex < imagesCount) {
                simpleDraweeView.visibility = View.VISIBLE
                simpleDraweeView.setImageURI(messageItem.images?.get(imageIndex))
                simpleDraweeView.tag = messageItem
                imageIndex++
            } else {
                // With 2 images, the right slot is INVISIBLE and keeps its space. With 0 images,
                // all three slots are GONE and the image row collapses.
                simpleDraweeView.visibility = when (imagesCount) {
                    0 -> View.GONE
                    else -> View.INVISIBLE
                }
                // Clearing the image and tag stops a recycled view from showing or reporting the
                // previous item's picture.
                simpleDraweeView.setImageURI(null as String?)
                simpleDraweeView.tag = null
            }
        }
    }

    private fun bindDateItem(holder: BaseViewHolder, dateItem: DateItem) {
        calendar.timeInMillis = dateItem.time
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based (0 is January), and it is passed to getMonthName unchanged.
        val month = calendar.get(Calendar.MONTH)
        val color: Int = mContext.resources.getColor(R.color.theme_page_description)
        val builder = SpannableStringBuilder()
        builder.append(day.toString() + " ")
        // The result reads like "5 " followed by the month name, drawn at half size in the
        // description color.
        builder.appendWithSpans(
                MonthNames.getMonthName(month, mContext), listOf(
                    ForegroundColorSpan(color), RelativeSizeSpan(0.5f)
                ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.message_date, builder)
    }

    fun setOnMessageClickListener(listener: (MessageItem) -> Unit) {
        clickListener = listener
    }

    fun setData(list: List<ServiceMessageListItem>?) {
        setNewData(list)
    }

    /**
     * Any ServiceMessageListItem subclass other than these two throws, so new item kinds need a
     * type here.
     */
    override fun getDefItemViewType(position: Int): Int {
        val item: ServiceMessageListItem? = getItem(position)
        return when {
            item is DateItem -> ITEM_TYPE_DATE
            item is MessageItem -> ITEM_TYPE_VIEW
            else -> throw RuntimeException("Unknown item type " + getItem(position))
        }
    }

    /**
     * A null holder is skipped. Unknown item kinds never reach this point, because
     * getDefItemViewType has already thrown.
     */
    override fun convert(holder: BaseViewHolder?, item: ServiceMessageListItem) {
        if (holder != null) {
            when (item) {
                is DateItem -> bindDateItem(holder, item)
                is MessageItem -> bindMessageItem(holder, item)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder { // 创建 ViewHolder
        // The viewType values come from getDefItemViewType, and each one selects its own row
        // layout.
        return when (viewType) {
            ITEM_TYPE_DATE -> BaseViewHolder(mLayoutInflater.inflate(R.layout.vas_service_message_recycle_item_date, parent, false))
            ITEM_TYPE_VIEW -> BaseViewHolder(mLayoutInflater.inflate(R.layout.vas_service_message_recycle_item_message, parent, false))
            else -> throw RuntimeException("Unknown item type $viewType")
        }
    }
}
