/*
 * A keyword response. Its body holds totalRecords and a list of keywords, each with a name and an
 * int num.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class KeywordsEntity extends BaseEntity {

    public KeywordsListBean body;

    public static class KeywordsListBean {

        /**
         * totalRecords has no getter, so it is read from the field.
         */
        public int totalRecords;
        public List<KeywordsBean> list;

        public List<KeywordsBean> getList() {
            return list;
        }

        public static class KeywordsBean {

            public String name;
            public int num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
