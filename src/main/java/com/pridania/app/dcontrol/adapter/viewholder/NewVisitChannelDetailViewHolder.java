/*
 * Fills a per-staff visit row with the adapter item's staff name and its C, D and unclassified
 * new-visit counts, each formatted into a label string. It also loads a circular avatar from the
 * item's photo.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.NewVisitChannel;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class NewVisitChannelDetailViewHolder extends BaseViewHolder {

  @BindView(R.id.iv_avatar)
  ImageView mIvAvatar;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_c)
  TextView mTvC;
  @BindView(R.id.tv_d)
  TextView mTvD;
  @BindView(R.id.tv_undefined)
  TextView mTvUndefined;

  /**
   * Inflates the detail row layout, which must contain all five bound ids.
   */
  public NewVisitChannelDetailViewHolder(@NonNull ViewGroup parent) {
    super(R.layout.item_new_visit_channel_detail, parent);
  }

  @Override
  public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
    super.onBindDatas(adapter, position);
    // Items must be NewVisitChannel entries, or the cast fails.
    NewVisitChannel channel = (NewVisitChannel) adapter.getItem(position);
    mTvName.setText(channel.getStaffName());
    // Each count fills the placeholder of its label resource; a C count of 3, for example, is
    // formatted into the C label.
    mTvC.setText(getString(R.string.label_c_, channel.getVisitNewCNum()));
    mTvD.setText(getString(R.string.label_d_, channel.getVisitNewDNum()));
    mTvUndefined.setText(getString(R.string.label_undefined_, channel.getVisitNewNum()));
    AvatarUtils.setCircleAvatar(channel.getPhoto(), mIvAvatar);
  }
}
