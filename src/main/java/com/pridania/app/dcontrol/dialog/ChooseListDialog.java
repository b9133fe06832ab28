/*
 * Swaps in the dialog_choose_list layout through getContentViewId, so the parent constructor
 * inflates and binds the list before this constructor's body runs.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;

/**
 * A choice dialog whose content is a vertical list (R.id.rv_content).
 */
public class ChooseListDialog extends ChooseDialog {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    public ChooseListDialog(Context context) {
        super(context);
        // mRvContent is already bound here, because setContentView in ChooseDialog's constructor
        // triggered the ButterKnife binding.
        mRvContent.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_choose_list;
    }

}
