/*
 * Shows the selected estate and a grid of work menu entries. Picking an estate in EstateDialog
 * shows that estate's cached menus, then loads fresh ones. Each menu list reaches onNext, which
 * stores the selected estate, posts EstateChangedEvent, tells the optional listener, and fills the
 * grid with the children of Work-type menus. Unread counts refresh on resume, tab select, each
 * menu result and each SystemNotify event. They refresh only after an estate has been selected,
 * and then redraw the grid. A failed load restores the dialog to the last estate that loaded.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.WorkAdapter;
import com.pridania.app.dcontrol.dialog.EstateDialog;
import com.pridania.app.dcontrol.dialog.SimpleChooseListDialog;
import com.pridania.app.dcontrol.entity.Estate;
import com.pridania.app.dcontrol.entity.HomeMenu;
import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.entity.Work;
import com.pridania.app.dcontrol.entity.WorkName;
import com.pridania.app.dcontrol.enums.HomeMenuType;
import com.pridania.app.dcontrol.event.EstateChangedEvent;
import com.pridania.app.dcontrol.fragment.BaseTabFragment;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;

public class WorkFragment extends BaseTabFragment implements SimpleChooseListDialog.OnItemClickListener,
    OnItemClickListener, Observer<List<HomeMenu>> {
  /**
   * Number of grid columns. Title items span all three, so they take a full row.
   */
  private static final int SPAN_SIZE = 3;
  /**
   * Read once at construction. Dialog positions index this list, so its order must match the names
   * added to the dialog.
   */
  private final List<Estate> mEstates = AccountHelper.getEstates();
  @BindView(R.id.ib_estate)
  ItemButton mIbEstate;
  @BindView(R.id.rv_content)
  RecyclerView mRvContent;
  @BindView(R.id.load_prompt_view)
  LoadPromptView mLoadPromptView;

  private WorkAdapter mWorkAdapter;
  /**
   * Dialog position of the last estate whose menus loaded, or -1 before any load succeeded.
   */
  private int mOldSelectedPosition = -1;
  @Nullable
  private Subscriber<?> mNotifySubscriber;
  private EstateDialog mEstateDialog;
  @Nullable
  private EstateHelper.OnEstateChangedListener mChangedListener;
  @Nullable
  private Subscriber<?> mEstateSubscriber;

  /**
   * The listener is kept only in a field, so a fragment recreated by the system has none and
   * onNext then skips the callback.
   */
  public static WorkFragment newInstance(EstateHelper.OnEstateChangedListener listener) {
    WorkFragment fragment = new WorkFragment();
    fragment.mChangedListener = listener;
    return fragment;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Registered here and unregistered in onDestroy, so onReceivedNewMesaage only runs between
    // them.
    EventBus.getDefault().register(this);
    mEstateDialog = new EstateDialog(getContext());
    mEstateDialog.setOnItemClickListener(this);
    mEstateDialog.addAll(Stream.of(mEstates)
        .map(Estate::getBuildingName)
        .collect(Collectors.toList()));
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    mIbEstate.setVisibility(View.GONE);
    mRvContent.setVisibility(View.GONE);
    // With three columns, a title followed by four items lays out as a title row, a row of three
    // and a row of one.
    mWorkAdapter = new WorkAdapter(getContext(), new WorkAdapter.WorkSpanSizeLookup(SPAN_SIZE) {
      @Override
      public int getSpanSize(WorkName item, int position) {
        return item.isTitle() ? SPAN_SIZE : 1;
      }
    });
    mRvContent.setLayoutManager(mWorkAdapter.getLayoutManager());
    mRvContent.setAdapter(mWorkAdapter);

    // Starts on the first estate entry. The estate list must not be empty for position 0 to be
    // valid.
    mEstateDialog.select(0);
  }

  @Override
  public void initListeners(Bundle savedInstanceState) {
    mWorkAdapter.setOnItemClickListener(this);
  }

  @Override
  public Object getContainerLayout() {
    return R.layout.fragment_work;
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshUnreadCount();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onTabSelected(@Nullable TabLayout.Tab tab) {
    refreshUnreadCount();
    // An empty grid here means no menus loaded yet, so the current dialog selection is applied
    // again to retry.
    if (mWorkAdapter != null && mWorkAdapter.isEmpty()) {
      mEstateDialog.select(mEstateDialog.getSelectedPosition());
    }
  }

  @OnClick(R.id.ib_estate)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ib_estate:
        mEstateDialog.show();
        break;
    }
  }

  @Override
  public void onItemClick(SimpleChooseListDialog dialog, String value, int position) {
    // The value argument is ignored; the position indexes mEstates directly.
    Estate item = mEstates.get(position);
    // Selecting the estate that is already active does nothing, so it starts no reload.
    if (!EstateHelper.isEstateChanged(item)) {
      return;
    }
    int staffBuildingId = item.getStaffBuildingId();

    // Show cached menus first, then refresh from the server
    List<HomeMenu> menus = EstateHelper.getCachesHomeMenus(staffBuildingId);
    // onNext can run twice for one pick, first with cached menus and then with the server result.
    // Both runs post the change event.
    if (menus != null && !menus.isEmpty()) {
      onNext(menus);
    }

    // Cancelling the older request keeps a slow reply for a previous estate from overwriting a
    // newer one.
    if (mEstateSubscriber != null) {
      mEstateSubscriber.unsubscribe();
    }
    mEstateSubscriber = EstateHelper.getHomeMenus(this, staffBuildingId, this);
  }

  @Override
  public void onError(Throwable e) {
    // The second argument tells the prompt view whether any content is already shown.
    mLoadPromptView.setError(e, mWorkAdapter.isEmpty());
    // Moves the dialog back to the estate whose menus are still on screen.
    if (mOldSelectedPosition != -1) {
      mEstateDialog.setSelectedItem(mOldSelectedPosition);
    }
  }

  @Override
  public void onNext(List<HomeMenu> menus) {
    // The estate comes from the dialog's selection, not from the menus, so a position out of range
    // drops the result.
    int position = mEstateDialog.getSelectedPosition();
    if (position < 0 || position >= mEstates.size()) {
      return;
    }
    Estate item = mEstates.get(position);
    if (item == null) {
      return;
    }
    mIbEstate.setPromptText(getString(R.string.label_current_estate_, item.getBuildingName()));
    EstateHelper.setSelectedEstate(item);
    // HousesAerialViewFragment subscribes to this event and reloads its labels.
    EventBus.getDefault().post(EstateChangedEvent.create());
    if (mChangedListener != null) {
      mChangedListener.onEstateChanged(menus);
    }

    // Only children of menus typed Work go into the grid. Other menu types reach only the
    // listener.
    List<HomeMenu> workMenus = new ArrayList<>();
    for (HomeMenu menu : menus) {
      if (menu.geHomeMenuType() != HomeMenuType.Work) {
        continue;
      }
      workMenus.addAll(menu.getChildren());
    }
    mWorkAdapter.set(Work.getWorkNames(workMenus));
    // Visibility follows the full menu list, so the grid can be visible with no Work entries. The
    // estate button mirrors the grid.
    mRvContent.setVisibility(menus.isEmpty() ? View.GONE : View.VISIBLE);
    mIbEstate.setVisibility(mRvContent.getVisibility());

    mOldSelectedPosition = position;
    mLoadPromptView.setSuccess();

    refreshUnreadCount();
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
    WorkName name = mWorkAdapter.getItem(position);
    Work.onWorkClick(WorkFragment.this, name);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceivedNewMesaage(SystemNotify message) {
    refreshUnreadCount();
  }

  private void refreshUnreadCount() {
    // No estate has been picked yet, so there is nothing to count.
    if (EstateHelper.getSelectedEstate() == null) {
      return;
    }
    if (mNotifySubscriber != null) {
      mNotifySubscriber.unsubscribe();
    }
    mNotifySubscriber = Work.getPageNotify(notify -> {
      // The callback can arrive before initDatas has created the adapter.
      if (mWorkAdapter == null) {
        return;
      }
      mWorkAdapter.notifyDataSetChanged();
    });
  }
}
