/*
 * Adds a Body list of tool entries to BaseEntity, each with capitalised ID, Sort, title and image
 * fields and an Object-typed ToolDesc.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class ToolsEntity extends BaseEntity {

    public List<ToolsBean> Body;

    public static class ToolsBean {

        public int ID;
        public int Sort;
        public Object ToolDesc;
        public String ToolImage;
        public String ToolTitle;
    }
}
