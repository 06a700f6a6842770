/*
 * Holds one temperature and humidity reading with its timestamp and a source code, and classifies
 * the reading by that code. Codes 3 and 4 make a record invalid, while only code 4 makes it
 * inactive, so isValid and isActive can disagree. getValue picks temperature or humidity by
 * SensorType, letting callers read either series through one method. All fields are plain mutable
 * values without range checks. Setters overwrite a field at once, so a later classification or
 * getValue call sees the new value.
 */
package com.tuya.sensor;

import unnamed.Tracer;

public class TemHumRecord {

    /**
     * Temperature as supplied by the caller; no unit, rounding or range is enforced anywhere in
     * this class.
     */
    private float temperature;
    private float humidity;
    /**
     * Time of the reading, stored and returned unchanged; its unit and epoch are whatever the
     * caller supplies, and no ordering between records is kept here.
     */
    private long timestamp;
    /**
     * Code 4 also makes isActive return false, while code 3 leaves the record active, so a
     * source-3 record is active but not valid.
     */
    private int source; // 记录来源，3、4 视为无效数据


    /**
     * Leaves both readings at 0.0, timestamp at 0 and source at 0; source 0 counts as both valid
     * and active until setSource changes it.
     */
    public TemHumRecord() {
    }

    /**
     * The from argument is stored as source without validation, so any int is accepted here and
     * only judged later by isValid and isActive.
     */
    public TemHumRecord(float temperature, float humidity, long timestamp, int from) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.timestamp = timestamp;
        this.source = from;
    }

    /**
     * 是否是有效数据
     *
     * @return true valid
     */
    public boolean isValid() {
        // Only the exact codes 3 and 4 are rejected: sources 0, 1, 2, 5 or -1 all give true,
        // source 3 or 4 gives false.
        int source = this.source;
        boolean valid = source != 3 && source != 4;
        // The result is already held in valid, so the Tracer calls below do not feed into the
        // returned value.
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        return valid;
    }

    /**
     * 是否是在线记录数据
     */
    public boolean isActive() {
        // Active means any source other than 4. For example, source 3 gives isActive true but
        // isValid false, source 4 gives both false, and source 0 gives both true.
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        // Unlike isValid, source is read partway through the method rather than copied at entry.
        boolean active = source != 4;
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        return active;
    }


    /**
     * Returns the stored temperature without conversion; the field is copied into a local partway
     * through and that local is what gets returned.
     */
    public float getTemperature() {
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        // This local holds the value the method returns; nothing after this line assigns to it.
        float temperature = this.temperature;
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        return temperature;
    }

    /**
     * Returns the stored humidity as is; the field is copied into a local before any Tracer call,
     * and that copy is returned.
     */
    public float getHumidity() {
        float humidity = this.humidity;
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        return humidity;
    }

    /**
     * Returns the timestamp exactly as set, with no conversion.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the temperature unchecked, so NaN, infinities or out-of-range readings are kept as
     * given and later returned by getTemperature and getValue.
     */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
    }

    /**
     * Stores humidity unchecked; getValue hands this value back for every SensorType other than
     * tem.
     */
    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    /**
     * Overwrites the timestamp with no check against earlier values, so records need not arrive in
     * time order.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
    }


    /**
     * Calling equals on the constant means a null type does not throw. Temperature is returned
     * only when type equals SensorType.tem. Every other type, and null, yields humidity, so a new
     * sensor type added later would silently read humidity here.
     */
    public float getValue(SensorType type) {
        float value = SensorType.tem.equals(type) ? getTemperature() : getHumidity();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        return value;
    }

    /**
     * Uses short labels: source prints as from, humidity as hum, temperature as tem and timestamp
     * as time. For example, source 1, humidity 45.5, temperature 22.3 and timestamp 0 give
     * TyTemHum{from=1, hum=45.5, tem=22.3, time=0}.
     */
    @Override
    public String toString() {
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        return "TyTemHum{" +
                "from=" + source +
                ", hum=" + humidity +
                ", tem=" + temperature +
                ", time=" + timestamp +
                '}';
    }

    /**
     * Changes the source after construction, which at once changes what isValid and isActive
     * return. For example, setting 4 on a source-1 record turns it both invalid and inactive,
     * while setting 3 makes it invalid yet still active.
     */
    public void setSource(int source) {
        this.source = source;
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.check(0);
        Tracer.check(0);
        Tracer.mark();
        Tracer.mark();
    }
}
