/*
 * Maps int keys to objects with two parallel arrays kept sorted by key, so lookups use binary
 * search. Removal does not shift the arrays. It marks the slot with a shared TOMBSTONE object and
 * sets mGarbage. gc later compacts the live entries to the front. Index-based reads run gc first,
 * so an index always refers to the compacted order. put reuses a tombstoned slot when the new key
 * falls there and grows both arrays together when they are full.
 */
package unnamed;

/**
 * Not synchronised; concurrent mutation would corrupt the parallel arrays.
 */
public class IntSparseArray<E> implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * 创建一个指定初始容量的IntSparseArray。
     */
    public IntSparseArray(int initialCapacity) {
        // A zero capacity uses the shared empty arrays; the first put finds mSize >= length 0 and
        // allocates real arrays.
        if (initialCapacity == 0) {
            mKeys = ContainerHelpers.EMPTY_INTS;
            mValues = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            mKeys = new int[initialCapacity];
            mValues = new Object[initialCapacity];
        }
        mSize = 0;
    }

    /**
     * 创建一个初始容量为10的IntSparseArray。
     */
    public IntSparseArray() {
        this(10);
    }

    /**
     * super.clone copies the fields, then both arrays are cloned so the copy can be changed
     * independently. The stored values themselves are shared between original and copy.
     */
    public IntSparseArray<E> copy() {
        try {
            @SuppressWarnings("unchecked")
            IntSparseArray<E> clone = (IntSparseArray<E>) super.clone();
            clone.mKeys = mKeys.clone();
            clone.mValues = mValues.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 获取指定key所映射的value，如果没有该key，则返回 null。
     */
    public E get(int key) {
        return getOrDefault(key, null);
    }

    /**
     * 获取指定key所映射的value，如果没有该key，则返回指定的默认值。
     */
    public E getOrDefault(int key, E valueIfKeyNotFound) {
        // Tombstoned keys still sit in mKeys and can be found, so the value check is needed to
        // treat them as absent.
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);
        if (i < 0 || mValues[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    /**
     * 删除指定key所映射的条目（如果有）。
     */
    @Deprecated
    public void delete(int key) {
        remove(key);
    }

    /**
     * 删除指定key所映射的条目（如果有）。
     */
    public void remove(int key) {
        // A missing key or an already removed entry changes nothing and does not set mGarbage.
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);
        if (i >= 0) {
            if (mValues[i] != TOMBSTONE) {
                mValues[i] = TOMBSTONE;
                mGarbage = true;
            }
        }
    }

    /**
     * 移除指定索引所映射的key和value（或'entry'）
     */
    public void removeAt(int index) {
        // Index is into the current, possibly uncompacted arrays, because no gc runs here.
        if (mValues[index] != TOMBSTONE) {
            mValues[index] = TOMBSTONE;
            mGarbage = true;
        }
    }

    /**
     * Example: keys [2,5,9] and values [a,T,c], where T is a tombstone, become keys [2,9] and
     * values [a,c] with mSize 2.
     */
    private void gc() {
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != TOMBSTONE) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Nulls the old slot so the moved value is not referenced twice.
                    values[i] = null;
                }
                o++;
            }
        }
        mGarbage = false;
        mSize = o;
    }

    /**
     * 将指定key所映射的value放入IntSparseArray中，重写任何currently映射的值。
     */
    public void put(int key, E value) {
        // Example: keys [2,5,9] and put(7). The search misses, and ~i gives insertion index 2. 9
        // shifts right, and 7 goes into index 2, giving [2,5,7,9].
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            mValues[i] = value;
        } else {
            // A negative search result is the bitwise complement of the insertion point.
            i = ~i;
            // Reusing a tombstone at the insertion point keeps keys sorted without shifting.
            // Example: with 9 removed from [2,5,9], put(7) overwrites that slot with 7.
            if (i < mSize && mValues[i] == TOMBSTONE) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }
            // Compacts only when the arrays are full and tombstones exist, which avoids a resize
            // if gc frees room.
            if (mGarbage && mSize >= mKeys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~ContainerHelpers.binarySearch(mKeys, mSize, key);
            }
            // Grows both arrays together so they keep the same length.
            if (mSize >= mKeys.length) {
                int n = ContainerHelpers.idealIntArraySize(mSize + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
                mKeys = nkeys;
                mValues = nvalues;
            }
            // Shifts the tail one step right to open slot i; when inserting at the end, nothing
            // moves.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }
            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * 返回IntSparseArray中的键值对数量。
     */
    public int size() {
        // Compacts first, so the count excludes removed entries.
        if (mGarbage) {
            gc();
        }
        return mSize;
    }

    /**
     * 给出一个0和小于 size ()而言，返回存储在IntSparseArray 索引的键。该键的对应值可以找到调用 valueAt(int)。
     */
    public int keyAt(int index) {
        if (mGarbage) {
            gc();
        }
        // The index must be below size(); no bounds check against mSize is made here.
        return mKeys[index];
    }

    /**
     * 对于0到get size()的值，返回存储在IntSparseArray中的给定索引的值。
     */
    public E valueAt(int index) {
        if (mGarbage) {
            gc();
        }
        return (E) mValues[index];
    }

    /**
     * 返回指定key的索引。
     */
    public int indexOfKey(int key) {
        if (mGarbage) {
            gc();
        }
        return ContainerHelpers.binarySearch(mKeys, mSize, key);
    }

    /**
     * 返回指定value的索引，没有则返回-1。
     */
    public int indexOfValue(E value) {
        if (mGarbage) {
            gc();
        }
        // Compares by identity (==), not equals, so an equal but different object is not found.
        for (int i = 0; i < mSize; i++)
            if (mValues[i] == value)
                return i;
        return -1;
    }

    /**
     * 从IntSparseArray中删除所有的键值映射。
     */
    public void clear() {
        // Only the values are nulled; stale keys stay in mKeys but lie beyond mSize and are
        // ignored.
        int n = mSize;
        Object[] values = mValues;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        mSize = 0;
        mGarbage = false;
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void append(int key, E value) {
        // A key not above the current last key falls back to put, which keeps the keys sorted.
        if (mSize != 0 && key <= mKeys[mSize - 1]) {
            put(key, value);
            return;
        }
        if (mGarbage && mSize >= mKeys.length) {
            gc();
        }
        // A key above every stored key always lands at the end, so no search or shift is needed.
        int pos = mSize;
        if (pos >= mKeys.length) {
            int n = ContainerHelpers.idealIntArraySize(pos + 1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
            System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
            mKeys = nkeys;
            mValues = nvalues;
        }
        mKeys[pos] = key;
        mValues[pos] = value;
        mSize = pos + 1;
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // size() has already run gc, so mSize and the index reads below see only live entries.
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // Prints a placeholder when the map contains itself, so toString does not recurse.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    // 标记已删除的条目
    private static final Object TOMBSTONE = new Object();

    /**
     * Set by remove and removeAt, and cleared by gc and clear; it signals that tombstones may be
     * present.
     */
    private boolean mGarbage = false;

    /**
     * Sorted ascending over the first mSize slots; mValues holds the value for the key at the same
     * index.
     */
    private int[] mKeys;
    private Object[] mValues;
    private int mSize;
}
