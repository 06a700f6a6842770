/*
 * Wraps one node of type o and calls L on it whenever a cancellation handler fires. invoke routes
 * through a, so both entry points reach the same node action. toString reports the wrapped node
 * for debugging output.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.o
import unnamed.Tracer

// Removes the node from its list when cancellation happens.
private class RemoveOnCancel(
  private val node: o
) : g() {
  /**
   * The cause is ignored, so the node action runs the same way for a null cause as for any
   * throwable.
   */
  override fun a(cause: Throwable?) {
    // The node is fixed in the constructor and never reassigned, so every call targets that same
    // node, and a second invocation calls L on it again.
    this.node.L();
  }

  override fun invoke(cause: Throwable?) {
    // The node action comes first, so it has already happened before any of the Tracer calls below
    // run, and calling a directly skips them entirely.
    a(cause);
    Tracer.tick(0);
    Tracer.mark();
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
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.tick(0);
    Tracer.tick(0);
    Tracer.mark();
    Tracer.tick(0);
    Tracer.tick(0);
    Tracer.mark();
    Tracer.tick(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.tick(0);
    Tracer.mark();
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
    Tracer.mark();
    Tracer.tick(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.tick(0);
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
    Tracer.tick(0);
    Tracer.mark();
    Tracer.tick(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.tick(0);
    Tracer.tick(0);
    Tracer.tick(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.tick(0);
    Tracer.tick(0);
    Tracer.tick(0);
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
    Tracer.mark();
    Tracer.tick(0);
    Tracer.mark();
    Tracer.tick(0);
    Tracer.mark();
    Tracer.tick(0);
  }

  override fun toString(): String {
    // The node's own toString is embedded, so this text is only as informative as that output.
    return "RemoveOnCancel[${this.node}]";
  }
}
