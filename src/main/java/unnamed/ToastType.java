package unnamed;

/** The look of a toast a view model asks for. */
public enum ToastType {
    NORMAL, SUCCESS, ERROR, INFO
}
