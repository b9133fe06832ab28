package com.pridania.app.dcontrol.httprequest.entity;

import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.List;

/**
 * A customer's questionnaire answers as submitted: one Answer per chosen option.
 */
public class NaireAnswerParams {
    private int customerId;
    private List<Answer> questionRequests;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setQuestionRequests(List<Answer> questionRequests) {
        this.questionRequests = questionRequests;
    }

    /**
     * One chosen option: the question it answers and the option's id and text.
     */
    public static class Answer {
        private int questionId;
        private int answerId;
        private String answerName;

        public Answer() {
        }

        /**
         * The option's id and text; the question id is set by the caller.
         */
        public Answer(NaireQuestion option) {
            this.answerId = option.getId();
            this.answerName = option.getQuestionName();
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getAnswerId() {
            return answerId;
        }

        public String getAnswerName() {
            return answerName;
        }
    }
}
