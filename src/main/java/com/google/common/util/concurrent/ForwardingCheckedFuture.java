/*
 * Decorates a CheckedFuture: the two checkedGet forms pass straight to delegate(), while get,
 * cancel, listener and other Future operations come from ForwardingListenableFuture, which reaches
 * the same target through the narrowed delegate() below. Subclasses override single methods to
 * change behaviour and leave the rest forwarding. The nested SimpleForwardingCheckedFuture
 * supplies delegate() from a fixed, non-null reference given at construction, so its subclasses
 * only override what they change.
 */
package com.google.common.util.concurrent;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.Tracer;

/**
 * Deprecated and Beta, so users get deprecation warnings and the type may change or be removed;
 * GwtIncompatible excludes it from GWT builds.
 */
@Deprecated
@Beta
@GwtIncompatible
public abstract class ForwardingCheckedFuture<V, X extends Exception> extends ForwardingListenableFuture<V> implements CheckedFuture<V, X> {
   /**
    * Covariant override: returning CheckedFuture lets checkedGet call the delegate without casts,
    * while the inherited ListenableFuture methods still get a valid target.
    */
   @Override
   protected abstract CheckedFuture<V, X> delegate();

   /**
    * Waits for completion and returns the value, or throws the exception of type X that the
    * delegate produces for a failure; the Tracer calls after it run only on a normal return and
    * leave res unchanged.
    */
   @Override
   @CanIgnoreReturnValue
   public V checkedGet() throws X {
      V res = this.delegate().checkedGet();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      return res;
   }

   /**
    * Timed form: throws TimeoutException when the delegate's wait runs out and X for a failed
    * computation; timeout and unit reach the delegate untouched, so their meaning and allowed
    * range are the delegate's.
    */
   @Override
   @CanIgnoreReturnValue
   public V checkedGet(long timeout, TimeUnit unit) throws TimeoutException, X {
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      // The only statement using timeout or unit; when it throws, none of the Tracer calls after
      // it run.
      V res = this.delegate().checkedGet(timeout, unit);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.step(0);
      Tracer.step(0);
      Tracer.mark();
      Tracer.mark();
      return res;
   }

   /**
    * Ready-made base that keeps its target in a field; it is abstract though it declares no
    * abstract methods, so it must still be subclassed, for example anonymously, before use.
    */
   @Deprecated
   @Beta
   public abstract static class SimpleForwardingCheckedFuture<V, X extends Exception> extends ForwardingCheckedFuture<V, X> {
      /**
       * Final and set once in the constructor, so every delegate() call on an instance reaches the
       * same future.
       */
      private final CheckedFuture<V, X> delegate;

      /**
       * checkNotNull throws NullPointerException for a null delegate, so delegate() never returns
       * null and the mistake surfaces at construction rather than at the first forwarded call.
       */
      protected SimpleForwardingCheckedFuture(CheckedFuture<V, X> delegate) {
         this.delegate = Preconditions.checkNotNull(delegate);
      }

      /**
       * Final so subclasses cannot redirect forwarding; each checkedGet call goes through here
       * once, so these Tracer calls run once per forwarded operation.
       */
      @Override
      protected final CheckedFuture<V, X> delegate() {
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.mark();
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         // The field is final, so this local always holds the reference passed to the constructor.
         CheckedFuture<V, X> delegate = this.delegate;
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.step(0);
         Tracer.mark();
         Tracer.mark();
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         Tracer.mark();
         Tracer.step(0);
         return delegate;
      }
   }
}
