/*
 * Pairs a page's title with its content kind and the bean that holds its values. The kind and the
 * bean are set separately, and nothing here checks that they agree, for example TYPE_SEEKBAR with
 * a ContentTypeSeekBarBean.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/** One page of a content pager dialog: its title and what it shows. */
public class ContentViewPagerBean {
    private String title;
    private ContentTypeEnum contentType;
    private AbsContentTypeViewBean contentTypeViewBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ContentTypeEnum getContentType() {
        return contentType;
    }

    public void setContentType(ContentTypeEnum contentType) {
        this.contentType = contentType;
    }

    public AbsContentTypeViewBean getContentTypeViewBean() {
        return contentTypeViewBean;
    }

    public void setContentTypeViewBean(AbsContentTypeViewBean contentTypeViewBean) {
        this.contentTypeViewBean = contentTypeViewBean;
    }
}
