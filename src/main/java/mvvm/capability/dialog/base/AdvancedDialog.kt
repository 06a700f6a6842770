package mvvm.capability.dialog.base

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

/**
 * A core dialog implementation without any decoration and theme custom.
 * The content view should be completely controlled by you, it provides most design elements
 * like setting position/size/margins/animation for the dialog window.
 * However, it also need you manually take care size/behavior/feeling.
 *
 */
class AdvancedDialog(
    context: Context,
    dialogView: View,
    gravity: Int,
    windowAnimations: Int,
    dimAmount: Float,
    width: Int,
    height: Int,
    margins: Rect,
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean
) : AppCompatDialog(context) {

    /**
     * Throws IllegalArgumentException when no dialog view was set on the builder.
     */
    private constructor(context: Context, builder: BaseBuilder<*>) : this(
        context = context,
        dialogView = requireNotNull(builder.getDialogView()) { "Content view is null" },
        gravity = builder.getGravity(),
        windowAnimations = builder.getWindowAnimations(),
        dimAmount = builder.getDimAmount(),
        width = builder.getWidth(),
        height = builder.getHeight(),
        margins = builder.getMargins(),
        cancelable = builder.getCancelable(),
        cancelOnTouchOutside = builder.getCancelOnTouchOutside(),
    )

    init {
        // Throws IllegalArgumentException if the dialog has no window.
        with(requireNotNull(this.window)) {
            // The no-title feature must be requested before any content is set, or the window
            // throws.
            this.requestFeature(Window.FEATURE_NO_TITLE)
            this@AdvancedDialog.setContentView(dialogView)
            val attrs = this.attributes

            // Int.MIN_VALUE keeps the window's own size
            if (width != Int.MIN_VALUE) {
                attrs.width = width
            }

            if (height != Int.MIN_VALUE) {
                attrs.height = height
            }

            attrs.gravity = gravity

            // 0, the default, keeps the theme's window animations.
            if (windowAnimations > 0) {
                attrs.windowAnimations = windowAnimations
            }

            // A negative dimAmount turns dimming off; 0 or more dims behind the window by that
            // amount, 0.6 by default.
            if (dimAmount < 0) {
                attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            } else {
                attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                attrs.dimAmount = dimAmount
            }

            // The attributes are assigned back so the window applies the edited copy.
            this.attributes = attrs
            // make window margins support
            this.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    margins.left,
                    margins.top,
                    margins.right,
                    margins.bottom
                )
            )
        }

        // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, so calling it
        // second lets cancelOnTouchOutside = true override cancelable = false.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }


    /**
     * The builder for create [AdvancedDialog]
     */
    class Builder : BaseBuilder<Builder>() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Builder> = object : Parcelable.Creator<Builder> {
                // Each read starts from a fresh Builder, so fields not in the parcel keep their
                // defaults.
                override fun createFromParcel(parcel: Parcel): Builder = Builder().readFromParcel(parcel)

                override fun newArray(size: Int): Array<Builder?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The base dialog builder
     */
    abstract class BaseBuilder<T : BaseBuilder<T>> : Parcelable {
        private var windowAnimations = 0

        private var gravity: Int = Gravity.CENTER

        private var dimAmount: Float = 0.6f

        /**
         * By default the window spans the full width and wraps its content in height.
         */
        private var width: Int = WindowManager.LayoutParams.MATCH_PARENT

        private var height: Int = WindowManager.LayoutParams.WRAP_CONTENT

        private var margins: Rect = Rect()

        private var cancelable: Boolean = false
        private var cancelOnTouchOutside: Boolean = false

        private var dialogView: View? = null

        fun getWindowAnimations() = windowAnimations

        fun getGravity() = gravity

        fun getDimAmount() = dimAmount

        fun getWidth() = width

        fun getHeight() = height

        fun getMargins() = margins

        fun getCancelable() = cancelable

        fun getCancelOnTouchOutside() = cancelOnTouchOutside

        fun getDialogView() = dialogView

        /**
         * Set window animation resource
         *
         * @param animation The style resource id of the window animations
         */
        fun setWindowAnimations(animation: Int): T {
            this.windowAnimations = animation
            // The cast holds when each subclass passes itself as T, as Builder does.
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         * Window gravity in [Gravity]
         *
         * @param gravity The Gravity Constant like [Gravity.CENTER]
         */
        fun setGravity(gravity: Int): T {
            this.gravity = gravity
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         * Window layout params height
         * @param layoutHeight The layout height.
         * Default to [ViewGroup.LayoutParams.WRAP_CONTENT]
         * You can set it to [ViewGroup.LayoutParams.MATCH_PARENT] to cover whole screen
         */
        fun setHeight(layoutHeight: Int): T {
            this.height = layoutHeight
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         * Window layout params width
         * @param layoutWidth The layout width.
         * Default to [ViewGroup.LayoutParams.MATCH_PARENT]
         */
        fun setWidth(layoutWidth: Int): T {
            this.width = layoutWidth
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         * Window margins
         *
         * @param margins Spaces between window and screen
         */
        fun setMargins(margins: Rect): T {
            // The Rect is stored as given, so later changes to it reach the builder.
            this.margins = margins
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         *  Flag indicating whether this dialog is cancelable or not.
         *
         * @param cancelable True if the dialog should be cancelable, false otherwise.
         */
        fun setCancelable(cancelable: Boolean): T = setCancelable2(cancelable)

        fun setCancelable2(cancelable: Boolean): T {
            this.cancelable = cancelable
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         *  Sets whether the dialog is canceled when touched outside the window's
         * bounds. If setting to true, the dialog is set to be cancelable if not
         * already set.
         *
         * @param cancelOnTouchOutside Whether the dialog should be canceled when touched outside
         */
        fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean): T {
            this.cancelOnTouchOutside = cancelOnTouchOutside
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         * The content view
         *
         * @param dialogView The content view which you want to show content
         */
        fun setDialogView(dialogView: View?): T {
            this.dialogView = dialogView
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         * The read order must match writeToParcel field for field. The dialog view is never
         * parcelled, so a restored builder has no view and build fails until setDialogView is
         * called again.
         */
        protected fun readFromParcel(parcel: Parcel): T {
            gravity = parcel.readInt()
            windowAnimations = parcel.readInt()
            dimAmount = parcel.readFloat()
            width = parcel.readInt()
            height = parcel.readInt()
            // A null Rect read back falls back to zero margins.
            margins = parcel.readParcelable(this::class.java.classLoader) ?: Rect()
            // Booleans travel as one byte, 1 for true and 0 for false.
            cancelable = parcel.readByte() != 0.toByte()
            cancelOnTouchOutside = parcel.readByte() != 0.toByte()
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /**
         * Keep this order in step with readFromParcel; adding a field means adding it at the same
         * position in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(gravity)
                writeInt(windowAnimations)
                writeFloat(dimAmount)
                writeInt(width)
                writeInt(height)
                writeParcelable(margins, flags)
                writeByte((if (cancelable) 1 else 0).toByte())
                writeByte((if (cancelOnTouchOutside) 1 else 0).toByte())
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Create the final custom dialog
         *
         * @param context The [Context] to use for showing the dialog.
         */
        fun build(context: Context): AdvancedDialog = AdvancedDialog(context, this)
    }

}
