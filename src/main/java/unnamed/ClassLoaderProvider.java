package unnamed;

/** The class loader the app's classes are loaded by, for classes made by name. */
public final class ClassLoaderProvider {

    private ClassLoaderProvider() {
    }

    public static ClassLoader getClassLoader() {
        return AppContextProvider.getAppContext().getClassLoader();
    }
}
