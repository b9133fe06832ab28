package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * A questionnaire question, or one of its answer options (parentId is then the question's id). A
 * question holds its options in questions.
 */
public class NaireQuestion implements Parcelable {
    private int id;
    private int parentId;
    private String questionName;
    private List<NaireQuestion> questions;
    private transient Object tag;

    public NaireQuestion() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public List<NaireQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<NaireQuestion> questions) {
        this.questions = questions;
    }

    /**
     * An answer option known by its text only.
     */
    public NaireQuestion(String questionName) {
        this.questionName = questionName;
    }

    /**
     * A channel offered as an answer: its id and name.
     */
    public NaireQuestion(Channel channel) {
        this.id = channel.getId();
        this.questionName = channel.getName();
    }

    /**
     * The object this option stands for (e.g. a Discount). Not sent by the server; it travels in
     * the parcel when it is Parcelable.
     */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Same text: a choice made earlier (e.g. rebuilt from its text alone) matches its option.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NaireQuestion)) {
            return false;
        }
        NaireQuestion other = (NaireQuestion) obj;
        return TextUtils.equals(questionName, other.questionName);
    }

    @Override
    public int hashCode() {
        return questionName == null ? 0 : questionName.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.parentId);
        dest.writeString(this.questionName);
        dest.writeTypedList(this.questions);
        dest.writeParcelable(this.tag instanceof Parcelable ? (Parcelable) this.tag : null, flags);
    }

    protected NaireQuestion(Parcel in) {
        this.id = in.readInt();
        this.parentId = in.readInt();
        this.questionName = in.readString();
        this.questions = in.createTypedArrayList(NaireQuestion.CREATOR);
        this.tag = in.readParcelable(NaireQuestion.class.getClassLoader());
    }

    public static final Creator<NaireQuestion> CREATOR = new Creator<NaireQuestion>() {
        @Override
        public NaireQuestion createFromParcel(Parcel source) {
            return new NaireQuestion(source);
        }

        @Override
        public NaireQuestion[] newArray(int size) {
            return new NaireQuestion[size];
        }
    };
}
