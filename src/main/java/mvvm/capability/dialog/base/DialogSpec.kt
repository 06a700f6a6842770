/*
 * A parcelable dialog spec identified by its tag alone: specs with equal tags are equal, even
 * across subclasses.
 */
package mvvm.capability.dialog.base

import android.os.Parcelable

abstract class DialogSpec(open val tag: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return (other as? DialogSpec)?.let {
            this.tag == it.tag
        } ?: false
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
