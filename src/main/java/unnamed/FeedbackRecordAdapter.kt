/*
 * Shows feedback records in a RecyclerView. Each row gets a complaint or praise icon, the content,
 * the creation time, an optional reply block and an optional picture group built by
 * FeedbackImageLoader. setData replaces the backing list and addData appends to it, and both
 * trigger a full refresh. The nested SpacingItemDecoration adds a 12dp top margin above the first
 * row and a 12dp bottom margin under every row.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.feedback.R

class FeedbackRecordAdapter(private val context: Context) : RecyclerView.Adapter<FeedbackRecordAdapter.RecordViewHolder>() {

    private val items = ArrayList<FeedbackRecordBean>()
    private val imageLoader = FeedbackImageLoader(context)

    fun setData(data: List<FeedbackRecordBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<FeedbackRecordBean>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_feedback_record, parent, false)
        return RecordViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val item = items[position]
        // Any type other than COMPLAINT gets the praise icon.
        holder.typeIcon.setImageResource(
            if (item.type == FeedbackType.COMPLAINT) R.drawable.ic_feedback_type_complaint
            else R.drawable.ic_feedback_type_praise
        )
        val contentView = holder.contentView
        contentView.text = item.content
        holder.timeView.text = item.createTime

        //  处理回复
        holder.replyLayout.visibility = if (item.isReplied) View.VISIBLE else View.GONE
        // Reply text and time are written even when the block is hidden, so a recycled holder
        // never keeps another record's reply.
        holder.replyContent.text = item.replyContent
        holder.replyTime.text = item.replyTime

        //  处理图片
        if (!item.pics.isNullOrEmpty()) {
            holder.picContainer.visibility = View.VISIBLE
            // Holders are reused, so the previous record's picture view is removed before the new
            // one is added; without this, picture views would pile up in the container.
            holder.picContainer.removeAllViews()
            val picView = imageLoader.createPictureView(item.pics)
            holder.picContainer.addView(picView)
        } else {
            holder.picContainer.visibility = View.GONE
        }
    }

    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeIcon: ImageView = itemView.findViewById(R.id.iv_feedback_type)
        val contentView: TextView = itemView.findViewById(R.id.tv_feedback_content)
        val timeView: TextView = itemView.findViewById(R.id.tv_feedback_time)
        val replyLayout: LinearLayout = itemView.findViewById(R.id.ll_reply)
        val replyContent: TextView = itemView.findViewById(R.id.tv_reply_content)
        val replyTime: TextView = itemView.findViewById(R.id.tv_reply_time)
        val picContainer: FrameLayout = itemView.findViewById(R.id.fl_pic_group_container)
    }

    /**
     * 列表间距装饰器
     * 用于统一管理列表项之间的间距
     */
    class SpacingItemDecoration(
        private val context: Context
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // May be NO_POSITION (-1) while the layout is changing; that value is never 0, so such
            // a view gets only the bottom margin.
            val position = parent.getChildAdapterPosition(view)
            // 列表顶部第一个item的额外间距
            if (position == 0) {
                outRect.top = DensityUtils.dp2px(context, 12f)
            }
        // 列表每个item的底部间距
        outRect.bottom = DensityUtils.dp2px(context, 12f)
        }
    }
}
