/*
 * Empty event type posted by PersonCenterPresenter2.requestRefresh to ask for a refresh.
 */
package unnamed;

public class RefreshRequestEvent {
}
