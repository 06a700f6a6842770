/*
 * Empty event type; PersonCenterPresenter2 refreshes its view when one is delivered.
 */
package unnamed;

public class RefreshEvent {
}
