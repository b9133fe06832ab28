/*
 * Shows a questionnaire for one customer. It fetches the question list first, labels the ten bound
 * buttons in order, and records which question id sits at each button index. It then fetches that
 * customer's answers and groups them by question id. Each button's value becomes its answers'
 * names joined with "/". The answers are requested only from the question callback, because
 * refreshAnswer needs the index-to-id map that the callback fills.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.NaireQuestion;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NaireActivity extends BaseActivity implements Action1<List<NaireQuestion>> {

    /**
     * Keyed by question id; each answer is stored as a NaireQuestion whose id is the answer id and
     * whose parentId is the question id.
     */
    private SparseArray<List<NaireQuestion>> mAnswerArray = new SparseArray<>();
    /**
     * Maps a button's position in mItemViews to the id of the question shown on it.
     */
    private SparseIntArray mIdArray = new SparseIntArray();

    @BindView(R.id.ib_demand_household)
    ItemButton mIbDemandHousehold;
    @BindView(R.id.ib_demand_area)
    ItemButton mIbDemandArea;
    @BindView(R.id.ib_first_purchase)
    ItemButton mIbFirstPurchase;
    @BindView(R.id.ib_purchase_use)
    ItemButton mIbPurchaseUse;
    @BindView(R.id.ib_univalent_reaction)
    ItemButton mIbUnivalentReaction;
    @BindView(R.id.ib_price_response)
    ItemButton mIbPriceResponse;
    @BindView(R.id.ib_transport_mode)
    ItemButton mIbTransportMode;
    @BindView(R.id.ib_purchase_demand_point)
    ItemButton mIbPurchaseDemandPoint;
    @BindView(R.id.ib_not_buy_factor)
    ItemButton mIbNotBuyFactor;
    @BindView(R.id.ib_get_channel)
    ItemButton mIbGetChannel;
    /**
     * The ids are listed in layout order, and that order fixes which question index each button
     * receives.
     */
    @BindViews({R.id.ib_demand_household, R.id.ib_demand_area, R.id.ib_first_purchase, R.id.ib_purchase_use, R.id.ib_univalent_reaction, R.id.ib_price_response, R.id.ib_transport_mode, R.id.ib_purchase_demand_point, R.id.ib_not_buy_factor, R.id.ib_get_channel})
    List<ItemButton> mItemViews;

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        HttpMethods.getNaireQuestions(this, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_naire;
    }

    @Override
    public void call(List<NaireQuestion> naireQuestions) {
        for (int i = 0; i < mItemViews.size(); i++) {
            if (i >= naireQuestions.size()) {
                // Fewer questions than buttons: the remaining buttons stay unlabelled, and answers
                // still load below.
                break;
            }
            NaireQuestion naireQuestion = naireQuestions.get(i);
            mItemViews.get(i).setPromptText(naireQuestion.getQuestionName());
            // Recording the id by position lets refreshAnswer find this button's answers later.
            mIdArray.put(i, naireQuestion.getId());
        }
        getCustomAnswers();
    }

    private void getCustomAnswers() {
        // customId comes from the activity's bundle; answers are fetched only after the questions
        // have been labelled.
        HttpMethods.getCustomNaires(this, getBundle().getInt("customId"), naireAnswers -> {
            Stream.of(naireAnswers).forEach(naireAnswer -> {
                int questionId = naireAnswer.getQuestionId();
                // Answers are grouped per question, so two answers to question 7 end up in one
                // list under key 7.
                List<NaireQuestion> questions = mAnswerArray.get(questionId);
                if (questions == null) {
                    questions = new ArrayList<>();
                }
                NaireQuestion naireQuestion = new NaireQuestion();
                naireQuestion.setId(naireAnswer.getAnswerId());
                naireQuestion.setParentId(questionId);
                naireQuestion.setQuestionName(naireAnswer.getAnswerName());
                questions.add(naireQuestion);
                // The put is needed on the first answer for a question, when the list was just
                // created and is not yet stored.
                mAnswerArray.put(questionId, questions);
            });
            refreshAnswer();
        });
    }

    private void refreshAnswer() {
        for (int i = 0; i < mItemViews.size(); i++) {
            View itemView = mItemViews.get(i);
            // The index is turned into a question id and then into the answer list for that id.
            List<NaireQuestion> questions = mAnswerArray.get(mIdArray.get(i));
            ((ItemButton) itemView).setValueText(getDescribe(questions, getDelimiter(itemView)));
        }
    }

    @Nullable
    private String getDescribe(List<NaireQuestion> questions, String delimiter) {
        if (questions == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            if (i != 0) {
                stringBuilder.append(delimiter);
            }
            stringBuilder.append(questions.get(i).getQuestionName());
        }
        return stringBuilder.toString();
    }

    /**
     * Returns "/" for every button.
     */
    private String getDelimiter(View view) {
        return "/";
    }
}
