/*
 * Shows a channel group as an expandable header whose children are staff entries. The title is the
 * group name, and the child list is a new ChannelAdapter filled with the group's children. When
 * the outer adapter is Expandable, a group with id 0 hides the dropdown arrow. Instead of using
 * the parent's click listener, that group returns its name to the calling activity and closes it.
 * Groups with any other id keep the parent class's click listener.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.ChannelAdapter;
import com.pridania.app.dcontrol.entity.ChannelGroupImpl;
import com.pridania.app.dcontrol.entity.DistributionStaff;
import com.pridania.app.dcontrol.impl.Expandable;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ChannelGroupViewHolder extends ExpandableViewHolder {

  @BindView(R.id.tv_role)
  TextView mTvRole;

  public ChannelGroupViewHolder(@NonNull ViewGroup parent) {
    super(R.layout.item_channel_group, parent);
  }

  @Override
  protected String getTitle(IArrayAdapter adapter, int position) {
    ChannelGroupImpl group = (ChannelGroupImpl) adapter.getItem(position);

    return group.getName();
  }

  @Override
  protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
    ChannelGroupImpl group = (ChannelGroupImpl) adapter.getItem(position);

    // A new adapter is built on each call. If the children are null, it stays empty instead of
    // failing.
    ChannelAdapter channelAdapter = new ChannelAdapter();
    List<DistributionStaff> childs = group.getChilds();
    if (childs != null) {
      channelAdapter.set(childs);
    }

    return channelAdapter;
  }

  @Override
  public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
    super.onBindDatas(adapter, position);

    // Adapters that do not implement Expandable get only the parent binding, and the dropdown,
    // divider and role views are left as the parent set them.
    if (!(adapter instanceof Expandable)) {
      return;
    }

    ChannelGroupImpl group = (ChannelGroupImpl) getItem(adapter, position);

    // Id 0 is handled the same way here and in createClickListener: there is no dropdown arrow,
    // and a click returns the group name.
    boolean hasClickListener = group.getId() != 0;

    mIvDropdown.setVisibility(hasClickListener ? View.VISIBLE : View.GONE);

    // 是否展开
    boolean isExpanded = ((Expandable) adapter).isExpanded(position);
    // 是否拥有子数据
    List<DistributionStaff> childs = group.getChilds();
    boolean hasChild = childs != null && !childs.isEmpty();

    // The divider is hidden only when the group is expanded but has no children. For example, an
    // expanded group with 3 children shows it, and a collapsed group always shows it.
    mDivider.setVisibility(isExpanded && !hasChild ? View.GONE : View.VISIBLE);
    mTvRole.setVisibility(View.GONE);
  }

  @Override
  protected View.OnClickListener createClickListener(@NonNull IArrayAdapter adapter,
      int position) {
    ChannelGroupImpl group = (ChannelGroupImpl) getItem(adapter, position);
    if (group.getId() != 0) {
      return super.createClickListener(adapter, position);
    }

    // This casts the holder's context to Activity. The result carries only channelName and no id,
    // and finishing the activity ends the selection.
    return v -> {
      Activity activity = (Activity) getContext();
      Intent intent = new Intent();
      intent.putExtra("channelName", group.getName());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    };
  }
}
