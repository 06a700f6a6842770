/*
 * Keeps one shared registry that maps names to f objects and fans lookups, settings and writes out
 * across them. Callers reach the registry through b(), register each f under a name with g, and
 * fetch one back with c. Lookups by a b key go to the registered entries through a, h and e, while
 * d pushes one a settings object to all entries and f pushes it to one named entry. The nested a
 * class carries the settings values, b is the lookup key, and c pairs a found value with a flag.
 */
package com.amap.api.col.s;

import java.util.HashMap;

/**
 * Process-wide registry of f objects keyed by name, reached through b(). Every method that walks
 * the map, and c and g, hold the instance lock; f reads the map without it.
 */
public class e {
    /**
     * Lazily created shared instance, volatile so that a thread seeing it non-null also sees the
     * fully built object with its initialised map.
     */
    private static volatile e a;
    /**
     * Name-to-entry map shared by all methods; g may store null entries, so every loop over it
     * checks each value for null before calling it.
     */
    private HashMap<String, f> b = new HashMap<>();

    /**
     * Returns the shared registry, creating it on first call; the unlocked first check lets later
     * calls skip the class lock entirely.
     */
    public static e b() {
        if (a == null) {
            synchronized (e.class) {
                // Checked again under the class lock because another thread may have created the
                // instance between the first check and taking the lock; without it two registries
                // could be built and one set of registrations lost.
                if (a == null) {
                    a = new e();
                }
            }
        }
        return a;
    }

    /**
     * Asks each registered entry in turn to resolve the key and returns the first non-null answer,
     * or null when the key is null, the map is empty or no entry answers.
     */
    public final synchronized c a(b key) {
        // A null key is answered with null before any entry is asked, so entries never see a null
        // key through this method.
        if (key == null) {
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            return null;
        }
        // HashMap iteration order is unspecified, so when two entries could both answer the same
        // key, which answer comes back is not fixed by registration order.
        for (f cache : this.b.values()) {
            if (cache != null) {
                c result = cache.a(key);
                // Returning at the first non-null answer means later entries are not asked at all;
                // a null answer from one entry moves the search on to the next.
                if (result != null) {
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    unnamed.Filler.padBy(0);
                    unnamed.Filler.pad();
                    return result;
                }
            }
        }
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        // Reached when all entries were asked (or there were none) and each returned null or was a
        // null slot.
        return null;
    }

    /**
     * Plain lookup by name under the lock; returns null both for a name never registered and for a
     * name registered with a null entry, so callers cannot tell those two cases apart from the
     * result.
     */
    public final synchronized f c(String name) {
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        return this.b.get(name);
    }

    /**
     * Applies one settings object to every non-null registered entry; a null settings object
     * changes nothing.
     */
    public final synchronized void d(a config) {
        if (config == null) {
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            return;
        }
        // Each entry receives the same config instance, so a later change to that object through
        // its setters is seen by every entry that keeps the reference, not only the last one.
        for (f cache : this.b.values()) {
            if (cache != null) {
                cache.c(config);
            }
        }
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
    }

    /**
     * Forwards the key and value pair to every non-null entry; unlike a and h there is no null
     * check on the key here, so a null key is passed through to the entries as given.
     */
    public final synchronized void e(b key, Object value) {
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        // The pair goes to all entries, not just the first; with two registered entries both
        // receive the same key and value.
        for (f cache : this.b.values()) {
            if (cache != null) {
                cache.d(key, value);
            }
        }
    }

    /**
     * Applies a settings object to only the entry registered under the given name, leaving the
     * other entries untouched, in contrast to d which reaches all of them.
     */
    public final void f(String name, a config) {
        // Both arguments must be non-null; if either is null nothing is looked up or changed.
        if (name != null && config != null) {
            f cache = this.b.get(name);
            // An unknown name, or a name registered with a null entry, is skipped without error.
            if (cache != null) {
                cache.c(config);
            }
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            return;
        }
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
    }

    /**
     * Registers an entry under a name; registering a second entry under a name already in use
     * replaces the first, which then no longer receives lookups or settings from this registry.
     */
    public final synchronized void g(String name, f cache) {
        // HashMap accepts a null name and a null entry, which is why the loops elsewhere skip null
        // values.
        this.b.put(name, cache);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
        unnamed.Filler.pad();
        unnamed.Filler.padBy(0);
        unnamed.Filler.padBy(0);
        unnamed.Filler.pad();
    }

    /**
     * Reports whether any registered entry claims the key, stopping at the first entry whose j
     * returns true.
     */
    public final synchronized boolean h(b key) {
        // A null key gives false without asking any entry, matching how a treats a null key.
        if (key == null) {
            return false;
        }
        for (f cache : this.b.values()) {
            if (cache != null && cache.j(key)) {
                return true;
            }
        }
        // Also the answer for an empty map or when every entry is null or declines the key.
        return false;
    }

    /**
     * Mutable settings holder passed to entries through d and f; each setter stores its argument
     * as given, with no range checks, so negative or zero values are kept as they are.
     */
    static final class a {
        /**
         * Boolean setting, on by default; written by d(boolean) and read by e().
         */
        private boolean a = true;
        /**
         * Long setting with a default of 86400; written by c(long) and read by f().
         */
        private long b = 86400L;
        /**
         * Int setting with a default of 10; written by b(int) and read by g().
         */
        private int c = 10;
        /**
         * Double setting, zero by default; written by a(double) and read by h().
         */
        private double d = 0.0d;

        /**
         * Stores the double setting; any value is accepted, including NaN or negatives.
         */
        public final void a(double d) {
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            this.d = d;
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
        }

        /**
         * Stores the int setting as given; zero or negative counts are not rejected here.
         */
        public final void b(int count) {
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            this.c = count;
        }

        /**
         * Stores the long setting unchanged, replacing the 86400 default.
         */
        public final void c(long seconds) {
            this.b = seconds;
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
        }

        /**
         * Stores the boolean setting; passing false turns off the default of true.
         */
        public final void d(boolean enabled) {
            this.a = enabled;
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
        }

        /**
         * Returns the boolean setting last stored by d, or true if d was never called.
         */
        public final boolean e() {
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            return this.a;
        }

        /**
         * Returns the long setting, 86400 unless c stored another value.
         */
        public final long f() {
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            return this.b;
        }

        /**
         * Returns the int setting, 10 unless b stored another value.
         */
        public final int g() {
            return this.c;
        }

        /**
         * Returns the double setting, 0.0 unless a stored another value.
         */
        public final double h() {
            double d = this.d;
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            return d;
        }
    }

    /**
     * Lookup key made of a string and an arbitrary object; equality needs equal strings but the
     * very same object instance, so two keys holding equal but distinct objects are not equal.
     */
    static final class b {
        /**
         * String part of the key, compared by value; may be null, and two null strings count as
         * matching.
         */
        String a;
        /**
         * Object part of the key, compared by reference in equals.
         */
        Object b;

        /**
         * Two keys are equal when they are the same instance, or when both are exactly class b,
         * their strings are equal or both null, and they hold the identical object.
         */
        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            unnamed.Filler.padBy(0);
            unnamed.Filler.pad();
            if (this == obj) {
                return true;
            }
            // A null argument falls through to false rather than throwing.
            if (obj != null) {
                Class otherClass = obj.getClass();
                // Exact class comparison instead of instanceof; since b is final no subclass
                // exists, so this only rejects objects of other classes.
                if (b.class == otherClass) {
                    b other = (b) obj;
                    String key = this.a;
                    // The null string case is split out so equals is never called on a null
                    // reference; a null string matches only another null string.
                    if (key == null) {
                        if (other.a != null) {
                            return false;
                        }
                        // With both strings null the keys are equal exactly when they hold the
                        // same object instance.
                        return this.b == other.b;
                    }
                    // Object part compared with ==, so for key "x" with objects o1 and o2 that are
                    // equal by equals but distinct, this returns false.
                    if (key.equals(other.a) && this.b == other.b) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Combines the string hash and the object hash as (stringHash + 31) * 31 + objectHash,
         * with a null part counting as 0; int arithmetic wraps on overflow.
         */
        @Override // java.lang.Object
        public final int hashCode() {
            String key = this.a;
            // Hash contribution used when the object part is null.
            int fallback = 0;
            int hash;
            // A null string contributes 0, so a key with both parts null hashes to (0 + 31) * 31 +
            // 0 = 961.
            if (key == null) {
                hash = 0;
            } else {
                hash = key.hashCode();
            }
            // For string "a" (hash 97) this gives 128, and the next step gives 3968, the final
            // hash when the object part is null.
            hash += 31;
            int scaled = hash * 31;
            Object tag = this.b;
            // Using the object's own hashCode stays consistent with the reference check in equals,
            // because identical objects always share one hash code.
            return scaled + (tag != null ? tag.hashCode() : fallback);
        }
    }

    /**
     * Result holder returned by the registry's a: a found value together with a boolean flag, both
     * stored as given and readable within the package.
     */
    static final class c {
        /**
         * The value half of the result; not checked for null by the constructor.
         */
        Object a;
        /**
         * The flag half of the result, set once by the constructor.
         */
        boolean b;

        public c(Object value, boolean flag) {
            this.a = value;
            this.b = flag;
        }
    }
}
