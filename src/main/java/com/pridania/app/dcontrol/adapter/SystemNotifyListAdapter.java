/*
 * Shows SystemNotifyList.Notify entries as rows with an icon, badge, name and time. The inner
 * holder gets its view fields through its @BindView bindings. At bind time it reads its item from
 * the outer adapter by position, so each holder stays tied to the adapter that created it.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.SystemNotifyList;

public class SystemNotifyListAdapter extends ArrayAdapter<SystemNotifyList.Notify, SystemNotifyListAdapter.SystemNotifyListViewHolder> {

    @Override
    @NonNull
    public SystemNotifyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemNotifyListViewHolder(parent);
    }

    /**
     * The class is non-static so that onBindDatas can call the enclosing adapter's getItem.
     */
    class SystemNotifyListViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        AppCompatImageView mIvIcon;
        @BindView(R.id.tv_badge)
        TextView mTvBadge;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        SystemNotifyListViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_system_notify_list, parent);
        }

        @Override
        public void onBindDatas(int position) {
            super.onBindDatas(position);
            SystemNotifyList.Notify item = SystemNotifyListAdapter.this.getItem(position);
            mIvIcon.setImageResource(item.getIcon());
            // The badge only marks that a count exists. It is hidden at 0 and shown for any other
            // value, including negatives. No count text is set here.
            mTvBadge.setVisibility(item.getNum() == 0 ? View.GONE : View.VISIBLE);
            mTvName.setText(item.getName());
            mTvTime.setText(item.getDate());
        }
    }
}
