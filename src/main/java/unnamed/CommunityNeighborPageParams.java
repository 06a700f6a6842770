/*
 * Mutable holder for a label, a value and an enabled flag, read through getters and written
 * through setters. The fields are package-private, so code in the same package can also set them
 * directly.
 */
package unnamed;

public class CommunityNeighborPageParams {
    /**
     * 标题
     */
    String label;
    /**
     * 值
     */
    String value;
    /**
     * 是否启用
     */
    boolean enabled;

    /**
     * 获取标题
     */
    public String getLabel() {
        return label;
    }

    /**
     * 获取值
     */
    public String getValue() {
        return value;
    }

    /**
     * 是否启用
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
