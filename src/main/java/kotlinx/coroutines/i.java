/*
 * Exposes static entry points that take a CoroutineScope, CoroutineContext, CoroutineStart and a
 * suspending block (or, for e, a context, block and Continuation) and pass them unchanged to the
 * same-lettered method of j, returning its result as is. The class holds no state. Its only
 * behaviour of its own is a fixed run of Tracer.record(0) and Tracer.tick() calls in a, c and e,
 * while the raw-typed b and d forward with no Tracer calls. Where those calls sit relative to the
 * forwarded call differs per method and decides whether they run when j throws.
 */
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import unnamed.Tracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Coroutine builder entry points; the work is done in j.
public final class i {
    @NotNull
    public static final <T> Deferred<T> a(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        return j.a(coroutineScope, coroutineContext, coroutineStart, block);
    }

    /**
     * Raw-typed pass-through. The Function2 and the returned Deferred carry no type arguments, so
     * the compiler checks nothing about the block's result type here. The extra int and Object are
     * forwarded to j.b as given.
     */
    public static Deferred b(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 block, int i, Object obj) {
        return j.b(coroutineScope, coroutineContext, coroutineStart, block, i, obj);
    }

    /**
     * Returns the Job from j.c. Unlike a, every Tracer call comes after j.c has returned, so if
     * j.c throws, none of them run and the exception reaches the caller directly.
     */
    @NotNull
    public static final Job c(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Job launch = j.c(coroutineScope, coroutineContext, coroutineStart, block);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        return launch;
    }

    /**
     * Same raw pass-through as b, ending in j.d and returning its Job unchanged, with no Tracer
     * calls.
     */
    public static Job d(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 block, int i, Object obj) {
        return j.d(coroutineScope, coroutineContext, coroutineStart, block, i, obj);
    }

    /**
     * Has the compiled shape of a Kotlin suspend function: the Continuation comes last and the
     * result is a nullable Object, which may be either the block's value or the
     * COROUTINE_SUSPENDED marker. Whatever j.e returns is handed back untouched, so a suspension
     * marker still reaches the caller. The Tracer calls run once per call of e, after j.e returns,
     * in either case.
     */
    @Nullable
    public static final <T> Object e(@NotNull CoroutineContext coroutineContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        Object withContext = j.e(coroutineContext, block, continuation);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.record(0);
        Tracer.record(0);
        return withContext;
    }
}
