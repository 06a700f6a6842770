/*
 * Creates an event loop bound to the calling thread by passing Thread.currentThread() to h and
 * returning its result unchanged, with Tracer.tick(0) and Tracer.mark() calls placed before and
 * after that step.
 */
package kotlinx.coroutines

import unnamed.Tracer

internal fun createEventLoop(): y0 {
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  // The thread is read at call time, so the result belongs to whichever thread runs
  // createEventLoop, and a call from another thread passes a different argument to h.
  val eventLoop = h(Thread.currentThread());
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.mark();
  Tracer.mark();
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  Tracer.mark();
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.tick(0);
  Tracer.mark();
  // The value from h is returned as is, and none of the Tracer calls in between read or change it.
  return eventLoop;
}
