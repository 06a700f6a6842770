/*
 * Declares the Job coroutine-context element: an interface whose abstract members implementers
 * supply, and whose context operations fold, get, minusKey and plus get default bodies that run a
 * fixed run of Tracer.mark(0) and Tracer.step() calls around the standard CoroutineContext.Element
 * behaviour. fold and minusKey make their Tracer calls before delegating, while get and plus
 * compute their result first and return it after the calls. The companion object b is the context
 * key for jobs, so a lookup such as context[Job] resolves through it. When the companion is
 * initialized, its init block runs first, then begin(), whose result is stored in begun.
 */
package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import unnamed.Tracer

/**
 * No override of key appears here, so every concrete job must still supply the Element key; the
 * default get and minusKey below match only when a lookup key equals that key.
 */
public interface Job : CoroutineContext.Element {
    public fun cancel(cause: CancellationException? = null)

    public fun d(handler: (Throwable?) -> Unit): DisposableHandle

    public val isActive: Boolean

    public val isCancelled: Boolean

    public fun n(child: ChildJob): ChildHandle

    /**
     * A caller that passes only a handler gets onCancelling = false and invokeImmediately = true;
     * since handler is last, trailing-lambda syntax works with both flags left at their defaults.
     */
    public fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (Throwable?) -> Unit
    ): DisposableHandle

    public fun s(): CancellationException

    public fun start(): Boolean

    public suspend fun x()

    /**
     * All Tracer calls run before delegation, so operation is not invoked until they have
     * returned, and an exception from Tracer ends the fold before operation is reached.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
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
        // The inherited Element fold applies operation once, to this job alone: fold(0) { n, _ ->
        // n + 1 } yields 1.
        return super.fold(initial, operation)
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // The inherited lookup returns this job cast to E when key equals the job's own key, and
        // null otherwise; for a job keyed by b, job[Job] returns the job and any other key gives
        // null. The result is fixed here and returned unchanged after the Tracer calls.
        val element = super.get(key)
        Tracer.mark(0)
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
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        return element
    }

    /**
     * The removal itself is left to the inherited Element logic at the end, after every Tracer
     * call has returned.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        // Yields EmptyCoroutineContext when key equals this job's key and the job itself
        // otherwise, so minusKey(Job) on a job keyed by b leaves an empty context.
        return super.minusKey(key)
    }

    override operator fun plus(context: CoroutineContext): CoroutineContext {
        // The merge happens before any Tracer call. Adding EmptyCoroutineContext returns this job
        // unchanged; otherwise the standard merge keeps one element per key, with elements from
        // context replacing same-key ones, so job1 + job2 yields just job2 when both use key b.
        val combined = super.plus(context)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.step()
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        return combined
    }

    // Key under which a job is stored in a coroutine context.
    companion object b : CoroutineContext.Key<Job> {
        /**
         * Runs when the companion object is initialized and before begun's initializer, because
         * Kotlin executes init blocks and property initializers in declaration order.
         */
        init {
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
        }

        @JvmField
        val begun: Boolean = begin()

        @JvmStatic
        fun begin(): Boolean {
            // Each call, including the one that sets begun, repeats this whole Tracer sequence.
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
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
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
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
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            // There is no branch, so once the Tracer calls return, begin always reports true, and
            // begun is true whenever initialization completes.
            return true
        }
    }
}
