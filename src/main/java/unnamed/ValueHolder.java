/*
 * Holds a name, a count and a timestamp as private fields that are set only through its two
 * constructors, and exposes name and count through getters.
 */
package unnamed;

public class ValueHolder {
    private String name;
    private int count;
    /**
     * Left at Java's default of 0 when the two-argument constructor is used; only the
     * three-argument constructor sets it.
     */
    private long timestamp;

    /**
     * Stores name and count as given, with no null or range check, so a null name is kept and
     * later returned by getName.
     */
    public ValueHolder(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /**
     * Reads the field into a local first and returns that local, so the caller gets the name as it
     * stood at the start of the call, or null if null was passed in.
     */
    public String getName() {
        String s = name;
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        return s;
    }

    public int getCount() {
        // Same pattern as getName: the count is copied before the remaining calls and that copy is
        // returned, so any int, negative values included, comes back unchanged.
        int c = count;
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        return c;
    }
    /**
     * Same as the two-argument constructor but also sets timestamp; for example, new
     * ValueHolder("a", 3, 1000L) leaves name "a", count 3 and timestamp 1000.
     */
    public ValueHolder(String name, int count, long timestamp) {
        this.name = name;
        this.count = count;
        this.timestamp = timestamp;
    }
}
