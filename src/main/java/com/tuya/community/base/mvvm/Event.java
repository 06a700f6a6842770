package com.tuya.community.base.mvvm;

/** A value a view model sends once, under the name the community's MVVM screens use. */
public class Event<T> extends unnamed.Event<T> {

    public Event(T content) {
        super(content);
    }

    /** The value on its first read, null after. */
    public T getContentIfNotHandled() {
        return getContent();
    }
}
