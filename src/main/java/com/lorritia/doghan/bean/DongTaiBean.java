/*
 * Serializable holder for one posted moment: its text, creation time, images, like and comment
 * counts, and the author's code, nickname, VIP flag and avatar URL. It has no logic beyond getters
 * and setters.
 */
package com.lorritia.doghan.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes earlier serialized instances fail to deserialize.
 */
public class DongTaiBean implements Serializable {

    private int mId;

    private String momentContent;

    private long createTime;

    /**
     * Images are held as one String, not a list; nothing here splits or parses it.
     */
    private String imgList;

    /**
     * Flags such as this one and isVip are plain ints; no range is enforced here.
     */
    private int isImgMoment;

    private int momentLikes;

    private int momentComments;

    private String userUniqueCode;

    private String nickName;

    private int isVip;

    private String headImgUrl;

    /**
     * Accessor names follow the field name literally, giving getmId and setmId rather than getMId.
     */
    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public void setMomentContent(String momentContent) {
        this.momentContent = momentContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public int getIsImgMoment() {
        return isImgMoment;
    }

    public void setIsImgMoment(int isImgMoment) {
        this.isImgMoment = isImgMoment;
    }

    public int getMomentLikes() {
        return momentLikes;
    }

    public void setMomentLikes(int momentLikes) {
        this.momentLikes = momentLikes;
    }

    public int getMomentComments() {
        return momentComments;
    }

    public void setMomentComments(int momentComments) {
        this.momentComments = momentComments;
    }

    public String getUserUniqueCode() {
        return userUniqueCode;
    }

    public void setUserUniqueCode(String userUniqueCode) {
        this.userUniqueCode = userUniqueCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
