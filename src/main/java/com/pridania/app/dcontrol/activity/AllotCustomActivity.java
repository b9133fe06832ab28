/*
 * Lets the user pick customers to hand over from a departing staff member and submits that
 * allotment. initViews reads the message id, the leaving staff id and an allowed customer count
 * from the launch bundle. initDatas attaches the adapter and loads the candidate list into it. The
 * confirm click checks the selection, asks for confirmation in a dialog, posts the allotment and
 * closes the screen from the request's callback.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.AllotCustomAdapter;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.List;

public class AllotCustomActivity extends ModalityActivity {

    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;
    @BindView(R.id.btn_confirm)
    Button       mBtnConfirm;
    private AllotCustomAdapter mCustomAdapter;
    private int                mMessageId;
    private int                mQuitStaffId;
    private int                mCustomCount;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCustomAdapter = new AllotCustomAdapter();
        mMessageId = getBundle().getInt("messageId");
        mQuitStaffId = getBundle().getInt("quitStaffId");
        mCustomCount = getBundle().getInt("customCount");
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mCustomAdapter);
        HttpMethods.getAllotCustoms(this, it -> mCustomAdapter.set(it));
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_allot_custom;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        List items = mCustomAdapter.getSelectedItems();
        if (items == null || items.isEmpty()) {
            showText(R.string.prompt_not_choose_allot_custom);
            return;
        }
        // Picking more customers than customCount allows is refused: with customCount 3, four
        // selected items stop here and three go through. A missing bundle key reads as 0, so then
        // any selection is refused.
        if (mCustomCount < items.size()) {
            showText(R.string.prompt_staff_count_too_much);
            return;
        }
        // Only the positive button sends the request; any other button does nothing here.
        DialogCompat.show(this, R.string.label_allot_custom_confirm_prompt, (d, w) -> {
            if (w == DialogInterface.BUTTON_POSITIVE) {
                HttpMethods.allotCustoms(this, mQuitStaffId, items, mMessageId, it -> {
                    finish();
                });
            }
        });
    }
}
