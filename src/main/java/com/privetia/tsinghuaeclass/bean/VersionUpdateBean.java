/*
 * Holds the details of one app version update as plain strings: version, description, download
 * address, help document and an md5 value, each with a getter and setter.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * 版本更新类
 */

public class VersionUpdateBean{

    private String appHelpDoc;
    private String downLoad;
    /**
     * md5 is stored and returned exactly as set; nothing in this class computes or compares it.
     */
    private String md5;
    private String updateDesc;
    private String version;

    public String getAppHelpDoc() {
        return appHelpDoc;
    }

    public String getDownLoad() {
        return downLoad;
    }

    public String getMd5() {
        return md5;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getVersion() {
        return version;
    }

    public void setAppHelpDoc(String appHelpDoc) {
        this.appHelpDoc = appHelpDoc;
    }

    public void setDownLoad(String downLoad) {
        this.downLoad = downLoad;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
