/*
 * Provides the Set and Collection views over a map whose entries sit in index-addressed storage,
 * plus static helpers for bulk key operations on any Map. A subclass implements the abstract
 * accessors (size2, getElement, indexOfKey, indexOfValue, removeAt, setValue2, put, clear2,
 * backingMap), and the views read and write only through them, so a change made through a view
 * goes straight to the storage. Each view is created on first request and cached in one of the
 * three fields. The iterators walk indices from 0 upward and, on remove, lower their index and
 * bound to match the storage that is now one entry smaller; the entry iterator reuses one object
 * as both iterator and current entry.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Base for the entry set, key set and values views of an array-backed map.
 * Subclasses supply access to the underlying storage.
 */
abstract class ArrayMapBase<K, V> {
    /**
     * Cached entry-set view, created on the first entrySet() call and returned on every later
     * call.
     */
    ArrayMapBase<K, V>.EntrySetView mEntrySet;

    /**
     * Cached key-set view, created on the first keySet() call.
     */
    ArrayMapBase<K, V>.KeySetView mKeySet;

    /**
     * Cached values view, created on the first values() call.
     */
    ArrayMapBase<K, V>.ValuesView mValues;

    /**
     * Determine if the map contains all of the keys in the given collection.
     *
     * @param collection The collection whose contents are to be checked against.
     * @return Returns true if the map contains a key for every entry
     * in <var>collection</var>, else returns false.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        // Checks each element with map.containsKey and stops at the first miss; an empty
        // collection yields true.
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Remove all keys in the map that exist in the given collection.
     *
     * @param collection The collection whose contents are to be used to remove keys.
     * @return Returns true if any keys were removed from the map, else false.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        // The result comes from the size change, not from remove's return value, so keys absent
        // from the map or repeated in the collection don't count. Example: size 5 and a collection
        // {a, a, z} where only a is present leaves size 4, so the result is true.
        int oriSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oriSize != map.size();
    }

    /**
     * Remove all keys in the map that do <b>not</b> exist in the given
     * collection.
     *
     * @param collection The collection whose contents are to be used to determine which
     *                   keys to keep.
     * @return Returns true if any keys were removed from the map, else false.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int oriSize = map.size();
        // Removal goes through the key-set iterator rather than map.remove, so the map is not
        // changed behind the active iteration.
        Iterator<K> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            K key = keys.next();
            if (!collection.contains(key)) {
                keys.remove();
            }
        }
        return oriSize != map.size();
    }

    /**
     * Copies one column into a new Object array in index order: offset 0 gives keys and 1 gives
     * values.
     */
    public Object[] toArrayColumn(int colIndex) {
        final int N = size2();
        Object[] result = new Object[N];
        for (int i = 0; i < N; i++) {
            result[i] = getElement(i, colIndex);
        }
        return result;
    }
    public <T> T[] toTypedArray(T[] array, int colIndex) {
        final int size = size2();
        // A too-short array is replaced by a new one with the same runtime component type and
        // exactly size slots, so the caller's array is left unfilled in that case.
        if (array.length < size) array = (T[])Array.newInstance(array.getClass().getComponentType(), size);
        for (int i = 0 ; i < size ; ++i) {
            array[i] = (T)getElement(i, colIndex);
        }
        // As Collection.toArray requires, a longer array gets null right after the last element to
        // mark the end; later slots keep their old contents. Example: size 2 and length 4 gives
        // [e0, e1, null, old3].
        if (array.length > size) array[size] = null;
        return array;
    }

    /**
     * Set equality as Set.equals defines it: the same object, or another Set of the same size that
     * left fully contains.
     */
    public static <T> boolean setEquals(Set<T> left, Object right) {
        if (left == right) return true;
        if (!(right instanceof Set)) return false;
        Set<?> r = (Set<?>)right;
        try {
            return left.size() == r.size() && left.containsAll(r);
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Return a {@link java.util.Set} for iterating over and interacting with all mappings
     * in the map.
     *
     * <p><b>Note:</b> the {@link java.util.Map.Entry Map.Entry} object returned by its
     * iterator is a single object that exists for the entire iterator, so you can <b>not</b>
     * hold on to it after calling {@link java.util.Iterator#next() Iterator.next}.</p>
     */
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // Created once and cached, so repeated calls return the same live view, which reflects
        // later changes to the map.
        if (mEntrySet == null) {
            mEntrySet = new EntrySetView();
        }
        return mEntrySet;
    }

    /**
     * Return a {@link java.util.Set} for iterating over and interacting with all keys
     * in the map.
     */
    @SuppressWarnings("unchecked")
    public Set<K> keySet() {
        if (mKeySet == null) {
            mKeySet = new KeySetView();
        }
        return mKeySet;
    }

    /**
     * Return a {@link java.util.Collection} for iterating over and interacting with all values
     * in the map.
     */
    @SuppressWarnings("unchecked")
    public Collection<V> values() {
        if (mValues == null) {
            mValues = new ValuesView();
        }
        return mValues;
    }




    /**
     * Current entry count; the views call it on each use, so their sizes stay live.
     */
    protected abstract int size2();

    protected abstract void clear2();

    protected abstract void put(K k, V v);

    // offset 0 selects the key, 1 the value at the given index
    protected abstract Object getElement(int index, int offset);

    /**
     * Storage index of the key; callers treat any negative result as absent.
     */
    protected abstract int indexOfKey(Object key);

    /**
     * Storage index of a matching value; callers treat any negative result as absent and act on
     * this one index only.
     */
    protected abstract int indexOfValue(Object value);

    /**
     * ValuesView.removeAll, retainAll and both iterators step their index back after each call, so
     * the entry that followed the removed one is examined next.
     */
    protected abstract void removeAt(int id);

    /**
     * Replaces the value at an index; its return value is what the entry iterator's setValue hands
     * back.
     */
    protected abstract V setValue2(int index, V v);

    /**
     * The map these views belong to; the key-set bulk operations run the static helpers against
     * it.
     */
    protected abstract Map<K, V> backingMap();

    /**
     * Entry-set view: membership, hashing and iteration read storage directly; add, remove,
     * removeAll, retainAll and both toArray forms throw UnsupportedOperationException, while
     * addAll and clear change the map.
     */
    final class EntrySetView implements Set<Map.Entry<K, V>> {
        @Override
        public boolean add(Map.Entry<K, V> e) {
            return addEntry(e);
        }
        public boolean addEntry(Map.Entry<K, V> e) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
            // Each entry goes through put, and the result reports only whether the entry count
            // changed; an entry whose key is already present leaves the count unchanged and yields
            // false, whatever put does with its value.
            final int oldSize = size2();
            for (Map.Entry<K, V> entry : collection) {
                put(entry.getKey(), entry.getValue());
            }
            return oldSize != size2();
        }

        @Override
        public void clear() {
            clear2();
        }

        @Override
        public boolean contains(Object o) {
            // Only Map.Entry objects can match. The key is looked up first and an absent key gives
            // false without reading values; otherwise the stored value at that index and the
            // entry's value are passed to cf.a for the result.
            if (!(o instanceof Map.Entry)) return false;
            Map.Entry<?, ?> e = (Map.Entry<?, ?>)o;
            int index = indexOfKey(e.getKey());
            if (index < 0) return false;
            return cf.a(getElement(index, 1), e.getValue());
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object o : collection) {
                if (!contains(o)) return false;
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            // Each call makes a fresh iterator whose bound is fixed from the size at this moment.
            return (Iterator)new EntryIterator();
        }

        @Override
        public boolean remove(Object o) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int size() {
            return size2();
        }

        @Override
        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T[] toArray(T[] array) {
            throw new UnsupportedOperationException();
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            return setEquals(this, object);
        }

        @Override
        public int hashCode() {
            // Sum over all entries of key hash XOR value hash, null counting as 0, which is the
            // hash Set and Map.Entry define, so equal entry sets hash alike. Example: one entry
            // with key hash 6 and value hash 3 gives 6 ^ 3 = 5.
            int result = 0;
            for (int i = size2() - 1 ; i >= 0 ; --i) {
                Object key = getElement(i, 0);
                Object value = getElement(i, 1);
                result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            }
            return result;
        }
    }

    /**
     * One object serves as both the iterator and the entry it returns: next() returns this, and
     * the entry methods read whatever index is current. mCanRemove also marks that an entry is
     * current; next sets it, remove clears it, and each entry method throws IllegalStateException
     * while it is false.
     */
    final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        boolean mCanRemove = false;
        /**
         * Bound fixed at construction; remove lowers it along with the storage.
         */
        int mLastIndex = size2() - 1;
        /**
         * Starts at -1 so next's pre-increment reaches index 0.
         */
        int mIndex = -1;


        @Override
        public boolean hasNext() {
            return mIndex < mLastIndex;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) throw new NoSuchElementException();
            ++mIndex;
            mCanRemove = true;
            return this;
        }

        @Override
        public void remove() {
            if (!mCanRemove) throw new IllegalStateException();
            removeAt(mIndex);
            // Stepping both counters back keeps the walk aligned with the smaller storage.
            // Example: size 3 gives bound 2; after two next calls the index is 1; remove makes the
            // index 0 and the bound 1, the next call moves to index 1, and hasNext is then false.
            --mIndex;
            --mLastIndex;
            // A second remove without a next between them throws IllegalStateException.
            mCanRemove = false;
        }


        @Override
        public K getKey() {
            if (!mCanRemove) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            return (K)getElement(mIndex, 0);
        }

        @Override
        public V getValue() {
            if (!mCanRemove) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            return (V)getElement(mIndex, 1);
        }

        @Override
        public V setValue(V v) {
            if (!mCanRemove) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            // Writes through to storage at the current index.
            return setValue2(mIndex, v);
        }

        @Override
        public boolean equals(Object o) {
            if (!mCanRemove) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            if (!(o instanceof Map.Entry)) return false;
            Map.Entry e = (Map.Entry)o;
            // Compares against the key and value at the current index, so the result changes as
            // iteration advances.
            return cf.a(e.getKey(), getElement(mIndex, 0)) && cf.a(e.getValue(), getElement(mIndex, 1));
        }

        @Override
        public int hashCode() {
            if (!mCanRemove) throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            Object key = getElement(mIndex, 0);
            Object value = getElement(mIndex, 1);
            // Same key XOR value formula as the entry-set hash, so an entry and an equal Map.Entry
            // hash alike.
            return ((key == null ? 0 : key.hashCode())) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            // Goes through getKey and getValue, so toString also throws when no entry is current.
            return getKey() + "=" + getValue();
        }
    }

    /**
     * Key-set view: queries go to indexOfKey or to the static helpers run on backingMap(); add and
     * addAll throw UnsupportedOperationException, and removing a key deletes its whole entry.
     */
    final class KeySetView implements Set<K> {
        @Override
        public boolean add(K k) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clear2();
        }

        @Override
        public boolean contains(Object o) {
            return indexOfKey(o) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return ArrayMapBase.containsAllKeys(backingMap(), collection);
        }

        @Override
        public boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public Iterator<K> iterator() {
            // Offset 0 makes the iterator yield keys.
            return new ArrayIterator<>(0);
        }

        @Override
        public boolean remove(Object o) {
            // Deletes the whole entry for the key; false when the key is absent.
            int index = indexOfKey(o);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return ArrayMapBase.removeAllKeys(backingMap(), collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return ArrayMapBase.retainAllKeys(backingMap(), collection);
        }

        @Override
        public int size() {
            return size2();
        }

        @Override
        public Object[] toArray() {
            return toArrayColumn(0);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            return setEquals(this, object);
        }

        @Override
        public int hashCode() {
            // Sum of key hashes with null as 0, the hash Set.hashCode defines.
            int result = 0;
            for (int i = size2() - 1 ; i >= 0 ; --i) {
                Object key = getElement(i, 0);
                result += key == null ? 0 : key.hashCode();
            }
            return result;
        }
    }


    /**
     * Values view: a Collection rather than a Set, since values can repeat; lookups go through
     * indexOfValue, add and addAll throw, and each removal deletes the whole entry holding the
     * value.
     */
    final class ValuesView implements Collection<V> {
        @Override
        public boolean add(V v) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clear2();
        }

        @Override
        public boolean contains(Object o) {
            return indexOfValue(o) >= 0;
        }
        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object o: collection) if (!contains(o)) return false;
            return true;
        }

        @Override
        public boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public Iterator<V> iterator() {
            return new ArrayIterator<>(1);
        }

        @Override
        public boolean remove(Object o) {
            // Only the entry at the index indexOfValue returns is removed, so with duplicate
            // values one call removes one entry.
            int index = indexOfValue(o);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            int N = size2();
            boolean removed = false;
            for (int i = 0 ; i < N ; ++i) {
                if (collection.contains(getElement(i, 1))) {
                    removeAt(i);
                    // After a removal, i and N both step back so the same index is checked again.
                    // Example: values [a, b, c] with collection {a}: index 0 is removed, i returns
                    // to 0 with N 2, and b is checked there next.
                    --i;
                    --N;
                    removed = true;
                }
            }
            return removed;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            int N = size2();
            boolean removed = false;
            for (int i = 0 ; i < N ; ++i) {
                // Same step-back walk as removeAll with the test inverted, so values not in the
                // collection are removed.
                if (!collection.contains(getElement(i, 1))) {
                    removeAt(i);
                    --i;
                    --N;
                    removed = true;
                }
            }
            return removed;
        }

        @Override
        public int size() {
            return size2();
        }

        @Override
        public Object[] toArray() {
            return toArrayColumn(1);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 1);
        }
    }

    /**
     * Walks one column (mOffset 0 for keys, 1 for values) from index 0 up to a size captured at
     * construction; after each next, mIndex points one past the element just returned.
     */
    final class ArrayIterator<T> implements Iterator<T> {
        boolean mCanRemove = false;
        final int mOffset;
        int mSize;
        int mIndex;

        ArrayIterator(int offset) {
            mOffset = offset;
            mSize = size2();
        }

        @Override
        public boolean hasNext() {
            return mIndex < mSize;
        }

        @Override
        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            Object result = getElement(mIndex, mOffset);
            ++mIndex;
            mCanRemove = true;
            return (T)result;
        }

        @Override
        public void remove() {
            if (!mCanRemove) throw new IllegalStateException();
            // mIndex is one past the returned element, so it is lowered before removeAt to address
            // that element, and mSize drops to match the smaller storage. Example: size 3, after
            // one next mIndex is 1; remove deletes index 0 and leaves mIndex 0 and mSize 2, so the
            // following next reads index 0.
            --mIndex;
            --mSize;
            mCanRemove = false;
            removeAt(mIndex);
        }
    }
}
