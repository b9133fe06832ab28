/*
 * Adapter that shows a list of strings as rows, each with a colour swatch beside its text. The
 * holder inflates item_identify_step. On each bind it picks the swatch colour from a fixed palette
 * by row position and takes the text from the adapter's item at that position.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class IdentifyStepAdapter extends ArrayAdapter<String, IdentifyStepAdapter.StepViewHolder> {

    /**
     * Six ARGB colours. Rows past the sixth reuse them from the start.
     */
    private static final int COLORS[] = new int[] {
            0xFFBBBBBB,
            0xFFFEF8DC,
            0xFFFFE7A7,
            0xFFFDD65D,
            0xFFFFAF04,
            0xFFFF9204,
    };

    @Override
    @NonNull
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepViewHolder(parent);
    }

    class StepViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.color_view)
        View     mColorView;

        StepViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_identify_step, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            // Taking the position modulo the palette size wraps the index, so no position overruns
            // the array. For example, position 7 gives 7 % 6 = 1, the second colour.
            mColorView.setBackgroundColor(COLORS[position % COLORS.length]);
            mTvName.setText(IdentifyStepAdapter.this.getItem(position));
        }
    }
}
