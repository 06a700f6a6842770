package com.tuya.community.visitor.bean;

/**
 * A row with a title and a text: the text typed in, or the hint while it is empty.
 */
public class ItemEditTextBean extends ItemBean {
    private String title;
    private String hint;
    private String content;

    public String getTitle() {
        return title;
    }

    public ItemEditTextBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public ItemEditTextBean setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ItemEditTextBean setContent(String content) {
        this.content = content;
        return this;
    }
}
