/*
 * A notice response whose body is a list of notices, each with an id, title, memo, content,
 * createDate text and an int status.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class NoticeEntity extends BaseEntity {

    public List<NoticeListEntity> body;

    public List<NoticeListEntity> getBody() {
        return body;
    }

    public static class NoticeListEntity {

        public int id;
        public String title;
        public String memo;
        public String content;
        /**
         * The date is kept as the raw string from the server.
         */
        public String createDate;
        /**
         * The only field with a setter among these entities, so a parsed notice's status can
         * change in memory without a new request.
         */
        public int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
