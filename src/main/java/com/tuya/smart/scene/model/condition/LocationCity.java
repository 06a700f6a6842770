package com.tuya.smart.scene.model.condition;

/**
 * A city a scene's weather or position condition can name: its name as shown, and its pinyin,
 * which orders the city list and gives its section letters.
 */
public class LocationCity {

    private String city;

    private String pinyin;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
