/*
 * Holds one service entry's data: a title, an image, an int type, a service code, a link, a hot
 * flag and a nullable status. The constructor sets all seven fields at once, and each field also
 * has its own getter and setter. Instances are therefore mutable, and nothing here synchronizes
 * them. Most accessors wrap their one field read or write in a run of Tracer.mark(0) and
 * Tracer.step() calls. getType, setHot and setImg touch their field directly. Those calls get no
 * field value, so the value returned or stored never passes through them.
 */
package com.tuya.smart.community.service.domain.bean;

import androidx.annotation.Keep;

import unnamed.Tracer;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class. Any
 * lookup by its class or member names still resolves after shrinking.
 */
@Keep
public class ServiceAdapterBean {
    /**
     *
     *标题
     */
    private String title;

    /**
     *
     *图片地址
     */
    private String img;

    /**
     *
     *类型
     */
    private int type;

    /**
     *
     *服务编码
     */
    private String serviceCode;

    /**
     *
     *链接地址
     */
    private String link;

    /**
     *
     *是否热门
     */
    private boolean hot;

    /**
     *
     *服务状态
     */
    private Integer bizStatus;

    /**
     * Stores every argument as given, with no checks. Null is kept for title, img, serviceCode,
     * link and bizStatus. Only type and hot are primitives, so they always hold a value. No
     * defaults are filled in, so a null passed here comes back unchanged from the matching getter.
     */
    public ServiceAdapterBean(String title, String img, int type, String serviceCode, String link, boolean  hot, Integer bizStatus) {
        this.title = title;
        this.img = img;
        this.type = type;
        this.serviceCode = serviceCode;
        this.link = link;
        this.hot = hot;
        this.bizStatus = bizStatus;
    }



    /**
     * Returns the boxed status, which can be null when null was passed to the constructor or to
     * setBizStatus. Callers that unbox it must check first. For example, after new
     * ServiceAdapterBean("a", "b", 1, "c", "d", false, null), the line int s = bean.getBizStatus()
     * throws NullPointerException.
     */
    public Integer getBizStatus() {
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      // The reference is copied into a local here. The Tracer calls after this line cannot change
      // which Integer is returned. A setBizStatus from another thread after this point would not
      // be seen by this call.
      Integer local = bizStatus;
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      return local;
    }

    /**
     * Returns the primitive flag, so it is never null. The field is read on the return line, after
     * all the Tracer calls. A value set while those calls run is the one returned.
     */
    public boolean getHot() {
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      return hot;
    }

    /**
     * Returns the stored image string as-is, possibly null. There is no defaulting or trimming.
     */
    public String getImg() {
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      // The field is captured here, partway through the Tracer calls, and this local is what gets
      // returned. A change made by setImg during the later calls is not reflected in this result.
      String local = img;
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      return local;
    }

    /**
     * Returns the stored link string unchanged, or null if none was given. No check ties it to a
     * ServiceLinkType value or to the type field.
     */
    public String getLink() {
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      // The link is captured at this point and returned after the remaining Tracer calls. The
      // result is the field as it stood here, not at return time.
      String local = link;
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      return local;
    }

    /**
     * The field is read before any Tracer call runs. This getter therefore returns the code as it
     * was on entry, even if it changes while the Tracer calls execute.
     */
    public String getServiceCode() {
      String local = serviceCode;
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      return local;
    }

    /**
     * Reads title directly on the return line, after all Tracer calls, and may return null.
     */
    public String getTitle() {
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      return title;
    }

    /**
     * Returns the raw int with no mapping. Nothing in this class limits it to the values
     * ServiceLinkType exposes (1, 2, 3), so any int set here comes back unchanged.
     */
    public int getType() {
        return type;
    }

    /**
     * Accepts null and stores it, which makes later getBizStatus calls return null. The field is
     * written only after the Tracer calls before it have returned. Until then, readers still see
     * the old status.
     */
    public void setBizStatus(Integer bizStatus) {
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      this.bizStatus = bizStatus;
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
    }

    /**
     * Plain assignment with no Tracer calls. The new flag is visible to getHot at once.
     */
    public void setHot(boolean hot) {
        this.hot = hot;
    }

    /**
     * Plain assignment with no Tracer calls. Null is stored as-is and later returned by getImg.
     */
    public void setImg(String img) {
      this.img = img;
    }

    /**
     * The link field is replaced partway through the Tracer calls. Code that reads getLink while
     * the earlier calls run still sees the previous link.
     */
    public void setLink(String link) {
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      this.link = link;
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
    }

    /**
     * The assignment is the last statement, so serviceCode keeps its old value until every Tracer
     * call above has returned. Null is accepted and stored.
     */
    public void setServiceCode(String serviceCode) {
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      this.serviceCode = serviceCode;
    }

    /**
     * The title changes only as the final step, after all Tracer calls complete. Null is stored
     * without a check.
     */
    public void setTitle(String title) {
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      this.title = title;
    }

    /**
     * The type is assigned first, before any Tracer call. getType reflects the new int even while
     * the rest of this method is still running. Any int is accepted, including negative values.
     */
    public void setType(int type) {
        this.type = type;
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.step();
      Tracer.step();
    }
}
