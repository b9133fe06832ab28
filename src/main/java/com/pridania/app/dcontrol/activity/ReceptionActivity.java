/*
 * Shows a paged list of reception notifications and lets the user open one, delete one through a
 * context menu, or clear all of them. Loading always goes through onLoadMore(page), which calls
 * getReceptionNotifies with this activity as Observer. onNext replaces the adapter's list for the
 * first page and appends to it otherwise, and it records the page state on the recycler. onError
 * and onCompleted end the loading state. Page 1 is reloaded in initDatas, on every onResume and on
 * each Reception-type EventBus message. EventBus registration in initViews is paired with
 * unregistration in onDestroy.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.TodoReceptionCustomAdapter;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.entity.ReceptionNotify;
import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.MsgType;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.impl.OnItemLongClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.Date;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class ReceptionActivity extends BaseActivity implements
        OnItemClickListener, OnItemLongClickListener,
        ISwipeRecyclerView.OnLoadMoreListener, Observer<PageResponse<ReceptionNotify>> {

    @BindView(R.id.red_point)                   View                    mRedPoint;
    @BindView(R.id.tv_time)                     TextView                mTvTime;
    @BindView(R.id.rv_custom)                   SwipeRecyclerView       mRvCustom;
    @BindView(R.id.load_prompt_view)            LoadPromptView          mLoadPromptView;
    /**
     * Created in initViews; initListeners and initDatas both use it, so it must exist before
     * either runs.
     */
    TodoReceptionCustomAdapter  mCustomAdapter;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_reception;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registration is what lets onReceivedNewMessage receive events. It is undone in
        // onDestroy, so the bus stops holding this activity.
        EventBus.getDefault().register(this);
        mCustomAdapter = new TodoReceptionCustomAdapter();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mCustomAdapter.setOnItemClickListener(this);
        mCustomAdapter.setOnItemLongClickListener(this);
        mRvCustom.setOnLoadMoreListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The current time is formatted once, when the data is initialised, and is not refreshed
        // afterwards.
        mTvTime.setText(DateFormatCompat.formatHM(new Date()));
        mRvCustom.setAdapter(mCustomAdapter);
        // Registering the list lets onItemLongClick open the delete menu inflated in
        // onCreateContextMenu.
        registerForContextMenu(mRvCustom);
        onLoadMore(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clean, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clean) {
            final ReceptionActivity activity = this;
            // Only the positive button continues; any other button closes the dialog without a
            // request.
            DialogCompat.show(this, R.string.label_clean_reception_prompt, R.string.btn_yes, R.string.btn_no,
                    (dialog, which) -> {
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            return;
                        }
                        // The clear request is scoped to the estate id returned by EstateHelper at
                        // the moment of confirmation.
                        final int estateId = EstateHelper.getSelectedStaffEstateId();
                        HttpMethods.cleanReception(this, estateId, new Callback<String>() {
                            @Override
                            public void onError(Throwable e) {
                                // On failure the server's message is shown and the local list is
                                // left unchanged.
                                DialogCompat.showMessage(activity.getContext(), e.getMessage(), false, null);
                            }

                            @Override
                            public void onNext(String s) {
                                // The local list is emptied only after the server reports success.
                                mCustomAdapter.clear();
                            }
                        });
                    });
        }
        // The super result is returned for every item, menu_clean included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.menu_delete_record, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete_record) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            // The item is resolved from the menu position before the dialog opens. After a
            // successful request it is removed by reference, not by position.
            final ReceptionNotify notify = mCustomAdapter.getItem(info.position);
            final ReceptionActivity activity = this;
            DialogCompat.show(this, R.string.label_delete_reception_prompt, R.string.btn_yes, R.string.btn_no,
                    (dialog, which) -> {
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            return;
                        }
                        HttpMethods.deleteReception(this, notify.getId(), new Callback<String>() {
                            @Override
                            public void onError(Throwable e) {
                                DialogCompat.showMessage(activity.getContext(), e.getMessage(), false, null);
                            }

                            @Override
                            public void onNext(String s) {
                                mCustomAdapter.remove(notify);
                            }
                        });
                    });
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded each time the activity returns to the foreground, so changes made on
        // other screens appear.
        onLoadMore(1);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.layout_todo_reception})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_todo_reception:
                Bundle bundle = new Bundle();
                // Opens the input screen with only the isReception flag and no custom id, unlike
                // the item click path.
                bundle.putBoolean("isReception", true);
                startActivity(NewInputCustomDataActivity.class, bundle);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedNewMessage(SystemNotify notify) {
        // Only Reception-type notifications trigger a reload; all other types are ignored.
        if (notify.getMsgType() != MsgType.Reception) {
            return;
        }
        onLoadMore(1);
    }

    @Override
    public void onLoadMore(int page) {
        // The page size is fixed at 10. Refreshes pass 1, and load-more passes the page number
        // chosen by the recycler.
        HttpMethods.getReceptionNotifies(this, page, 10, this);
    }

    @Override
    public void onCompleted() {
        mRvCustom.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // The loading state is ended first, so a failed request does not leave the recycler stuck
        // loading.
        onCompleted();
        boolean isFirstPage = mRvCustom.isFirstPage();
        // A no-data error on the first page clears stale items. On later pages the items already
        // loaded are kept.
        if (HttpException.isNotData(e) && isFirstPage) {
            mCustomAdapter.clear();
        }
        mLoadPromptView.setError(e, isFirstPage);
        // -1 is recorded as the result size on any error, in place of a real count.
        mRvCustom.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<ReceptionNotify> response) {
        List<ReceptionNotify> objects = response.getObjects();
        // For example, page 1 with 10 items sets the list to those 10; page 2 with 10 more appends
        // them, giving 20.
        if (response.isFirstPage()) {
            mCustomAdapter.set(objects);
        } else {
            mCustomAdapter.addAll(objects);
        }
        // The response's size and page number are stored on the recycler for its paging.
        mRvCustom.setResultSize(response.getSize());
        mRvCustom.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        ReceptionNotify reception = mCustomAdapter.getItem(position);
        // The item is marked read and redrawn locally straight away. The status update is then
        // sent without an observer.
        reception.setReaded(true);
        mCustomAdapter.notifyItemChanged(position);
        HttpMethods.updateMessageStatus(reception.getId());
        Bundle bundle = new Bundle();
        bundle.putInt("customId", reception.getGuestId());
        bundle.putString("customName", reception.getGuestName());
        // New guests open the input screen with their id and name. Other guests open the detail
        // screen, which also receives the ReceptionList inlet and the photo.
        if (reception.isNew()) {
            startActivity(NewInputCustomDataActivity.class, bundle);
        } else {
            bundle.putSerializable("customDetailInlet", CustomDetailInlet.ReceptionList);
            bundle.putString("customAvatar", reception.getPhoto());
            startActivity(CustomDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // Shows the context menu registered in initDatas and returns true to report the long click
        // as handled.
        openContextMenu(view);
        return true;
    }

}
