// Stand-in for LinkageRecyclerView (KunMinX, not served by any registry): com.kunminx.linkage.bean.BaseGroupedItem,
// one row of the linked lists: a group header, or an item of a group.
package com.kunminx.linkage.bean;

import java.io.Serializable;

public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {

    public boolean isHeader;
    public T info;
    public String header;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.info = null;
    }

    public BaseGroupedItem(T item) {
        this.isHeader = false;
        this.header = null;
        this.info = item;
    }

    public static class ItemInfo implements Serializable {
        private String title;
        private String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
