/*
 * A mutable record of one account: identity strings, contact fields, a nested Domain, several int
 * settings and a free-form extras map. Every member has a bare getter and setter with no checks or
 * defaults. Until they are set, the strings, the domain and extras read null, and the ints read 0.
 */
package com.tuya.smart.android.user.bean;

/**
 * The signed-in user as the cloud answers a login; sid is the session the requests carry.
 */
public class User {
    private String uid;
    /**
     * sid is kept apart from uid, and its setter takes any value, including null. The class keeps
     * no link between the two.
     */
    private String sid;
    private String username;
    private String mobile;
    private String phoneCode;
    private String nickName;
    /**
     * The Domain is held by reference, so changes made through the object that getDomain() returns
     * show up in this User too.
     */
    private Domain domain;
    /**
     * This int field and the ones below read 0 when never set, and that cannot be told apart from
     * a real 0.
     */
    private int dataVersion;
    private String ecode;
    private String email;
    private String headPic;
    private String partnerIdentity;
    private int productCount;
    private int regFrom;
    private String service;
    private String snsNickname;
    /**
     * tempUnit is a bare int; the class gives its values no meaning and does not check their
     * range.
     */
    private int tempUnit;
    private String timezoneId;
    private int userType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPartnerIdentity() {
        return partnerIdentity;
    }

    public void setPartnerIdentity(String partnerIdentity) {
        this.partnerIdentity = partnerIdentity;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSnsNickname() {
        return snsNickname;
    }

    public void setSnsNickname(String snsNickname) {
        this.snsNickname = snsNickname;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * extras is declared after the accessors but belongs to the same object. The map is stored and
     * returned as the same reference, so a caller who changes it changes this User's extras. It
     * stays null until setExtras is called.
     */
    private java.util.Map<String, Object> extras;

    public java.util.Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(java.util.Map<String, Object> extras) {
        this.extras = extras;
    }
}
