/*
 * Gives a set of static calls that each take any number of long values and do nothing with them.
 * Every body is empty, so nothing is stored, returned or thrown, and the private constructor keeps
 * the class from being instantiated. Calls to them can be added or removed without changing any
 * result. Their arguments matter only for what evaluating them does at the call site.
 */
package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class Tracer {
    private Tracer() {
    }

    public static void a(long... values) {
    }

    public static void b(long... values) {
    }

    public static void check(long... values) {
    }

    public static void count(long... values) {
    }

    public static void enter(long... values) {
    }

    public static void mark(long... values) {
    }

    public static void markCode(long... values) {
    }

    public static void markLevel(long... values) {
    }

    public static void markStep(long... values) {
    }

    public static void markValue(long... values) {
    }

    public static void probe(long... values) {
    }

    public static void pulse(long... values) {
    }

    public static void record(long... values) {
    }

    public static void step(long... values) {
    }

    public static void stepBy(long... values) {
    }

    public static void stepWith(long... values) {
    }

    public static void tick(long... values) {
    }

    public static void touch(long... values) {
    }

    public static void trace(long... values) {
    }

    public static void traceAt(long... values) {
    }

    public static void traceCode(long... values) {
    }

    public static void traceFlag(long... values) {
    }

    public static void traceLevel(long... values) {
    }

    public static void traceStep(long... values) {
    }

    public static void traceValue(long... values) {
    }
}
