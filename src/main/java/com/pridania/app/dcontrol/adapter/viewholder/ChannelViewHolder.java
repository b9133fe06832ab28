/*
 * Binds a single channel staff entry with both dividers hidden, an HTML-formatted name line and a
 * circular avatar. A tap finishes the current activity, returning the staff id and a combined
 * channel and staff name as its result.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.DistributionStaff;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ChannelViewHolder extends SearchViewHolder {

  @BindView(R.id.iv_avatar)
  ImageView mIvAvatar;

  @BindView(R.id.tv_name)
  TextView mTvName;

  @BindView(R.id.divider_top)
  View mDividerTop;

  @BindView(R.id.divider_bottom)
  View mDividerBottom;

  public ChannelViewHolder(@NonNull ViewGroup parent) {
    super(R.layout.item_channel, parent);
  }

  @Override
  public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
    super.onBindDatas(adapter, position);

    // Both dividers are hidden on every bind, whatever the parent binding did with them.
    mDividerTop.setVisibility(View.GONE);
    mDividerBottom.setVisibility(View.GONE);

    DistributionStaff item = (DistributionStaff) adapter.getItem(position);

    // The format string is filled with the staff name and staff number and then parsed as HTML, so
    // markup in the resource styles the text.
    mTvName.setText(Html.fromHtml(getString(R.string.label_channel_name_, item.getStaffName(), item.getNumberStaff())));
    AvatarUtils.setCircleAvatar(item.getPhoto(), mIvAvatar);

    // The listener is set on each bind and captures this item, so a reused holder returns the
    // entry it currently shows. The name extra joins the channel name and the staff name with one
    // space; for example, channel "A" and staff "B" give "A B".
    itemView.setOnClickListener(v -> {
      Activity activity = (Activity) getContext();
      Intent intent = new Intent();
      intent.putExtra("channelId", item.getStaffId());
      intent.putExtra("channelName", item.getChannelName() + " " + item.getStaffName());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    });
  }
}
