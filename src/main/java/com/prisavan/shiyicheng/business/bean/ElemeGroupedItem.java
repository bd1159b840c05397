/*
 * Entry type for a grouped linkage list: either a group header built from a title, or an item
 * whose info adds an image URL and a numeric id to the base title and group.
 */
package com.prisavan.shiyicheng.business.bean;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * 货源分类联动列表的条目: 分组标题 (一级分类) 或 二级分类 (名称、图片、id)
 */
public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {

    public ElemeGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ElemeGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {

        public String imgUrl;
        public int id;

        /**
         * The title and group go to the base ItemInfo, while imgUrl and id stay on this subclass.
         */
        public ItemInfo(String title, String group, String imgUrl, int id) {
            super(title, group);
            this.imgUrl = imgUrl;
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getId() {
            return id;
        }
    }
}
