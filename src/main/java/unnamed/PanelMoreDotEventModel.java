/*
 * Immutable value saying whether a panel's more-dot is visible for a pid and uid; getters expose
 * pid and visibility, and toString prints all three.
 */
package unnamed;

public class PanelMoreDotEventModel {
  private String pid;
  private String uid;
  private boolean visible;

  /**
   * Arguments come uid first, then pid, unlike the field order.
   */
  public PanelMoreDotEventModel(String uid, String pid, boolean visible) {
    this.pid = pid;
    this.uid = uid;
    this.visible = visible;
  }

  public String getPid() {
    return pid;
  }

  public boolean isVisible() {
    return visible;
  }

  @Override
  public String toString() {
    return "DevPanelMoreDotEventModel{" +
        "pid='" + pid + '\'' +
        ", uid='" + uid + '\'' +
        ", visible=" + visible +
        '}';
  }
}
