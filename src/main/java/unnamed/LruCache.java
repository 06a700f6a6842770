package unnamed;

/**
 * A cache that keeps at most {@code maxSize} entries and drops the least recently used first.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
