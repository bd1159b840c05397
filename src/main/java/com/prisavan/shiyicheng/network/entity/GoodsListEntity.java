/*
 * A goods list response. Its body holds totalRecords alongside the list of GoodsBean entries
 * returned.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class GoodsListEntity extends BaseEntity {

    public GoodsListBean body;

    public GoodsListBean getBody() {
        return body;
    }

    public static class GoodsListBean {

        /**
         * totalRecords is the count reported by the server, which can exceed the size of list.
         */
        public int totalRecords;
        public List<GoodsBean> list;

        public int getTotalRecords() {
            return totalRecords;
        }

        public List<GoodsBean> getList() {
            return list;
        }
    }
}
