/*
 * Binds one channel customer entry to a row: the customer name, the last access time passed
 * through the date formatter, and a circular avatar loaded from the photo.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.ChannelCustom;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ChannelCustomViewHolder extends BaseViewHolder {

  @BindView(R.id.iv_avatar)
  ImageView mIvAvatar;

  @BindView(R.id.tv_name)
  TextView mTvName;

  @BindView(R.id.tv_time)
  TextView mTvTime;

  public ChannelCustomViewHolder(@NonNull ViewGroup parent) {
    super(R.layout.item_channel_custom, parent);
  }

  @Override
  public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
    super.onBindDatas(adapter, position);

    // This is an unchecked cast, so the adapter must hold a ChannelCustom at this position or
    // binding throws ClassCastException.
    ChannelCustom item = (ChannelCustom) adapter.getItem(position);

    mTvName.setText(item.getCustomerName());
    mTvTime.setText(DateFormatCompat.formatYMDHM(item.getDelLastAccessTime()));
    AvatarUtils.setCircleAvatar(item.getPhoto(), mIvAvatar);

  }
}
