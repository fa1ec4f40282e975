package com.lorritia.doghan.bean;

import java.io.Serializable;

/**
 * Serializable holder for one user account as the account info request returns it and Hawk keeps it under "userinfo"; fields are named as the JSON keys.
 */
public class UserInfoBean implements Serializable {

    private String nickName;
    private String phone;
    private String headImgUrl;
    private String userUniqueCode;
    private boolean vip;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUserUniqueCode() {
        return userUniqueCode;
    }

    public void setUserUniqueCode(String userUniqueCode) {
        this.userUniqueCode = userUniqueCode;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
