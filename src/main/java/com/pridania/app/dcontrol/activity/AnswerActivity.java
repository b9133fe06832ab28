/*
 * Shows the choices through an AnswerAdapter and hands the chosen ones back as NaireQuestion
 * entries. The base class's initViews calls getAdapter, which builds mAnswerAdapter from the
 * preset choices and marks the earlier selection. initDatas then asks the server only when that
 * list is empty, and onNext replaces the list with the answers that arrive. Confirming reads
 * getSelectedAnswers, which turns each selected answer's content back into a NaireQuestion.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.adapter.AnswerAdapter;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.entity.Answer;
import com.pridania.app.dcontrol.entity.NaireQuestion;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.List;

import rx.Observer;

/**
 * Answer picker for the customer data form. "singleSelection" picks radio or checkbox rows. The
 * choices are the "presetAnswers" when given, otherwise the questionnaire answers of
 * "contentType" from the server.
 */
public class AnswerActivity extends BaseAnswerActivity implements Observer<List<Answer>> {

    /**
     * Created in getAdapter; initDatas, getSelectedAnswers and onNext all expect it to exist
     * already.
     */
    private AnswerAdapter mAnswerAdapter;

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Without preset choices they are loaded for the content type.
        if (mAnswerAdapter.isEmpty()) {
            // This screen is both the request's context and its Observer, so the answers come back
            // through onNext.
            HttpMethods.getQuestionnaire(this, getBundle().getCharSequence("contentType"), this);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    protected List<NaireQuestion> getSelectedAnswers() {
        return Stream.of(mAnswerAdapter.getSelectedItems())
                .map(answer -> new NaireQuestion(answer.getContent()))
                .collect(Collectors.toList());
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(List<NaireQuestion> questions, List<NaireQuestion> selectedQuestions) {
        // Without the extra the picker allows one answer only.
        mAnswerAdapter = new AnswerAdapter(getBundle().getBoolean("singleSelection", true));
        mAnswerAdapter.set(Stream.of(questions).map(question -> {
            Answer answer = new Answer();
            answer.setContent(question.getQuestionName());
            return answer;
        }).collect(Collectors.toList()));
        if (selectedQuestions != null) {
            // The earlier choice is matched by content text, since new Answer objects are built
            // here.
            mAnswerAdapter.setSelectedContents(Stream.of(selectedQuestions)
                    .map(NaireQuestion::getQuestionName)
                    .collect(Collectors.toList()));
        }
        return mAnswerAdapter;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * A failed load leaves the list as it stands, which is empty on this path.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<Answer> answers) {
        mAnswerAdapter.set(answers);
    }
}
