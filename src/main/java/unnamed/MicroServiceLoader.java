package unnamed;

/** The application's services under the name the statistics uploader uses: the same as AppContextProvider. */
public class MicroServiceLoader extends AppContextProvider {
    private MicroServiceLoader() {
    }
}
