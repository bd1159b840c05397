/*
 * A question response whose body lists questions. Each entry has the question text, four choices
 * from selectA to selectD, two titles and two button labels, all as strings.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class QuestionEntity extends BaseEntity {

    public List<QuestionBodyEntity> body;

    public List<QuestionBodyEntity> getBody() {
        return body;
    }

    public static class QuestionBodyEntity {

        public String question;
        /**
         * The choices are separate fields rather than a list, so exactly four slots exist and any
         * missing one stays null.
         */
        public String selectA;
        public String selectB;
        public String selectC;
        public String selectD;
        /**
         * The titles and button labels sit on each entry, so every question carries its own texts.
         */
        public String titleOne;
        public String titleTwo;
        public String buttonOne;
        public String buttonTwo;

        public String getQuestion() {
            return question;
        }

        public String getSelectA() {
            return selectA;
        }

        public String getSelectB() {
            return selectB;
        }

        public String getSelectC() {
            return selectC;
        }

        public String getSelectD() {
            return selectD;
        }

        public String getTitleOne() {
            return titleOne;
        }

        public String getTitleTwo() {
            return titleTwo;
        }

        public String getButtonOne() {
            return buttonOne;
        }

        public String getButtonTwo() {
            return buttonTwo;
        }
    }
}
