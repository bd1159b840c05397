/*
 * Models a response with a numeric code, a success flag, a message and a data block of paging
 * numbers plus a list of records whose fields are all Strings. It does not extend BaseEntity and
 * has no accessors, so every field is read and written directly and starts null, 0 or false.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class HistoryEntity {


    public int code;
    public DataInfo data;
    public String message;
    public boolean success;

    public static class DataInfo {

        public int current;
        public int pages;
        public int total;
        public int size;
        public boolean searchCount;
        public List<RecordsInfo> records;

        public static class RecordsInfo {
            public String id;
            public String receive;
            public String send;
            public String time;
            public String type;
            public String content;
        }
    }

}
