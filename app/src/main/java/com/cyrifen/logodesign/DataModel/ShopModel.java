/*
 * Bean for one shop entry: the strings mouthSale, imageUrl, detial and productUrl, a float price
 * and an int icon id. No field is validated. Strings stay null and numbers stay zero until set,
 * and each setter overwrites the previous value unchecked. Getters return exactly what was stored,
 * so callers must decide how to format the price or handle a missing URL.
 */
package com.cyrifen.logodesign.DataModel;

public class ShopModel {
    private String mouthSale;
    private String imageUrl;
    private String detial;
    private float price;
    private int iconId;//icon的id
    private String productUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetial() {
        return detial;
    }

    public void setDetial(String detial) {
        this.detial = detial;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getMouthSale() {
        return mouthSale;
    }

    public void setMouthSale(String mouthSale) {
        this.mouthSale = mouthSale;
    }
}
