/*
 * Models an order page response. body holds a totalRecords count and a list of order entries, each
 * with account and goods ids, goods name and image, price and commission Strings, an int status, a
 * link and a video address. Accessors at every level read or write fields directly, so body, list
 * and each entry stay null until assigned, and totalRecords is not derived from the list. Reaching
 * an entry takes getBody().getList().get(i), which throws NullPointerException if either level is
 * unset.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class OrderEntity extends BaseEntity {


    public OrderBodyEntity body;

    public OrderBodyEntity getBody() {
        return body;
    }

    public void setBody(OrderBodyEntity body) {
        this.body = body;
    }

    /**
     * A static nested class, so it can be built on its own and attached with setBody.
     */
    public static class OrderBodyEntity {


        /**
         * Kept apart from list.size(). A value larger than the list length is allowed here,
         * because nothing compares the two.
         */
        public int totalRecords;
        public List<OrderDataEntity> list;

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public List<OrderDataEntity> getList() {
            return list;
        }

        public void setList(List<OrderDataEntity> list) {
            this.list = list;
        }

        /**
         * id is a String here, while accountId and goodsId are ints, so code that matches an order
         * id against a number has to convert it first.
         */
        public static class OrderDataEntity {

            public int accountId;
            /**
             * Price, commission and earnings values are kept as Strings exactly as given. Any sum
             * or comparison must parse them first, and a null or non-numeric value fails at that
             * point.
             */
            public String afterRollPrice;
            public String commissionRate;
            public String createTime;
            public int goodsId;
            public String goodsImg;
            public String goodsName;
            public String id;
            /**
             * An int code that reads 0 when unset; this class gives no meaning to particular
             * values.
             */
            public int orderStatus;
            public String preEarned;
            public String productLink;
            public String videoAddress;

            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public String getAfterRollPrice() {
                return afterRollPrice;
            }

            public void setAfterRollPrice(String afterRollPrice) {
                this.afterRollPrice = afterRollPrice;
            }

            public String getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(String commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPreEarned() {
                return preEarned;
            }

            public void setPreEarned(String preEarned) {
                this.preEarned = preEarned;
            }

            public String getProductLink() {
                return productLink;
            }

            public void setProductLink(String productLink) {
                this.productLink = productLink;
            }

            public String getVideoAddress() {
                return videoAddress;
            }

            public void setVideoAddress(String videoAddress) {
                this.videoAddress = videoAddress;
            }
        }
    }
}
