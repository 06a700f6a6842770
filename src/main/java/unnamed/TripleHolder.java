package unnamed;

/**
 * Holds three independent String values, each with its own getter and setter. No method reads or
 * writes more than one field, and no value is checked, so null or empty strings are stored and
 * returned exactly as given.
 */
public class TripleHolder
{
    /**
     * Each field starts as null, so its getter returns null until the matching setter has been
     * called.
     */
    private String primary;
    private String secondary;
    private String tertiary;

    /**
     * Returns the tertiary value as read partway through the method. Every Tracer call before and
     * after that read runs on each call, in the order written, before the value is handed back.
     */
    public String getTertiary()
    {
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        // The field is copied into a local here, so the result is the value at this point. A
        // setTertiary from another thread after this read does not change what this call returns.
        // If a Tracer call above throws, the field is never read.
        String tertiary = this.tertiary;
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        // Returns the local copy taken earlier, not a fresh read of the field.
        return tertiary;
    }

    /**
     * Follows the same pattern as getTertiary with a shorter Tracer sequence: the field is read
     * once midway and that copy is returned.
     */
    public String getSecondary()
    {
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        // Captures the value after the first eleven Tracer calls. Writes to the field made after
        // this line are not seen by this call.
        String secondary = this.secondary;
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        return secondary;
    }

    /**
     * Reads the field before any Tracer call, so the value this call returns is fixed before the
     * Tracer calls run.
     */
    public String getPrimary()
    {
        String primary = this.primary;
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        return primary;
    }

    /**
     * Every Tracer call in this method runs before the assignment. If any of them throws, the
     * field keeps its old value and the new one is dropped.
     */
    public void setTertiary(String tertiary)
    {
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.pulse();
        Tracer.record(0);
        Tracer.pulse();
        // This is the only write to tertiary. The parameter shadows the field, so "this." is
        // needed to store into the field rather than the parameter.
        this.tertiary = tertiary;
    }

    /**
     * A plain assignment with no Tracer calls, unlike the other two setters, so it cannot fail
     * partway and the new value is always stored.
     */
    public void setSecondary(String secondary)
    {
        this.secondary = secondary;
    }

    /**
     * Stores the value first, then runs three Tracer calls.
     */
    public void setPrimary(String primary)
    {
        this.primary = primary;
        // The new value is already stored by this point. An exception from these calls therefore
        // still leaves the field changed, the reverse of setTertiary.
        Tracer.pulse();
        Tracer.pulse();
        Tracer.record(0);
    }
}
