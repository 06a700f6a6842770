/*
 * Maps long keys to values using two parallel arrays kept sorted by key, so lookups are binary
 * searches. Removal only marks a slot with the DELETED sentinel and sets needsGc. The next size or
 * index-based call, or a put that needs room, runs gc to compact the live entries. put inserts at
 * the sorted position, shifting later entries and growing the arrays when full, and append takes a
 * fast path when the key is above every stored key.
 */
package unnamed;

public class LongSparseMap<E> implements Cloneable {
    /**
     * Sentinel for a removed slot, compared by identity; no caller value can equal it because it
     * is private.
     */
    private static final Object DELETED = new Object();
    private boolean needsGc;
    private long[] keys;
    /**
     * Number of used slots at the front of keys and values, counting live and DELETED slots alike.
     */
    private int count;
    private Object[] values;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    public LongSparseMap(int initialCapacity) {
        needsGc = false;
        // Zero capacity shares the empty arrays from ContainerHelpers; any other capacity is
        // rounded by idealLongArraySize.
        if (initialCapacity == 0) {
            this.keys = ContainerHelpers.EMPTY_LONGS;
            this.values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            int initialCapacity2 = ContainerHelpers.idealLongArraySize(initialCapacity);
            this.keys = new long[initialCapacity2];
            this.values = new Object[initialCapacity2];
        }

    }

    public LongSparseMap() {
        this(10);
    }

    @SuppressWarnings("unchecked")
    public LongSparseMap<E> copy() {
        try {
            // super.clone copies fields shallowly, so the arrays are cloned to keep the copy
            // independent, while the stored values themselves are shared.
            LongSparseMap clone = (LongSparseMap) super.clone();
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public E get(long key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public E get(long key, E valueIfKeyNotFound) {
        int i = ContainerHelpers.binarySearch(this.keys, this.count, key);
        // A slot that is found but holds DELETED counts as absent, so the default is returned.
        if (i >= 0 && this.values[i] != DELETED) {
            return (E) this.values[i];
        }
        return valueIfKeyNotFound;
    }

    @Deprecated
    public void delete(long key) {
        remove(key);
    }

    public void remove(long key) {
        int i = ContainerHelpers.binarySearch(this.keys, this.count, key);
        if (i >= 0 && this.values[i] != DELETED) {
            this.values[i] = DELETED;
            needsGc = true;
        }

    }

    public void removeAt(int index) {
        // No gc runs first, so index refers to raw slot positions before any compaction.
        if (this.values[index] != DELETED) {
            this.values[index] = DELETED;
            needsGc = true;
        }

    }

    private void gc() {
        int n = this.count;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        // Moves each live entry down to the next free position o, keeping key order, and nulls the
        // old slot to drop the reference. For example, values [a, DELETED, b] with count 3 become
        // [a, b] with count 2.
        for (int i = 0; i < n; ++i) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                ++o;
            }
        }

        needsGc = false;
        this.count = o;
    }

    public void put(long key, E value) {
        int i = ContainerHelpers.binarySearch(this.keys, this.count, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            // On a miss the search returned the complement of the insertion point, so for example
            // -3 becomes index 2.
            i = ~i;
            // A deleted slot exactly at the insertion point is reused in place, without shifting.
            if (i < this.count && this.values[i] == DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
            } else {
                // Compacting only when the arrays are full lets freed slots be reclaimed before
                // growing. The insertion point is searched again because gc moved the entries.
                if (needsGc && this.count >= this.keys.length) {
                    this.gc();
                    i = ~ContainerHelpers.binarySearch(this.keys, this.count, key);
                }

                if (this.count >= this.keys.length) {
                    int n = ContainerHelpers.idealLongArraySize(this.count + 1);
                    long[] nkeys = new long[n];
                    Object[] nvalues = new Object[n];
                    System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                    this.keys = nkeys;
                    this.values = nvalues;
                }

                // Shifts the entries from i to the end up by one to open the slot, keeping the
                // keys sorted.
                if (this.count - i != 0) {
                    System.arraycopy(this.keys, i, this.keys, i + 1, this.count - i);
                    System.arraycopy(this.values, i, this.values, i + 1, this.count - i);
                }

                this.keys[i] = key;
                this.values[i] = value;
                ++this.count;
            }
        }

    }

    public int size() {
        if (needsGc) {
            this.gc();
        }

        return this.count;
    }

    public long keyAt(int index) {
        if (needsGc) {
            this.gc();
        }

        return this.keys[index];
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (needsGc) {
            this.gc();
        }

        return (E) this.values[index];
    }

    public int indexOfKey(long key) {
        if (needsGc) {
            this.gc();
        }

        return ContainerHelpers.binarySearch(this.keys, this.count, key);
    }

    public int indexOfValue(E value) {
        if (needsGc) {
            this.gc();
        }

        for (int i = 0; i < this.count; ++i) {
            if (this.values[i] == value) {
                return i;
            }
        }

        return -1;
    }

    public boolean containsKey(long key) {
        return this.indexOfKey(key) >= 0;
    }

    public void clear() {
        int n = this.count;
        Object[] values = this.values;

        for (int i = 0; i < n; ++i) {
            values[i] = null;
        }

        this.count = 0;
        needsGc = false;
    }

    public void append(long key, E value) {
        // A key not above the current largest falls back to put, which keeps the order and
        // replaces the value of a duplicate key.
        if (this.count != 0 && key <= this.keys[this.count - 1]) {
            this.put(key, value);
        } else {
            if (needsGc && this.count >= this.keys.length) {
                this.gc();
            }

            int pos = this.count;
            if (pos >= this.keys.length) {
                int n = ContainerHelpers.idealLongArraySize(pos + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }

            this.keys[pos] = key;
            this.values[pos] = value;
            this.count = pos + 1;
        }
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        } else {
            StringBuilder buffer = new StringBuilder(this.count * 28);
            buffer.append('{');

            for (int i = 0; i < this.count; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                long key = this.keyAt(i);
                buffer.append(key);
                buffer.append('=');
                E value = this.valueAt(i);
                // A map stored as its own value prints as a placeholder, so toString does not
                // recurse endlessly.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }
}
