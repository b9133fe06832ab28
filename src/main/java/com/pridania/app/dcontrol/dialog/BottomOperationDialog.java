/*
 * Shows a bottom dialog with a list of text operations and a cancel button. The constructor sets
 * the layout, then gives the list a vertical layout manager and an adapter. The set, addAll and
 * getItem methods all pass through to that one adapter. An item click first dismisses the dialog
 * and then tells the caller's listener, if there is one.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ArrayRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BottomOperationAdapter;

import java.util.Collection;

public class BottomOperationDialog extends BottomDialog {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    private BottomOperationAdapter  mOperationAdapter;

    public BottomOperationDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_bottom_operation);

        // mRvContent is read right after setContentView, so the layout must be set before this
        // line.
        mRvContent.setLayoutManager(new LinearLayoutManager(context));
        mRvContent.setAdapter(mOperationAdapter = new BottomOperationAdapter());
    }

    /**
     * Reads the string array from the dialog's context resources, then hands it to the varargs
     * set.
     */
    public void set(@ArrayRes int arrayResId){
        set(getContext().getResources().getStringArray(arrayResId));
    }

    public void set(String... items){
        mOperationAdapter.set(items);
    }

    public void set(Collection<String> collection){
        mOperationAdapter.set(collection);
    }

    public void addAll(String... strings){
        mOperationAdapter.addAll(strings);
    }

    public String getItem(int position){
        return mOperationAdapter.getItem(position);
    }

    public boolean isEmpty(){
        return mOperationAdapter.getItemCount() == 0;
    }

    @OnClick(R.id.btn_cancel)
    public void onCancel(){
        dismiss();
    }

    public void setOnItemClickListener(final OnItemClickListener listener){
        final BottomOperationDialog dialog = BottomOperationDialog.this;
        // The adapter's own arguments are dropped except view and position, and the dialog itself
        // is passed as the DialogInterface. A null listener still closes the dialog on click.
        mOperationAdapter.setOnItemClickListener((adapter, view, position, viewType) -> {
            dismiss();
            if(listener != null) {
                listener.onItemClick(dialog, view, position);
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(DialogInterface dialog, View view, int position);
    }
}
