/*
 * Mutable state for one entry in a font list, combining display flags with download bookkeeping.
 * Every boolean starts false. A fresh bean therefore hides none of the indicators controlled by
 * the hidden flags and reports the font as not downloaded until a setter changes it. ttfByteNumber
 * is a long that starts at zero. Progress is held as a String, so callers format the value before
 * storing it and must parse it if they need the number back.
 */
package com.cyrifen.logodesign.DataModel;

public class TFBean {
    private int imgid;
    private boolean ringHidden;//加载旋转控件是否影藏
    private boolean loadingHidden;
    private boolean downLoadingHidden;
    private long ttfByteNumber ;//字体文件大小
   private  boolean Download;//字体文件是否下载了
    private boolean vipImageHidden;//是否显示vip图标
    private  String progress;//下载字体的进度值
    public TFBean() {
    }


    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean isVipImageHidden() {
        return vipImageHidden;
    }

    public void setVipImageHidden(boolean vipImageHidden) {
        this.vipImageHidden = vipImageHidden;
    }

    public boolean isDownload() {
        return Download;
    }

    /**
     * The field is spelled with a capital D, so this setter assigns it without this-qualification;
     * the parameter differs only in case.
     */
    public void setDownload(boolean download) {
        Download = download;
    }

    public long getTtfByteNumber() {
        return ttfByteNumber;
    }

    public void setTtfByteNumber(long ttfByteNumber) {
        this.ttfByteNumber = ttfByteNumber;
    }


    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public boolean isRingHidden() {
        return ringHidden;
    }

    public void setRingHidden(boolean ringHidden) {
        this.ringHidden = ringHidden;
    }

    public boolean isLoadingHidden() {
        return loadingHidden;
    }

    public void setLoadingHidden(boolean loadingHidden) {
        this.loadingHidden = loadingHidden;
    }

    public boolean isDownLoadingHidden() {
        return downLoadingHidden;
    }

    public void setDownLoadingHidden(boolean downLoadingHidden) {
        this.downLoadingHidden = downLoadingHidden;
    }
}
