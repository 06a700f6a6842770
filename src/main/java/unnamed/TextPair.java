/*
 * Holds one mutable pair of strings, a key and a value, with getters and setters. Each getter and
 * setter wraps its single field read or write in long runs of Tracer.mark() and Tracer.record(0)
 * calls, so every get or set also drives those calls in a fixed sequence. The two constructors,
 * and direct field access from the same package, touch the fields with no Tracer calls at all.
 * Instances share no state and need no call order: a field read before it is set yields null.
 */
package unnamed;

/**
 * Nothing is validated: null, empty or repeated strings are stored and returned exactly as given,
 * and key and value are independent of each other.
 */
public class TextPair {

  /**
   * Package-private, so other classes in package unnamed can read or assign it directly and skip
   * the Tracer calls made by getKey and setKey.
   */
  String key;
  /**
   * Same package-private access as key; it stays null until setValue or the two-argument
   * constructor assigns it.
   */
  String value;

  /**
   * Leaves both fields null; getKey and getValue return null until the matching setter runs.
   */
  public TextPair() {
  }

  /**
   * Returns key as read at one point in the middle of the Tracer sequence; the calls that come
   * after that read cannot change what is returned.
   */
  public String getKey() {
    Tracer.mark();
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
    Tracer.mark();
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    // Copying into a local fixes the result at this moment, even if key is reassigned later, for
    // example by another thread while the remaining calls run.
    String currentKey = key;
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
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.mark();
    Tracer.mark();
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
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.mark();
    // Returns the local copy rather than rereading key: if key was "a" at the copy and another
    // thread set it to "b" before this line, "a" is still returned.
    return currentKey;
  }

  /**
   * Works like getKey: value is read once, partway through the Tracer calls, and that snapshot is
   * returned.
   */
  public String getValue() {
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.record(0);
    // The only read of value in this method; a null field gives a null result here rather than an
    // exception.
    String currentValue = value;
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.record(0);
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
    Tracer.mark();
    Tracer.record(0);
    return currentValue;
  }

  /**
   * Unlike setValue, assigns the field before any Tracer call, so key already holds the new string
   * even if one of the following calls throws.
   */
  public void setKey(String key) {
    this.key = key;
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
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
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
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.record(0);
  }

  /**
   * Runs a first block of Tracer calls before assigning, so if any of them throws, value keeps its
   * previous contents; this is the reverse of setKey's order.
   */
  public void setValue(String value) {
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.mark();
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
    Tracer.record(0);
    Tracer.mark();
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
    Tracer.record(0);
    Tracer.record(0);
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
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.mark();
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
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    // The assignment sits between two blocks of Tracer calls, so another thread reading value
    // while the first block runs may still see the old string.
    this.value = value;
    // From here on, getValue on this thread returns the new string, while the remaining Tracer
    // calls still have to run before setValue returns.
    Tracer.record(0);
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
    Tracer.mark();
    Tracer.record(0);
    Tracer.mark();
    Tracer.record(0);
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
  }

  /**
   * Sets both fields directly without any Tracer call, unlike building the same pair through
   * setKey and then setValue.
   */
  public TextPair(String key, String value) {
    // Either argument may be null or empty; it is stored as is, with no check.
    this.key = key;
    this.value = value;
  }

}
