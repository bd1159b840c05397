/*
 * Models a comment page response: an object extending BaseEntity whose body holds a total record
 * count and a list of comment entries. Each entry is a plain record of content, image URL,
 * timestamps and ids. Data is reached from the outer object through body, then list, then each
 * CommentBean, and every accessor reads or writes its field directly. body and list stay null
 * until assigned, and nothing here checks totalRecords against the list size.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class GoodsCommentEntity extends BaseEntity {

    public CommentBodyBean body;

    /**
     * A static nested class, so it can be instantiated without any GoodsCommentEntity instance and
     * then assigned to body.
     */
    public static class CommentBodyBean {

        public int totalRecords;
        public List<CommentBean> list;

        public List<CommentBean> getList() {
            return list;
        }

        public void setList(List<CommentBean> list) {
            this.list = list;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        /**
         * goodsId, id and userId are ints, while createTime and updateTime are Strings kept as
         * received; nothing here parses them into dates, so ordering by time needs parsing first.
         */
        public static class CommentBean {
            public String commentsContent;
            public String commentsImgUrl;
            public String createTime;
            public int goodsId;
            public int id;
            public String updateTime;
            public int userId;

            public String getCommentsContent() {
                return commentsContent;
            }

            public void setCommentsContent(String commentsContent) {
                this.commentsContent = commentsContent;
            }

            public String getCommentsImgUrl() {
                return commentsImgUrl;
            }

            public void setCommentsImgUrl(String commentsImgUrl) {
                this.commentsImgUrl = commentsImgUrl;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
