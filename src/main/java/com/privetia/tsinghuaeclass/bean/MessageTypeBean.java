/*
 * Pairs a message type code with a count of messages, as two plain ints that both default to 0.
 */
package com.privetia.tsinghuaeclass.bean;

public class MessageTypeBean {

    private int msgType;
    private int msgNum;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

}
