/*
 * Tracks a selected id and whether it is bound: matches is true only for the same id after bind,
 * and changing the id through updateId clears the binding. reset uses -1 as the no-selection id.
 */
package unnamed;

public class IdTracker {

    private long selectedId;

    private boolean bound;

    public IdTracker(long selectedId) {
        this.selectedId = selectedId;
        this.bound = false;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public void reset() {
        this.selectedId = -1;
        this.bound = false;
    }

    public boolean matches(long newId) {
        return this.selectedId == newId && bound;
    }

    public void bind(long selectedId) {
        this.selectedId = selectedId;
        this.bound = true;
    }

    public void updateId(long newId) {
        if (selectedId != newId) {
            bound = false;
        }
        selectedId = newId;
    }
}
