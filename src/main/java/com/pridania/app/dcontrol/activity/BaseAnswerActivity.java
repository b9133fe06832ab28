package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the answer pickers. The callers hand over "presetAnswers" (the choices),
 * "selectedAnswers" (the current choice) and "title"; confirming returns the choice under
 * "selectedAnswers" with RESULT_OK.
 */
public abstract class BaseAnswerActivity extends BaseActivity {

    @BindView(R.id.rv_answer)
    RecyclerView mRvAnswer;

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle bundle = getBundle();
        CharSequence title = bundle.getCharSequence("title");
        if (title != null) {
            setTitle(title);
        }
        List<NaireQuestion> presetAnswers = bundle.getParcelableArrayList("presetAnswers");
        List<NaireQuestion> selectedAnswers = bundle.getParcelableArrayList("selectedAnswers");
        mRvAnswer.setLayoutManager(new LinearLayoutManager(this));
        mRvAnswer.setAdapter(getAdapter(presetAnswers != null ? presetAnswers : new ArrayList<>(), selectedAnswers));
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_answer;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        ArrayList<NaireQuestion> answers = new ArrayList<>();
        // A single choice with nothing chosen yields a null entry, which is left out.
        for (NaireQuestion answer : getSelectedAnswers()) {
            if (answer != null) {
                answers.add(answer);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("selectedAnswers", answers);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The answers chosen in the adapter made by getAdapter.
     */
    protected abstract List<NaireQuestion> getSelectedAnswers();

    /**
     * Builds the list adapter from the choices and the answers chosen before.
     */
    protected abstract ArrayAdapter<?, ?> getAdapter(List<NaireQuestion> questions, List<NaireQuestion> selectedQuestions);
}
