/*
 * Shows one customer's deal performance. When the CustomPerformance reports none, a single
 * DefaultViewHolder row says who the performance is attributed to; otherwise there is one
 * DealAchievementViewHolder row per definition order. Rows come from the performance set through
 * setCustomPerformance, not from the base list, which is why getItemCount and getItem are
 * overridden. Until a performance is set the list is empty.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.DealAchievementViewHolder;
import com.pridania.app.dcontrol.entity.CustomPerformance;
import com.pridania.app.dcontrol.entity.DefinitionOrderDetail;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class DealAchievementAdapter extends ArrayAdapter<DefinitionOrderDetail, BaseViewHolder> {

    /**
     * Null until setCustomPerformance; read again on every count, type, item and bind.
     */
    private CustomPerformance mPerformance;

    @Override
    public int getItemCount() {
        // Null gives 0 rows, so the methods below that read mPerformance are not reached. "None"
        // gives exactly 1 row, and otherwise each order is a row, so three orders give three rows.
        return mPerformance == null ? 0 : mPerformance.isNone() ? 1 : mPerformance.getDefinitionOrders().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A holder of one kind is not reused for the other when a new answer switches kinds.
        return mPerformance.isNone() ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder kind is picked from the current performance, which viewType follows.
        return mPerformance.isNone()
                ? new DefaultViewHolder(parent)
                : new DealAchievementViewHolder(parent, null);
    }

    @Override
    public DefinitionOrderDetail getItem(int position) {
        // Read from the current performance, so a reused holder binds the latest answer.
        return mPerformance.getDefinitionOrders().get(position);
    }

    public void setCustomPerformance(CustomPerformance performance) {
        // Replacing the performance redraws every row, and the count and view types are worked out
        // again from it.
        mPerformance = performance;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so on each bind it reads the adapter's current mPerformance and not a copy.
     */
    class DefaultViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_property_consultant)
        TextView mTvPropertyConsultant;
        @BindView(R.id.tv_channel_ascription)
        TextView mTvChannelAscription;
        @BindView(R.id.tv_distributor)
        TextView mTvDistributor;

        DefaultViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_default_deal_achievement, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);

            // Reads the non-performance info, not an item at the position; this holder is made
            // only when isNone holds.
            CustomPerformance.NonPerformance nonPerformance = mPerformance.getPerformanceInfo();
            int performanceType = nonPerformance.getPerformanceType();
            String consultantName = nonPerformance.getConsultantName();
            String performanceStaffName = nonPerformance.getPerformanceStaffName();


            // An empty consultant name hides the line, though its text is still set.
            mTvPropertyConsultant.setVisibility(TextUtils.isEmpty(consultantName) ? View.GONE : View.VISIBLE);
            mTvPropertyConsultant.setText(getString(R.string.label_property_consultant_, consultantName));

            // Shown on each bind so that a recycled row hidden by the default case below shows
            // again for types 1 to 4.
            mTvChannelAscription.setVisibility(View.VISIBLE);
            mTvDistributor.setText(getString(R.string.label_distributor_, performanceStaffName));
            mTvDistributor.setVisibility(TextUtils.isEmpty(performanceStaffName) ? View.GONE : View.VISIBLE);

            // Types 1, 2 and 3 show the name as channel ascription and 4 as independent broker;
            // any other value, such as 0, hides the line.
            switch (performanceType) {
                case 1:
                    mTvChannelAscription.setText(getString(R.string.label_channel_ascription_, nonPerformance.getPerformanceName()));
                    break;

                case 2:
                    mTvChannelAscription.setText(getString(R.string.label_channel_ascription_, nonPerformance.getPerformanceName()));
                    break;

                case 3:
                    mTvChannelAscription.setText(getString(R.string.label_channel_ascription_, nonPerformance.getPerformanceName()));
                    break;

                case 4:
                    mTvChannelAscription.setText(getString(R.string.label_independent_broker_, nonPerformance.getPerformanceName()));
                    break;

                default:
                    mTvChannelAscription.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
