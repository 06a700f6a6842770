package unnamed;

/**
 * One kind of row of a DelegateAdapter: says which items it takes, makes and binds their views.
 */
public abstract class AdapterDelegate<T> extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T> {
}
