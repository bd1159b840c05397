/*
 * Adds a Body list of payment tool entries to BaseEntity. The capitalised field names are the keys
 * a field-based mapper binds, and ToolDesc is typed Object, so it can hold a value of any type.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class PayToolsEntity extends BaseEntity {

    public List<PayToolsBean> Body;

    public static class PayToolsBean {

        public int ID;
        public String LinkUrl;
        public int PaymentType;
        public Object ToolDesc;
        public String ToolImage;
        public String ToolTitle;
    }
}
