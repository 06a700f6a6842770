/*
 * Holds the signed-in resident's account data as plain fields with getters and setters. It covers
 * the nested CommunityDomain with the account's addresses, contact details, names, session and
 * account ids, and several int codes. No member checks or converts a value, so strings and the
 * domain stay null and ints stay 0 until set. The getters return the stored objects themselves.
 */
package com.tuya.community.android.user.bean;

/**
 * The signed-in resident as the community SDK gives it: a copy of the home SDK's user.
 */
public class CommunityUser {
    /**
     * The nested domain is shared, not copied: changes made to the object from getCommunityDomain
     * show in this user.
     */
    private CommunityDomain communityDomain;
    /**
     * dataVersion, productCount, regFrom, tempUnit and userType are ints with no named values
     * here. Each reads 0 when the source gave none, and a reader cannot tell that from a real 0.
     */
    private int dataVersion;
    private String ecode;
    private String email;
    private String headPic;
    private String mobile;
    /**
     * nickName and snsNickname are kept side by side; the class keeps both and prefers neither.
     */
    private String nickName;
    private String partnerIdentity;
    private String phoneCode;
    private int productCount;
    private int regFrom;
    private String service;
    /**
     * sid, uid and username are separate strings, and nothing here ties one to another or checks
     * that they are set.
     */
    private String sid;
    private String snsNickname;
    private int tempUnit;
    /**
     * timezoneId is a plain string, with no check that it names a real zone.
     */
    private String timezoneId;
    private String uid;
    private String username;
    private int userType;

    /**
     * This returns the stored domain, which is null until setCommunityDomain is called.
     */
    public CommunityDomain getCommunityDomain() {
        return communityDomain;
    }

    public void setCommunityDomain(CommunityDomain communityDomain) {
        this.communityDomain = communityDomain;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPartnerIdentity() {
        return partnerIdentity;
    }

    public void setPartnerIdentity(String partnerIdentity) {
        this.partnerIdentity = partnerIdentity;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
