package androidx.databinding;

/** The app's data binding component, which data binding's code names: the app's bindings need no adapter instances. */
public interface DataBindingComponent {
}
