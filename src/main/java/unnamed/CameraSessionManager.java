/*
 * Keeps one boolean flag in a single shared instance, created when the nested holder class first
 * loads through getInstance; the flag starts false and clearFlag resets it.
 */
package unnamed;

public final class CameraSessionManager {

    /**
     * 标志位
     */
    private boolean flag;

    private CameraSessionManager() {
    }

    public static CameraSessionManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void clearFlag() {
        this.flag = false;
    }

    static class Holder {

        private static final CameraSessionManager INSTANCE = new CameraSessionManager();
    }
}
