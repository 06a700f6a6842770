/*
 * Handles ClickableTextBean rows in a uispec RecyclerView list. It accepts beans by type check,
 * wraps each row view in a ClickableTextViewHolder and binds the bean to it. Binding relies on
 * that type check having passed first, so these two steps must stay in step.
 */
package unnamed

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble

class ClickableTextDelegate2(context: Context) :
    BaseUIDelegate<IUIItemBean, RecyclerView.ViewHolder>(context) {

    override fun c(): IOperator<*>? {
        return clickable.b()
    }

    private val clickable: IClickAble = com.tuya.smart.uispec.list.plug.text.clickable.a()

    override fun e(): Int {
        return com.tuya.smart.personal.account.security.plug.f.baselist_delegate_empty_text
    }

    override fun d(view: View): RecyclerView.ViewHolder? {
        return createViewHolder(view)
    }

    override fun f(bean: IUIItemBean): Boolean {
        // Any ClickableTextBean, subclasses included, is accepted, and all other beans are left to
        // other delegates.
        return when(bean) {
            is ClickableTextBean -> true
            else -> false
        }
    }

    override fun h(holder: RecyclerView.ViewHolder, bean: IUIItemBean) {
        // Both casts throw ClassCastException if this is reached with a bean that f rejected or a
        // holder that d did not create.
        bindViewHolder(holder as ClickableTextViewHolder, bean as ClickableTextBean)
    }

    protected fun createViewHolder(view: View): ClickableTextViewHolder? {
        return ClickableTextViewHolder(view)

    }

    protected fun bindViewHolder(holder: ClickableTextViewHolder, dataBean: ClickableTextBean) {
        // All binding work is done by the holder.
        holder.f(dataBean)
    }
}
