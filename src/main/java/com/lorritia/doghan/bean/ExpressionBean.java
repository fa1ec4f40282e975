/*
 * Serializable holder for one media item with its type, URL, title, id, first-screen URL and an ad
 * marker, exposed only through getters and setters.
 */
package com.lorritia.doghan.bean;

import java.io.Serializable;

public class ExpressionBean implements Serializable {

    private int mediaType;
    private String mediaUrl;
    /**
     * Title and firstScreenUrl are typed Object, so any value is accepted and readers must cast.
     */
    private Object mediaTitle;
    private int id;
    private Object firstScreenUrl;
    /**
     * Boolean property whose getter is isHaveAd, following the bean convention for booleans.
     */
    private boolean haveAd;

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

    public Object getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(Object mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getFirstScreenUrl() {
        return firstScreenUrl;
    }

    public void setFirstScreenUrl(Object firstScreenUrl) {
        this.firstScreenUrl = firstScreenUrl;
    }

    public boolean isHaveAd() {
        return haveAd;
    }

    public void setHaveAd(boolean haveAd) {
        this.haveAd = haveAd;
    }
}
