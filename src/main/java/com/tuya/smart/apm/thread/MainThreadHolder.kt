/*
 * Keeps a single MainHandler bound to the main thread's Looper, created once when the companion
 * object initializes, and returns it through getHandler so all callers share one instance.
 */
package com.tuya.smart.apm.thread

import android.os.Looper
import unnamed.Tracer

class MainThreadHolder {
    companion object {
        /**
         * Companion initializers run in declaration order, so these Tracer calls run before the
         * handler field is created.
         */
        init {
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
        }

        /**
         * getMainLooper works from any thread, so the handler binds to the main thread whichever
         * thread first touches the companion.
         */
        private val handler = MainHandler(Looper.getMainLooper())

        fun getHandler(): MainHandler {
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            // Every call returns the same instance built at initialization.
            return handler
        }
    }
}
