/*
 * Holds a toast's message text and duration, exposed read-only through getters.
 */
package mvvm.capability.toast

import mvvm.capability.util.Text

@Suppress("OnReturn")
open class ToastData
{
    private lateinit var _message: Text

    private lateinit var _duration: ToastDuration

    // Reading this before _duration is set throws UninitializedPropertyAccessException.
    val duration: ToastDuration
        get() {
            return _duration
        }

    val message: Text
        get() {
            return _message
        }
}
