/*
 * One titled list of image models with a boolean flag. The fields are public, so the getters and
 * setters are only alternative paths to the same state. setModelList keeps the caller's list
 * reference.
 */
package com.cyrifen.logodesign.DataModel;

import java.util.List;

public class RecyleViewModel {
    public String title;
    public List<ImageDataModel> modelList;
    public boolean isProHidden;//专业标志隐藏


    public boolean isProHidden() {
        return isProHidden;
    }

    /**
     * Named setProHidden rather than setIsProHidden, so JavaBeans tools pair it with isProHidden()
     * as a property called proHidden.
     */
    public void setProHidden(boolean proHidden) {
        isProHidden = proHidden;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageDataModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<ImageDataModel> modelList) {
        this.modelList = modelList;
    }
}
