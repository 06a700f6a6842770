package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * A number chosen on a bar between min and max in steps, shown with scale decimals and its unit (type 0), or as
 * a percent (other types). first is the value the page opened with; currentObject the value chosen, while it
 * differs from first.
 */
public class ContentTypeSeekBarBean extends AbsContentTypeViewBean {
    private int current;
    private Integer first;
    private Object currentObject;
    private int max;
    private int min;
    private int scale;
    private int step = 1;
    private String unit;
    private String targetUnit;
    private int type;
    private int[] iconResourceId;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        if (first == null) {
            first = current;
        }
        this.current = current;
    }

    public int getFirst() {
        return first == null ? current : first;
    }

    public Object getCurrentObject() {
        return currentObject;
    }

    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTargetUnit() {
        return targetUnit;
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int[] getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int[] iconResourceId) {
        this.iconResourceId = iconResourceId;
    }
}
