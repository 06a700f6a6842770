package unnamed;

import android.os.Bundle;

/** Asks the screen to open an application's detail page with these extras. */
public class CardDetailEvent {
    private final Bundle bundle;

    public CardDetailEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
