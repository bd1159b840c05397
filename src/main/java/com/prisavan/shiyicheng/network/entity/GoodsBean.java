/*
 * Holds one product record as plain public fields, each also reachable through a getter and a
 * setter that read or write that same field with no checks or conversion. An instance is filled by
 * direct assignment or through the setters, and is read back the same way. Nothing is derived and
 * no field depends on another. Unset fields keep Java defaults: 0 for int and double, false for
 * boolean, and null for String and List.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class GoodsBean {

    /**
     * Amounts use different types. addPrice is an int, afterRollPrice a String, and markerPrice
     * and purchasePrice are doubles, so any arithmetic across them must parse or convert first.
     */
    public int addPrice;
    public String afterRollPrice;
    /**
     * The boolean fields carry an is prefix, but their accessors drop it (setBaoYou, isBaoYou). A
     * bean-property mapper sees the name without the prefix, while a field-based mapper sees the
     * field name; both reach this one field.
     */
    public boolean isBaoYou;
    /**
     * Starts with a capital letter, unlike its accessors getCategoryType and setCategoryType. A
     * mapper that binds by field name expects this exact key, so changing its case changes which
     * key fills it.
     */
    public String CategoryType;
    public int categoryTypeId;
    public String commissionRate;
    public String createTime;
    public String goodsBigImgUrl;
    public String goodsCode;
    public String goodsDesc;
    /**
     * Also capitalised, unlike getGoodsImgUrl and setGoodsImgUrl, so the same field-name versus
     * property-name split applies here.
     */
    public String GoodsImgUrl;
    public String goodsName;
    public String goodsSamllImgUrl;
    public int id;
    public boolean isHot;
    public boolean isNew;
    public boolean isShow;
    public boolean isYjdf;
    public boolean isZiYing;
    public double markerPrice;
    public int orders;
    public String preEarned;
    public String productLink;
    public double purchasePrice;
    public String saleTime;
    public int sales;
    public int sort;
    public int stock;
    public String videoAddress;
    public int views;
    public String keyWords;
    /**
     * Null until assigned. The getter and setter pass the same List reference through, so a caller
     * that changes the returned list changes this bean's list too.
     */
    public List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    /**
     * Setters store their argument as given, with no range, null or format checks, so a negative
     * stock or sales value is kept as is.
     */
    public void setAddPrice(int addPrice) {
        this.addPrice = addPrice;
    }

    public void setAfterRollPrice(String afterRollPrice) {
        this.afterRollPrice = afterRollPrice;
    }

    /**
     * Writes isBaoYou; it is read back with isBaoYou() rather than a get method.
     */
    public void setBaoYou(boolean baoYou) {
        isBaoYou = baoYou;
    }

    public void setCategoryType(String categoryType) {
        CategoryType = categoryType;
    }

    public void setCategoryTypeId(int categoryTypeId) {
        this.categoryTypeId = categoryTypeId;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsBigImgUrl(String goodsBigImgUrl) {
        this.goodsBigImgUrl = goodsBigImgUrl;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        GoodsImgUrl = goodsImgUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSamllImgUrl(String goodsSamllImgUrl) {
        this.goodsSamllImgUrl = goodsSamllImgUrl;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarkerPrice(double markerPrice) {
        this.markerPrice = markerPrice;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPreEarned(String preEarned) {
        this.preEarned = preEarned;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setYjdf(boolean yjdf) {
        isYjdf = yjdf;
    }

    public void setZiYing(boolean ziYing) {
        isZiYing = ziYing;
    }

    /**
     * Getters return the stored value unchanged; String results are null when never set.
     */
    public int getAddPrice() {
        return addPrice;
    }

    public String getAfterRollPrice() {
        return afterRollPrice;
    }

    public boolean isBaoYou() {
        return isBaoYou;
    }

    public String getCategoryType() {
        return CategoryType;
    }

    public int getCategoryTypeId() {
        return categoryTypeId;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsBigImgUrl() {
        return goodsBigImgUrl;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsImgUrl() {
        return GoodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSamllImgUrl() {
        return goodsSamllImgUrl;
    }

    public int getId() {
        return id;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isYjdf() {
        return isYjdf;
    }

    public boolean isZiYing() {
        return isZiYing;
    }

    /**
     * Returned as a double, so it carries binary floating-point rounding, unlike the String-typed
     * afterRollPrice, which keeps its text exactly.
     */
    public double getMarkerPrice() {
        return markerPrice;
    }

    public int getOrders() {
        return orders;
    }

    public String getPreEarned() {
        return preEarned;
    }

    public String getProductLink() {
        return productLink;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public int getSales() {
        return sales;
    }

    public int getSort() {
        return sort;
    }

    public int getStock() {
        return stock;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public int getViews() {
        return views;
    }
}
