package com.tuya.smart.personal.ui.base.contract;

/**
 * A page that refreshes on the event bus's refresh events, and its presenter.
 */
public interface PersonCenterContract {

    interface View {
        void setPresenter(Presenter presenter);

        void refresh();
    }

    interface Presenter {
        /** Stops hearing the event bus. */
        void unregister2();

        /** Asks the other parts to refresh. */
        void requestRefresh();
    }
}
