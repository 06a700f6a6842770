/*
 * Keeps the Context and one LayoutInflater built from it, for subclasses to inflate rows and read
 * strings.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater

abstract class BaseAlarmDelegate<T>(context: Context) : AdapterDelegate<T>() {
    protected lateinit var context: Context
    protected lateinit var layoutInflater: LayoutInflater

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }
}
