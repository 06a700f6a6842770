/*
 * Represents one scene for the smart-experience screens. An instance is built from an SDK
 * SceneBean, from a recommendation id, name and icon URL, or read back from a Parcel. It extends
 * SceneMenuBean but declares its own id, name, code and coverIcon fields, and the overridden
 * accessors read and write those, so the superclass's same-named private fields are left alone.
 * Parcelling writes only this class's fields in a fixed order, and the Parcel constructor reads
 * them back in the same order, so a new field must be added at the same place in both. equals and
 * hashCode use the same thirteen fields.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.ArrayList;
import java.util.List;

/**
 * None of the SceneMenuBean fields are written to the Parcel, so a parcelled instance gets the
 * superclass defaults back: type TYPE_NORMAL, locationMode -1 and describeColor black.
 */
public class SmartExperienceSceneBean extends SceneMenuBean implements Parcelable {

    /**
     * Executor identifiers held as plain strings, so callers can compare the executor text of an
     * action against them.
     */
    public final static String ACTIONEXECUTOR_SMART_ENABLE = "ruleEnable";//智能场景-执行-开启
    public final static String ACTIONEXECUTOR_SMART_DISEABLE = "ruleDisable";//智能场景-执行-关闭
    public final static String ACTIONEXECUTOR_PUSH_MESSAGE = "appPushTrigger";//app推送
    public final static String ACTIONEXECUTOR_PHONE_NOTICE = "mobileVoiceSend";//语音电话
    public final static String ACTIONEXECUTOR_SMS_NOTICE = "smsSend";//短信
    public final static String ACTIONEXECUTOR_MANUAL = "ruleTrigger";//手动场景执行
    public final static String ACTIONEXECUTOR_DEVICE_GROUP_DP_ISSUE = "deviceGroupDpIssue";//组执行

    public static final String defaultCoverColor = "63A993";//默认色值
    /**
     * Upper bounds that the SceneBean constructor uses to turn a recommendation coefficient into 1
     * to 5 stars. The first four are exclusive bounds and the last one is inclusive.
     */
    private static final int ONE_STAR_LIMIT = 20;//1星限制
    private static final int TWO_STAR_LIMIT = 40;//2星限制
    private static final int THREE_STAR_LIMIT = 60;//3星限制
    private static final int FOUR_STAR_LIMIT = 80;//4星限制
    private static final int FIVE_STAR_LIMIT = 100;//5星限制

    /**
     * These public id, name and code fields hide the private ones in SceneMenuBean. The overridden
     * accessors below use these fields, so code holding a SceneMenuBean reference still reaches
     * them through getId, getName and getCode.
     */
    public String id;
    public boolean enabled;
    public boolean isTop;//是否当前主题下场景排在前面
    public boolean isSelected;//当前主题下选中
    public int deviceNum; //设备数量
    //当前主题下UI场景名字
    public String name;
    public String coverColor;//当前主题下UI场景蒙板颜色
    public String recommandDes;//推荐场景描述
    public int ruleGenre;
    public String coverIcon;//当前主题下UI场景icon
    public long disableTime;//停用场景的时间
    /**
     * Copied from SceneBean.getMatchType; the SceneBean constructor notes it as the and/or mode
     * for combining conditions.
     */
    public int matchType;
    public String background;
    /**
     * Stays 0 when the object was not built from a SceneBean, or when the coefficient is above
     * 100.
     */
    public int star;//推荐指数(1、2、3、4、5,推荐场景才有)

    public boolean boundForPanel;      // 是否为面板联动，用于前端管理页
    public boolean localLinkage;       // 是否为本地联动，默认为 false
    public boolean isRecommended = false;   // 这里用于标识和区分推荐场景和已添加场景
    public boolean newLocalScene;      // 是否为新版本面板本地执行场景
    public String code;
    public List<SceneCondition> conditions;
    public List<SceneTask> actions;
    public List<PreCondition> preConditions;
    /**
     * Neither the SceneBean constructor nor the three-argument constructor sets internalScene or
     * internalSceneId; they change only through their setters or a Parcel.
     */
    private boolean internalScene = false;
    private boolean boundForWiFiPanel;    // 新建面板联动时判定绑定面板类型
    private String internalSceneId;

    public boolean isInternalScene() {
        return internalScene;
    }

    public void setInternalScene(boolean internalScene) {
        this.internalScene = internalScene;
    }

    public String getInternalSceneId() {
        return internalSceneId;
    }

    public void setInternalSceneId(String internalSceneId) {
        this.internalSceneId = internalSceneId;
    }

    /**
     * This is the negation of isSmartScene, so anything without conditions counts as manual,
     * including a null conditions list.
     */
    public boolean isManual() {
        return !isSmartScene();
    }

    /**
     * 是否为智能场景
     */
    public boolean isSmartScene() {
        // True only for a non-null list with at least one condition. A list holding one
        // SceneCondition gives true; null or an empty list gives false.
        return getConditions() != null && !getConditions().isEmpty();
    }

    public String getRecommandDes() {
        return recommandDes;
    }

    public void setRecommandDes(String recommandDes) {
        this.recommandDes = recommandDes;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Overrides the SceneMenuBean pair, which reads displayIcon. On this class the icon lives in
     * coverIcon, and that is the value that gets parcelled.
     */
    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public String getCoverColor() {
        return coverColor;
    }

    public void setCoverColor(String coverColor) {
        this.coverColor = coverColor;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    /**
     * Reads this class's own id field, not the private id in SceneMenuBean.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public List<PreCondition> getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        this.preConditions = preConditions;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    public List<SceneTask> getActions() {
        return actions;
    }

    public void setActions(List<SceneTask> actions) {
        this.actions = actions;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }


    public boolean isBoundForPanel() {
        return boundForPanel;
    }

    public void setBoundForPanel(boolean boundForPanel) {
        this.boundForPanel = boundForPanel;
    }

    public boolean isLocalLinkage() {
        return localLinkage;
    }

    public void setLocalLinkage(boolean localLinkage) {
        this.localLinkage = localLinkage;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass comparison means a SmartExperienceSceneBean never equals an instance of a
        // subclass, even when all fields match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartExperienceSceneBean bean = (SmartExperienceSceneBean) o;

        // Only the fields checked here and in hashCode decide equality. Cover icon, colour, star,
        // rule genre, device count, disable time and the internal-scene values are ignored.
        if (enabled != bean.enabled) return false;
        if (isTop != bean.isTop) return false;
        if (isSelected != bean.isSelected) return false;
        if (matchType != bean.matchType) return false;
        if (boundForPanel != bean.boundForPanel) return false;
        if (localLinkage != bean.localLinkage) return false;
        // Each reference field is compared null-safely: two nulls count as equal, but a null
        // against a value does not.
        if (id != null ? !id.equals(bean.id) : bean.id != null) return false;
        if (name != null ? !name.equals(bean.name) : bean.name != null) return false;
        if (code != null ? !code.equals(bean.code) : bean.code != null) return false;
        if (background != null ? !background.equals(bean.background) : bean.background != null)
            return false;
        // Lists compare element by element in order, so the same conditions in a different order
        // make the beans unequal.
        if (conditions != null ? !conditions.equals(bean.conditions) : bean.conditions != null)
            return false;
        if (actions != null ? !actions.equals(bean.actions) : bean.actions != null) return false;
        return preConditions != null ? preConditions.equals(bean.preConditions) : bean.preConditions == null;

    }

    @Override
    public int hashCode() {
        // Combines the same thirteen fields as equals, using the multiplier 31, with booleans
        // counted as 1 or 0 and null references as 0, so equal beans give equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (background != null ? background.hashCode() : 0);
        result = 31 * result + (isTop ? 1 : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + matchType;
        result = 31 * result + (conditions != null ? conditions.hashCode() : 0);
        result = 31 * result + (actions != null ? actions.hashCode() : 0);
        result = 31 * result + (preConditions != null ? preConditions.hashCode() : 0);
        result = 31 * result + (boundForPanel ? 1 : 0);
        result = 31 * result + (localLinkage ? 1 : 0);
        return result;
    }

    public int getRuleGenre() {
        return ruleGenre;
    }

    public void setRuleGenre(int ruleGenre) {
        this.ruleGenre = ruleGenre;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public long getDisableTime() {
        return disableTime;
    }

    public void setDisableTime(long disableTime) {
        this.disableTime = disableTime;
    }

    public boolean isBoundForWiFiPanel() {
        return boundForWiFiPanel;
    }

    public void setBoundForWiFiPanel(boolean boundForWiFiPanel) {
        this.boundForWiFiPanel = boundForWiFiPanel;
    }

    /**
     * Rebuilds the bean from a Parcel in exactly the order writeToParcel writes. super() runs the
     * SceneMenuBean constructor, which supplies defaults for the superclass fields that are never
     * parcelled.
     */
    protected SmartExperienceSceneBean(Parcel in) {
        super();
        id = in.readString();
        name = in.readString();
        code = in.readString();
        enabled = in.readByte() != 0;
        background = in.readString();
        isTop = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        matchType = in.readInt();
        // Each list is created empty before readList fills it, so after unparcelling the three
        // lists are never null.
        conditions = new ArrayList<>();
        in.readList(conditions, SceneCondition.class.getClassLoader());
        actions = new ArrayList<>();
        in.readList(actions, SceneTask.class.getClassLoader());
        preConditions = new ArrayList<>();
        in.readList(preConditions, PreCondition.class.getClassLoader());
        boundForPanel = in.readByte() != 0;
        localLinkage = in.readByte() != 0;
        newLocalScene = in.readByte() != 0;
        ruleGenre = in.readInt();
        isRecommended = in.readByte() != 0;
        coverIcon = in.readString();
        coverColor = in.readString();
        deviceNum = in.readInt();
        recommandDes = in.readString();
        star = in.readInt();
        disableTime = in.readLong();
        boundForWiFiPanel = in.readByte() != 0;
        internalScene = in.readByte() != 0;
        internalSceneId = in.readString();
    }

    public SmartExperienceSceneBean() {
    }

    /**
     * Copies the SDK scene fields one by one. deviceNum, isSelected, isRecommended, internalScene
     * and internalSceneId are not copied and keep their defaults.
     */
    public SmartExperienceSceneBean(SceneBean bean) {
        setId(bean.getId());
        setName(bean.getName());
        setCode(bean.getCode());
        setEnabled(bean.isEnabled());
        setBackground(bean.getBackground());
        // The SDK's sticky-on-top flag becomes isTop.
        setTop(bean.isStickyOnTop());
        setMatchType(bean.getMatchType());//and or
        setConditions(bean.getConditions());
        setActions(bean.getActions());
        setPreConditions(bean.getPreConditions());
        setBoundForPanel(bean.isBoundForPanel());
        setLocalLinkage(bean.isLocalLinkage());
        setRuleGenre(bean.getRuleGenre());
        setNewLocalScene(bean.isNewLocalScene());
        setCoverIcon(bean.getCoverIcon());
        // The SDK display colour is stored as coverColor.
        setCoverColor(bean.getDisplayColor());
        setDisableTime(bean.getDisableTime());
        // Maps the coefficient to stars using the thresholds. For example, 15 gives 1 star; 45
        // fails the first two checks and gives 3; 80 gives 5; and 101 matches no branch, so star
        // stays 0.
        int recomCoefficient = bean.getRecomCoefficient();
        if (recomCoefficient < ONE_STAR_LIMIT) {//1星
            setStar(1);
        } else if (recomCoefficient < TWO_STAR_LIMIT) {//2星
            setStar(2);
        } else if (recomCoefficient < THREE_STAR_LIMIT) {//3星
            setStar(3);
        } else if (recomCoefficient < FOUR_STAR_LIMIT) {//4星
            setStar(4);
        } else if (recomCoefficient <= FIVE_STAR_LIMIT) {//5星
            setStar(5);
        }
        setRecommandDes(bean.getRecomDescription());
        setBoundForWiFiPanel(bean.isBoundForWiFiPanel());
    }

    /**
     * Builds a minimal entry from a recommendation id, name and icon URL. Every other field keeps
     * its default, so enabled is false and, because conditions is null, isManual returns true.
     */
    public SmartExperienceSceneBean(String recommandId, String recommandName, String recommandIconUrl) {
        this.id = recommandId;
        this.name = recommandName;
        this.coverIcon = recommandIconUrl;
    }


    /**
     * Lets Android recreate beans from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SmartExperienceSceneBean> CREATOR = new Parcelable.Creator<SmartExperienceSceneBean>() {
        public SmartExperienceSceneBean createFromParcel(Parcel source) {
            return new SmartExperienceSceneBean(source);
        }

        public SmartExperienceSceneBean[] newArray(int size) {
            return new SmartExperienceSceneBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(code);
        // Booleans are written as one byte, 1 or 0, and read back as true for any nonzero byte.
        out.writeByte(enabled ? (byte) 1 : (byte) 0);
        out.writeString(this.background);
        out.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        out.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        out.writeInt(this.matchType);
        // Lists are written with writeList, so each element must be a type that Parcel can write.
        out.writeList(conditions);
        out.writeList(actions);
        out.writeList(preConditions);
        out.writeByte(this.boundForPanel ? (byte) 1 : (byte) 0);
        out.writeByte(this.localLinkage ? (byte) 1 : (byte) 0);
        out.writeByte(this.newLocalScene ? (byte) 1 : (byte) 0);
        out.writeInt(this.ruleGenre);
        out.writeByte(this.isRecommended ? (byte) 1 : (byte) 0);
        out.writeString(this.coverIcon);
        out.writeString(this.coverColor);
        out.writeInt(this.deviceNum);
        out.writeString(this.recommandDes);
        out.writeInt(this.star);
        out.writeLong(this.disableTime);
        // These three values are written after disableTime, so the Parcel constructor must read
        // them last, in this order.
        out.writeByte(boundForWiFiPanel ? (byte) 1 : (byte) 0);
        out.writeByte(internalScene ? (byte) 1 : (byte) 0);
        out.writeString(internalSceneId);
    }
}
