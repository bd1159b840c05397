/*
 * Models a response with a code, a message, a success flag and a data block of four String lists.
 * It does not extend BaseEntity; every field is accessed directly and is null or 0 until set.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class IdentityEntity {


    public int code;
    public DataInfo data;
    public String message;
    public boolean success;

    public static class DataInfo {
        public List<String> afterServiceList;
        public List<String> complaintServiceList;
        public List<String> incrementServiceList;
        public List<String> serviceList;
    }

}
