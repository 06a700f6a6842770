package com.hannesdorfmann.adapterdelegates4;

/**
 * The adapter library's list adapter under the shrunk name that a shrunk build of it gives
 * (`e`, its manager's `addDelegate` as `b`): hands on to the served ListDelegationAdapter.
 */
public class e<T extends java.util.List<?>> extends ListDelegationAdapter<T> {
    protected final Manager<T> delegatesManager;

    public e() {
        this(new Manager<T>());
    }

    private e(Manager<T> manager) {
        super(manager);
        delegatesManager = manager;
    }

    /** The delegates manager, adding a row delegate as `b`. */
    public static class Manager<T> extends AdapterDelegatesManager<T> {
        public AdapterDelegatesManager<T> b(AdapterDelegate<T> delegate) {
            return addDelegate(delegate);
        }
    }
}
