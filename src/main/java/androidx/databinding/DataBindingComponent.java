package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler makes for the binding adapters that
 * are instance methods; this app has none, so it declares nothing.
 */
public interface DataBindingComponent {
}
