package unnamed;

/**
 * UI Sepc 列表数据Bean  - 文本按钮
 */
public class TextButtonItemBean extends BaseItemBean {
}
