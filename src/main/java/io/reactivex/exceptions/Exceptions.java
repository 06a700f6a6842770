/*
 * Classifies and rethrows throwables for callers that run user code: propagate throws whatever
 * ExceptionHelper.wrapOrThrow returns for the given throwable, and throwIfFatal rethrows only
 * VirtualMachineError, ThreadDeath or LinkageError, letting every other throwable return to the
 * caller. Each throwIfFatal path runs a fixed sequence of Tracer.mark and Tracer.record(0) calls
 * before it throws or returns. The class holds no state and cannot be instantiated, so both
 * methods are called statically in any order.
 */
package io.reactivex.exceptions;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.util.ExceptionHelper;

import unnamed.Tracer;

/**
 * Utility class to help deal with exceptions.
 */
public final class Exceptions {

    /**
     * The private constructor keeps other classes from creating instances, and the throw also
     * fails any reflective call that gets past the private modifier.
     */
    private Exceptions() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Propagates the original {@code Throwable} within a {@link RuntimeException} if it's checked.
     *
     * @param throwable the original {@code Throwable}.
     * @return never returns anything
     * @throws RuntimeException containing the original {@code Throwable} if it's checked.
     */
    @NonNull
    public static RuntimeException propagate(@NonNull Throwable throwable) {
        // The body always throws, so the method never completes normally; the declared
        // RuntimeException return type lets a caller write throw Exceptions.propagate(t), so the
        // compiler treats that branch as ending without a dummy return.
        throw ExceptionHelper.wrapOrThrow(throwable);
    }

    /**
     * Throws a particular {@code Throwable} only if it belongs to a set of "fatal" error
     * varieties. These varieties are as follows:
     * <ul>
     * <li>{@code VirtualMachineError}</li>
     * <li>{@code ThreadDeath}</li>
     * <li>{@code LinkageError}</li>
     * </ul>
     * This can be useful if you are writing an operator that calls user-supplied code,
     * and you want to notify subscribers of errors encountered in that code by calling
     * their {@code onError} methods, but only if the errors are not so catastrophic that
     * such a call would be futile, in which case you simply want to rethrow the error.
     *
     * @param t
     *            the {@code Throwable} to test and perhaps throw
     */
    public static void throwIfFatal(@NonNull Throwable t) {
        // The three tested types are separate subclasses of Error, so the order of the checks does
        // not change the result: an OutOfMemoryError matches here as a VirtualMachineError, a
        // NoClassDefFoundError matches the LinkageError branch, and an IOException matches none
        // and falls through. A null t fails every instanceof test, so it also falls through and
        // the method returns without throwing.
        if (t instanceof VirtualMachineError) {
            // The cast gives the throw an unchecked Error type; throwing the Throwable parameter
            // directly would force a throws clause onto this method and onto every caller.
            VirtualMachineError error = (VirtualMachineError) t;
            // The Tracer sequence runs before the error is rethrown, so whatever it does happens
            // while the error is still on this thread.
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            // Rethrows the same object that was passed in, not a wrapper, so the caller sees the
            // original type and stack trace.
            throw error;
        } else if (t instanceof ThreadDeath) {
            // The cast to ThreadDeath keeps the throw unchecked, as in the first branch, without a
            // throws clause.
            ThreadDeath death = (ThreadDeath) t;
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            // ThreadDeath is rethrown unchanged, so the thread that received it keeps unwinding
            // instead of having the error turned into a normal onError call.
            throw death;
        } else if (t instanceof LinkageError) {
            // The LinkageError branch covers class-loading and linking failures, such as a
            // NoClassDefFoundError raised while user code runs.
            LinkageError error = (LinkageError) t;
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            // As in the other branches, the caught object itself is thrown, so the operator above
            // never sees this error as an ordinary failure.
            throw error;
        }
        // Only throwables that are not fatal, or a null argument, reach this point; after the
        // Tracer calls the method returns normally, and the caller then decides how to report t,
        // for example by passing it to a subscriber's onError.
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        // The method has no return value, so a normal return is the only sign to the caller that t
        // was not one of the three fatal types.
        Tracer.record(0);
    }
}
