package com.lorritia.doghan.bean;

import java.io.Serializable;

/**
 * Serializable holder for one app option (key and value) of the options list; fields are named as the JSON keys.
 */
public class TestBean implements Serializable {

    private String optionKey;
    private String optionValue;

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
