package com.pridania.app.dcontrol.entity;

/**
 * Result of a face match: the matched record id, the person type and the match code.
 */
public class FaceMatchResult {
    private int id;
    private int type;
    private int code;

    public FaceMatchResult() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }
}
