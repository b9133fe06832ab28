/*
 * Lets a user edit one customer's questionnaire answers and submit them. initDatas requests the
 * questions, which arrive in call(). Each question is paired by position with an entry of
 * mItemViews: its id goes into mIdArray and its options into mPresetAnswersArray. After that the
 * first-purchase choices are built, and the customer's saved answers are loaded into mAnswerArray
 * and shown. Tapping an item opens a chooser activity; the item's index is used as the request
 * code, and the chooser's result replaces that question's answers. The confirm button sends every
 * stored answer back.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.NaireQuestion;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.NaireAnswerParams;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

import rx.functions.Action1;

public class EditNaireActivity extends BaseActivity implements Action1<List<NaireQuestion>> {

    @BindView(R.id.ib_demand_household)
    ItemButton mIbDemandHousehold;
    @BindView(R.id.ib_demand_area)
    ItemButton mIbDemandArea;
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

    @BindView(R.id.layout_first_purchase)
    ViewGroup mLayoutFirstPurchase;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Order matters: an item's index here is both its request code and its key in mIdArray. Index
     * 2 is the first-purchase label, so ib_demand_household is 0, ib_purchase_use is 3 and
     * ib_get_channel is 9.
     */
    @BindViews({R.id.ib_demand_household
            , R.id.ib_demand_area
            , R.id.tv_first_purchase
            , R.id.ib_purchase_use
            , R.id.ib_univalent_reaction
            , R.id.ib_price_response
            , R.id.ib_transport_mode
            , R.id.ib_purchase_demand_point
            , R.id.ib_not_buy_factor
            , R.id.ib_get_channel})
    List<View> mItemViews;

    /**
     * The customer whose answers are loaded and submitted; it is read from the launch bundle in
     * initViews.
     */
    private int mCustomId;

    /**
     * The first-purchase option that is currently checked; clicking another option unchecks it, so
     * only one stays selected.
     */
    private CheckedTextView mTmpCtvFirstPurchase;

    /**
     * Answer options per question, keyed by the item's view id, not by its index or its question
     * id.
     */
    private SparseArray<ArrayList<NaireQuestion>> mPresetAnswersArray = new SparseArray<>();
    /**
     * Chosen answers keyed by server question id; this is what onConfirmClicked submits.
     */
    private SparseArray<List<NaireQuestion>> mAnswerArray = new SparseArray<>();

    /**
     * Maps an index in mItemViews to its question id. SparseIntArray.get gives 0 for an index that
     * call() never filled.
     */
    private SparseIntArray mIdArray = new SparseIntArray();

    @Override
    public void initViews(Bundle state) {
        mBtnConfirm.setText(R.string.btn_submit);
        // Bundle.getInt yields 0 when the key is absent.
        mCustomId = getBundle().getInt("customId");
    }

    @Override
    public void initDatas(Bundle state) {
        // The activity itself is the callback, so the question list arrives in call().
        HttpMethods.getNaireQuestions(this, this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_edit_naire;
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A cancelled chooser leaves both the stored answers and the displayed value as they were.
        if (result != RESULT_OK) {
            return;
        }
        // the request code is the item's index in mItemViews
        ItemButton itemButton = (ItemButton) mItemViews.get(request);
        // getAnswer also updates mAnswerArray, so the shown text and the stored answers change
        // together.
        itemButton.setValueText(getAnswer(data, getDelimiter(itemButton), request));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ib_demand_household
            , R.id.ib_demand_area
            , R.id.ib_purchase_use
            , R.id.ib_univalent_reaction
            , R.id.ib_price_response
            , R.id.ib_transport_mode
            , R.id.ib_purchase_demand_point
            , R.id.ib_not_buy_factor})
    public void onViewClicked(ItemButton itemButton) {
        int itemId = itemButton.getId();
        // Options come from call(); an item whose question had none shows a prompt instead of
        // opening a chooser.
        Bundle params = getChooseAnswerParams(itemButton, mPresetAnswersArray.get(itemId));
        if (params == null) {
            return;
        }
        Class<?> clazz = null;
        // The index in mItemViews comes back to onActivityResult as the request code.
        int request = mItemViews.indexOf(itemButton);
        switch (itemId) {
            case R.id.ib_demand_household:
                // Household demand has its own screen and returns here, because clazz is only used
                // by the shared call below.
                startActivityForResult(DemandHouseholdActivity.class, params, request);
                return;
            case R.id.ib_demand_area:
            case R.id.ib_univalent_reaction:
            case R.id.ib_price_response:
                clazz = RadioAnswerActivity.class;
                break;
            case R.id.ib_purchase_use:
                clazz = PurchaseUseActivity.class;
                break;
            case R.id.ib_transport_mode:
            case R.id.ib_purchase_demand_point:
            case R.id.ib_not_buy_factor:
                clazz = CheckboxAnswerActivity.class;
                break;
            default:
                // Any other id opens nothing.
                return;
        }
        startActivityForResult(clazz, params, request);
    }

    @OnClick(R.id.ib_get_channel)
    public void onGetChannelClicked(ItemButton getChannel) {
        // Unlike the other items, this one fetches its options from the server on each tap instead
        // of reading mPresetAnswersArray.
        int request = mItemViews.indexOf(getChannel);
        HttpMethods.getCustomLearnChannel(this, list -> {
            List<NaireQuestion> questions = Stream.of(list)
                    .map(it -> {
                        NaireQuestion q = new NaireQuestion(it);
                        // Each option is tied to this item's question id, so a chosen option can
                        // be matched to its question.
                        q.setParentId(mIdArray.get(request));
                        return q;
                    })
                    .collect(Collectors.toList());
            Bundle params = getChooseAnswerParams(getChannel, questions);
            if (params == null) {
                return;
            }
            startActivityForResult(CheckboxAnswerActivity.class, params, request);
        });
    }

    /**
     * Flattens mAnswerArray into one list, tagging each answer with the question id it is stored
     * under, and sends the list for mCustomId. Example: {12: [a, b], 15: [c]} becomes three
     * answers, two with questionId 12 and one with 15. Questions with no stored list are skipped;
     * if nothing is chosen, an empty list is still sent.
     */
    @OnClick(R.id.btn_confirm)
    public void onConfirmClicked() {
        List<NaireAnswerParams.Answer> params = new ArrayList<>();
        for (int i = 0; i < mAnswerArray.size(); i++) {
            int key = mAnswerArray.keyAt(i);
            List<NaireQuestion> answers = mAnswerArray.get(key);
            if (answers == null) {
                continue;
            }
            params.addAll(Stream.of(answers)
                    .map(it -> {
                        NaireAnswerParams.Answer answer = new NaireAnswerParams.Answer(it);
                        answer.setQuestionId(key);
                        return answer;
                    })
                    .collect(Collectors.toList()));
        }
        NaireAnswerParams answerParams = new NaireAnswerParams();
        answerParams.setCustomerId(mCustomId);
        answerParams.setQuestionRequests(params);
        // The screen closes only after the server reports success.
        HttpMethods.modifyNaire(this, answerParams, response -> {
            showText(R.string.prompt_modify_success);
            finish();
        });
    }

    /**
     * Receives the question list requested in initDatas. Question i labels mItemViews entry i, its
     * id goes to mIdArray under i, and a copy of its options is stored under that view's id.
     */
    @Override
    public void call(List<NaireQuestion> naireQuestions) {
        for (int i = 0; i < mItemViews.size(); i++) {
            // Questions are matched to items by position. A shorter server list leaves the
            // remaining items unlabelled; the first-purchase setup and the answer load still run.
            if (i >= naireQuestions.size()) {
                break;
            }
            NaireQuestion naireQuestion = naireQuestions.get(i);
            String name = naireQuestion.getQuestionName();
            View v = mItemViews.get(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(name);
            } else if (v instanceof ItemButton) {
                ItemButton itemButton = (ItemButton) v;
                itemButton.setPromptText(name);
            }
            mIdArray.put(i, naireQuestion.getId());
            List<NaireQuestion> questions = naireQuestion.getQuestions();
            if (questions != null) {
                mPresetAnswersArray.put(v.getId(), new ArrayList<>(questions));
            }
        }
        // Index 2's options become the inline first-purchase choices. Saved answers load only
        // after this, so refreshAnswer finds the choices already built.
        addFirstPurchase(mPresetAnswersArray.get(R.id.tv_first_purchase));
        getCustomAnswers();
    }

    /**
     * Groups the customer's saved answers by question id, appending to any list already stored,
     * and then shows them.
     */
    private void getCustomAnswers() {
        HttpMethods.getCustomNaires(this, mCustomId, list -> {
            Stream.of(list)
                    .forEach(answer -> {
                        int questionId = answer.getQuestionId();
                        List<NaireQuestion> answers = mAnswerArray.get(questionId);
                        if (answers == null) {
                            answers = new ArrayList<NaireQuestion>();
                        }
                        NaireQuestion q = new NaireQuestion();
                        q.setId(answer.getAnswerId());
                        q.setParentId(questionId);
                        q.setQuestionName(answer.getAnswerName());
                        answers.add(q);
                        // The put is needed because a newly created list is not in the array yet.
                        mAnswerArray.put(questionId, answers);
                    });
            refreshAnswer();
        });
    }

    /**
     * Builds the chooser's extras: all options, the item's current answers (null when it has none)
     * and its prompt as the title. When there are no options it shows a prompt and returns null
     * instead.
     */
    @Nullable
    private Bundle getChooseAnswerParams(ItemButton itemButton, List<NaireQuestion> presetAnswers) {
        if (presetAnswers == null || presetAnswers.isEmpty()) {
            showText(R.string.prompt_not_answer);
            return null;
        }
        // Looks up item index, then question id, then the stored answers.
        List<NaireQuestion> selectedAnswers = mAnswerArray.get(mIdArray.get(mItemViews.indexOf(itemButton)));
        Bundle params = new Bundle();
        // putParcelableArrayList takes an ArrayList, hence the copies.
        params.putParcelableArrayList("presetAnswers", new ArrayList<>(presetAnswers));
        params.putParcelableArrayList("selectedAnswers", selectedAnswers != null ? new ArrayList<>(selectedAnswers) : null);
        params.putCharSequence("title", itemButton.getPrompt());
        return params;
    }

    /**
     * Shows mAnswerArray on screen. Each ItemButton gets its answers joined by the delimiter. The
     * first-purchase row checks the option whose tag matches the id of the first stored answer.
     */
    private void refreshAnswer() {
        for (int i = 0; i < mItemViews.size(); i++) {
            View itemView = mItemViews.get(i);
            List<NaireQuestion> answers = mAnswerArray.get(mIdArray.get(i));
            if (itemView.getId() == R.id.tv_first_purchase) {
                if (answers == null || answers.isEmpty()) {
                    continue;
                }
                NaireQuestion answer = answers.get(0);
                int childCount = mLayoutFirstPurchase.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    CheckedTextView childView = (CheckedTextView) mLayoutFirstPurchase.getChildAt(j);
                    Object tag = childView.getTag();
                    // Tags hold option ids set in addFirstPurchase.
                    int id = (int) tag;
                    if (id == answer.getId()) {
                        // performClick runs the option's listener, which checks it and makes that
                        // preset option the only stored first-purchase answer. Example: if the
                        // first stored answer has id 7, the child tagged 7 is clicked and every
                        // other child is unchecked.
                        childView.performClick();
                    } else {
                        childView.setChecked(false);
                    }
                }
            } else if (itemView instanceof ItemButton) {
                ItemButton itemButton = (ItemButton) itemView;
                itemButton.setValueText(getDescribe(answers, getDelimiter(itemButton)));
            }
        }
    }

    /**
     * key is an index in mItemViews. A RESULT_OK with no data clears that question's answers and
     * the shown value; otherwise the returned list replaces them.
     */
    private String getAnswer(Intent data, String delimiter, int key) {
        int answerIndex = mIdArray.get(key);
        if (data == null) {
            mAnswerArray.remove(answerIndex);
            return null;
        }
        List<NaireQuestion> selectedAnswers = data.getParcelableArrayListExtra("selectedAnswers");
        mAnswerArray.put(answerIndex, selectedAnswers);
        return getDescribe(selectedAnswers, delimiter);
    }

    @Nullable
    private String getDescribe(List<NaireQuestion> answers, String delimiter) {
        if (answers == null || answers.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
            if (i != 0) {
                builder.append(delimiter);
            }
            NaireQuestion answer = answers.get(i);
            String name = answer.getQuestionName();
            builder.append(name);
        }
        return builder.toString();
    }

    /**
     * Rebuilds the first-purchase row with one checkable view per option; with null options the
     * row stays empty.
     */
    private void addFirstPurchase(List<NaireQuestion> presetAnswers) {
        mLayoutFirstPurchase.removeAllViews();
        if (presetAnswers == null) {
            return;
        }
        Stream.of(presetAnswers)
                .forEach(item -> {
                    CheckedTextView childView = (CheckedTextView) getLayoutInflater().inflate(R.layout.layout_custom_intent, mLayoutFirstPurchase, false);
                    // Fresh wrap-content params with a left margin replace the ones from inflation
                    // when the view is added.
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    params.leftMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginMedium);
                    mLayoutFirstPurchase.addView(childView, params);
                    childView.setText(item.getQuestionName());
                    childView.setTag(item.getId());
                    // Single choice: the previous option is unchecked, and this option's question
                    // keeps only this option in mAnswerArray, keyed by its parentId; an existing
                    // list is cleared and reused.
                    childView.setOnClickListener(v -> {
                        if (mTmpCtvFirstPurchase != null) {
                            mTmpCtvFirstPurchase.setChecked(false);
                        }
                        mTmpCtvFirstPurchase = (CheckedTextView) v;
                        mTmpCtvFirstPurchase.setChecked(true);

                        int parentId = item.getParentId();
                        List<NaireQuestion> list = mAnswerArray.get(parentId);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.clear();
                        list.add(item);
                        mAnswerArray.put(parentId, list);
                    });
                });
    }

    /**
     * Every view id falls to the default, so answers are always joined with /.
     */
    private String getDelimiter(View view) {
        String delimiter;
        switch (view.getId()) {
            default:
                delimiter = "/";
                break;
        }
        return delimiter;
    }
}
