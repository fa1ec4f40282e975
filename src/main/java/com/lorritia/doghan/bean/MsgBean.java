package com.lorritia.doghan.bean;

import java.io.Serializable;

/**
 * Serializable holder for one message of the user's message list; fields are named as the JSON keys.
 */
public class MsgBean implements Serializable {

    private int msgId;
    private String msgTitle;
    private String msgContent;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
