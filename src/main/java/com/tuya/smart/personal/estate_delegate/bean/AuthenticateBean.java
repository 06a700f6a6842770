/*
 * Holds a real-name request as plain strings, one getter and setter per field. Nothing here
 * checks, trims or links the values, so whatever a caller sets is exactly what the bean carries.
 */
package com.tuya.smart.personal.estate_delegate.bean;

/**
 * A real-name form: the community it is for, the ID's kind, the name and number on it, and the
 * uploaded photos of its two sides.
 */
public class AuthenticateBean {
    private String projectId;
    private String certificateType;
    private String realName;
    /**
     * The accessors for this field are spelled getiDNumber and setiDNumber, so any code or mapper
     * that works by property name must use that spelling.
     */
    private String iDNumber;
    /**
     * The two photo fields are independent, and either may stay null if its setter is never
     * called.
     */
    private String identificationFront;
    private String identificationBack;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getiDNumber() {
        return iDNumber;
    }

    public void setiDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public String getIdentificationFront() {
        return identificationFront;
    }

    public void setIdentificationFront(String identificationFront) {
        this.identificationFront = identificationFront;
    }

    public String getIdentificationBack() {
        return identificationBack;
    }

    public void setIdentificationBack(String identificationBack) {
        this.identificationBack = identificationBack;
    }
}
