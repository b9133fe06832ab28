/*
 * Fills a channel summary row with a fixed name and zero C, D and unclassified counts. It does not
 * read the adapter item at the given position.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class NewVisitChannelViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.tv_undefined)
    TextView mTvUndefined;

    public NewVisitChannelViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_new_visit_channel, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        // The base bind still runs first with the adapter and position.
        super.onBindDatas(adapter, position);
        mTvName.setText("链家");
        // Zero is passed as the format argument of each count label.
        mTvC.setText(getString(R.string.label_c_count_, 0));
        mTvD.setText(getString(R.string.label_d_count_, 0));
        mTvUndefined.setText(getString(R.string.label_undefined_count_, 0));
    }
}
