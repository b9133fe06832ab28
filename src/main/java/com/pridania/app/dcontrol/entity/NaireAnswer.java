package com.pridania.app.dcontrol.entity;

/**
 * A customer's stored answer: the question it answers and the chosen answer's id and text.
 */
public class NaireAnswer {
    private int questionId;
    private int answerId;
    private String answerName;

    public NaireAnswer() {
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
