package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.ReceptionNotify;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Row of a reception notice: the guest's avatar, name and time, a "new guest" mark and an unread
 * dot until the notice is read.
 */
public class TodoReceptionCustomViewHolder extends BaseViewHolder {

    private final ImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvTime;
    private final View mTvNew;
    private final View mViewUnread;

    public TodoReceptionCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_todo_reception_custom, parent);
        // No generated binding exists for this holder, so the views are looked up here.
        mIvAvatar = findById(R.id.iv_avatar);
        mTvName = findById(R.id.tv_name);
        mTvTime = findById(R.id.tv_time);
        mTvNew = findById(R.id.tv_new);
        mViewUnread = findById(R.id.view_unread);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        ReceptionNotify item = (ReceptionNotify) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(item.getPhoto(), mIvAvatar);
        mTvName.setText(item.getGuestName());
        mTvTime.setText(item.getCreateTime());
        mTvNew.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        mViewUnread.setVisibility(item.isReaded() ? View.GONE : View.VISIBLE);
    }
}
