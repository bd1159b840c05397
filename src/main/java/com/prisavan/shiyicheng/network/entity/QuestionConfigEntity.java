/*
 * Models a response whose body holds two titles, two button labels, a content String and a type
 * String. All accessors read or write their field directly, and body is null until assigned.
 */
package com.prisavan.shiyicheng.network.entity;

public class QuestionConfigEntity extends BaseEntity {


    public QuestionConfigBodyEntity body;

    public QuestionConfigBodyEntity getBody() {
        return body;
    }

    public void setBody(QuestionConfigBodyEntity body) {
        this.body = body;
    }

    public static class QuestionConfigBodyEntity {

        public String buttonOne;
        public String buttonTwo;
        public String content;
        public String titleOne;
        public String titleTwo;
        public String type;

        public String getButtonOne() {
            return buttonOne;
        }

        public void setButtonOne(String buttonOne) {
            this.buttonOne = buttonOne;
        }

        public String getButtonTwo() {
            return buttonTwo;
        }

        public void setButtonTwo(String buttonTwo) {
            this.buttonTwo = buttonTwo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitleOne() {
            return titleOne;
        }

        public void setTitleOne(String titleOne) {
            this.titleOne = titleOne;
        }

        public String getTitleTwo() {
            return titleTwo;
        }

        /**
         * Writes titleTwo even though it is named setTitleTw. Callers and bean-property mappers
         * must use this exact name, while the getter exposes getTitleTwo.
         */
        public void setTitleTw(String titleTwo) {
            this.titleTwo = titleTwo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
