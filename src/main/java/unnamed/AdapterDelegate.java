package unnamed;

/**
 * One kind of row of a delegation adapter: the adapterdelegates library's delegate under the name
 * this app's code uses. It says which rows it draws, makes their holders and binds them.
 */
public abstract class AdapterDelegate<T> extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T> {
}
