/*
 * Mutable holder for one feed entry: two ints, three strings and a boolean, each with a plain
 * getter and setter that do no checks. Being Serializable, an instance can travel in an Intent
 * extra.
 */
package com.lorritia.doghan.bean;

import java.io.Serializable;

/**
 * Serializable holder for one item of the video feed; fields are named as the JSON keys.
 */
public class VideoBean_new implements Serializable {

    private int id;
    /**
     * A bare int; this class attaches no meaning to its values.
     */
    private int mediaType;
    private String mediaUrl;
    private String mediaTitle;
    private String firstScreenUrl;
    /**
     * Defaults to false.
     */
    private boolean haveAd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public String getFirstScreenUrl() {
        return firstScreenUrl;
    }

    public void setFirstScreenUrl(String firstScreenUrl) {
        this.firstScreenUrl = firstScreenUrl;
    }

    /**
     * The boolean getter uses the is prefix, so the property name stays haveAd.
     */
    public boolean isHaveAd() {
        return haveAd;
    }

    public void setHaveAd(boolean haveAd) {
        this.haveAd = haveAd;
    }
}
