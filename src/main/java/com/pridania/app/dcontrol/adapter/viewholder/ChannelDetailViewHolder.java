/*
 * Fills a channel staff row with the staff name, the counts of new and repeat visits placed into
 * their format strings, and a circular avatar. The item at the position is read as a
 * TakeVisitChannel.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.TakeVisitChannel;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ChannelDetailViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_new_visit)
    TextView mTvNewVisit;

    @BindView(R.id.tv_repeat_visit)
    TextView mTvRepeatVisit;

    public ChannelDetailViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_channel_detail, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // This is an unchecked cast, so any other item type at this position throws during
        // binding.
        TakeVisitChannel item = (TakeVisitChannel) adapter.getItem(position);

        mTvName.setText(item.getStaffName());
        // Each count is passed as an argument to a resource format string. The label wording
        // therefore comes from resources, and only the number comes from the item.
        mTvNewVisit.setText(
                getString(R.string.label_new_visit_number_, item.getVisitNewNum()));
        mTvRepeatVisit.setText(
                getString(R.string.label_repeat_visit_number_, item.getVisitOldNum()));
        AvatarUtils.setCircleAvatar(item.getPhoto(), mIvAvatar);
    }
}
