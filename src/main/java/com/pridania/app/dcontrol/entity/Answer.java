package com.pridania.app.dcontrol.entity;

/**
 * One answer option of a questionnaire question, by its text.
 */
public class Answer {
    private String content;

    public Answer() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
