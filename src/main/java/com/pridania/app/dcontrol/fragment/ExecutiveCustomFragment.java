/*
 * Shows a role-dependent customer list in a pull-to-refresh RecyclerView. Opening the fragment,
 * pulling to refresh and each EstateChangedEvent on the EventBus all lead to onEstateChanged,
 * which picks the request by the current role. The response is flattened into one list of entries,
 * each tagged with a display role and a group flag, then handed to the shared adapter. The
 * anonymous callbacks share ObserverCallback, which stops the refresh spinner on completion or
 * error and reports errors through the prompt view.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.StaffTypeCustomActivity;
import com.pridania.app.dcontrol.adapter.ManagerCustomAdapter;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.AmaldarCustom;
import com.pridania.app.dcontrol.entity.Counselor;
import com.pridania.app.dcontrol.entity.MajordomoCustom;
import com.pridania.app.dcontrol.entity.Supervisor;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.event.EstateChangedEvent;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class ExecutiveCustomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;
    @BindView(R.id.refresh_custom)
    SwipeRefreshLayout mRefreshCustom;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Created in initViews and attached in initDatas; every response replaces its whole content
     * via set, and a no-data error clears it.
     */
    private ManagerCustomAdapter mCustomAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so estate-change events reach the
        // fragment for its whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        mCustomAdapter = new ManagerCustomAdapter(true);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mCustomAdapter);
        // Loads once as soon as the adapter is attached, with no swipe needed.
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_excutive_custom;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share_pool, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share_pool) {
            Bundle args = new Bundle();
            args.putSerializable("staffCustomType", StaffCustomType.SharePool);
            // The share-pool screen is opened with the SharePool type as a serializable argument.
            startActivity(StaffTypeCustomActivity.class, args);
        }
        // Every item falls through to the superclass, so its return value decides whether the
        // selection counts as handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A swipe calls the event handler directly with a fresh event instead of posting to the
        // bus, so only this fragment reloads.
        onEstateChanged(EstateChangedEvent.create());
    }

    /**
     * Runs on the main thread because the callbacks below touch views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEstateChanged(EstateChangedEvent event) {
        // Only the Governor and Executive roles send a request; any other role leaves the list and
        // the spinner as they are.
        switch (RoleCompat.getRole()) {
            case Governor:
                HttpMethods.getMajordomoCustom(this, new ObserverCallback<MajordomoCustom>() {
                    @Override
                    public void onNext(MajordomoCustom majordomoCustom) {
                        List customs = new ArrayList<>();
                        // Each amaldar becomes a top-level group entry whose children form one
                        // flat list: each supervisor followed by that supervisor's counselors,
                        // then the amaldar's direct counselors. For example, supervisor S with
                        // counselors C1 and C2 plus direct counselor C3 gives children [S, C1, C2,
                        // C3].
                        Stream.of(majordomoCustom.getAmaldars()).forEach(amaldar -> {
                            amaldar.setRole(Role.Executive);
                            amaldar.setGroup(true);
                            customs.add(amaldar);

                            List childs = new ArrayList<>();
                            Stream.of(amaldar.getSupervisors()).forEach(supervisor -> {
                                supervisor.setRole(Role.Director);
                                supervisor.setGroup(false);
                                childs.add(supervisor);

                                // ofNullable yields an empty stream when a supervisor has no
                                // counselor list, so such supervisors add only themselves.
                                Stream.ofNullable(supervisor.getCounselors()).forEach(counselor -> {
                                    counselor.setRole(Role.PropertyConsultant);
                                    counselor.setGroup(false);
                                    childs.add(counselor);
                                });

                            });

                            Stream.of(amaldar.getCounselors()).forEach(counselor -> {
                                        counselor.setRole(Role.PropertyConsultant);
                                        counselor.setGroup(false);
                                        childs.add(counselor);
                                    }
                            );

                            amaldar.setChilds(childs);
                        });

                        // Top-level supervisors are a group only when they have at least one
                        // counselor; a null or empty list makes them a plain entry.
                        Stream.of(majordomoCustom.getSupervisors()).forEach(supervisor -> {
                            List<Counselor> supervisorCounselors = supervisor.getCounselors();
                            boolean hasCounselor = supervisorCounselors != null && !supervisorCounselors.isEmpty();
                            supervisor.setRole(Role.Director);
                            supervisor.setGroup(hasCounselor);
                            customs.add(supervisor);

                            if (hasCounselor) {
                                List counselors = Stream.of(supervisorCounselors).map(counselor -> {
                                    counselor.setRole(Role.PropertyConsultant);
                                    counselor.setGroup(false);
                                    return counselor;
                                }).collect(Collectors.toList());

                                // the supervisor itself leads its own group as a non-group entry
                                try {
                                    // A copy is used because the same object cannot be the group
                                    // header (group true) and its own first child (group false).
                                    // With counselors [C1, C2], the list becomes [copy of S, C1,
                                    // C2]; if cloning fails, it stays [C1, C2].
                                    Supervisor s = supervisor.clone();
                                    s.setGroup(false);
                                    counselors.add(0, s);
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                                // The original counselor list is replaced by the new one, so the
                                // adapter sees the leading copy as part of the group.
                                supervisor.setCounselors(counselors);
                            }
                        });

                        // Counselors reporting straight to the governor come last, as plain
                        // entries.
                        Stream.of(majordomoCustom.getCounselors()).forEach(counselor -> {
                            counselor.setRole(Role.PropertyConsultant);
                            counselor.setGroup(false);
                            customs.add(counselor);
                        });

                        // Order in the list is amaldars, then supervisors, then counselors.
                        mCustomAdapter.set(customs);
                        mLoadPromptView.setSuccess();
                    }
                });
                break;
            case Executive:
                // Same as the governor case minus the amaldar level: supervisor groups first, then
                // direct counselors.
                HttpMethods.getAmaldarCustom(this, new ObserverCallback<AmaldarCustom>() {
                    @Override
                    public void onNext(AmaldarCustom amaldarCustom) {
                        List customs = new ArrayList<>();
                        Stream.of(amaldarCustom.getSupervisors()).forEach(supervisor -> {
                            List<Counselor> supervisorCounselors = supervisor.getCounselors();
                            boolean hasCounselor = supervisorCounselors != null && !supervisorCounselors.isEmpty();
                            supervisor.setRole(Role.Director);
                            supervisor.setGroup(hasCounselor);
                            customs.add(supervisor);

                            if (hasCounselor) {
                                List counselors = Stream.of(supervisorCounselors).map(counselor -> {
                                    counselor.setRole(Role.PropertyConsultant);
                                    counselor.setGroup(false);
                                    return counselor;
                                }).collect(Collectors.toList());

                                // the supervisor itself leads its own group as a non-group entry
                                try {
                                    Supervisor s = supervisor.clone();
                                    s.setGroup(false);
                                    counselors.add(0, s);
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                                supervisor.setCounselors(counselors);
                            }
                        });

                        Stream.of(amaldarCustom.getCounselors()).forEach(counselor -> {
                            counselor.setRole(Role.PropertyConsultant);
                            counselor.setGroup(false);
                            customs.add(counselor);
                        });

                        mCustomAdapter.set(customs);
                        mLoadPromptView.setSuccess();
                    }
                });
                break;
        }
    }

    /**
     * onNext is left to each request. Both terminal callbacks stop the refresh indicator, so a
     * failed request does not leave it spinning.
     */
    private abstract class ObserverCallback<T> implements Observer<T> {
        @Override
        public void onCompleted() {
            mRefreshCustom.setRefreshing(false);
        }

        @Override
        public void onError(Throwable throwable) {
            mRefreshCustom.setRefreshing(false);
            if (HttpException.isNotData(throwable)) {
                // Only a no-data error clears the list, so an empty result does not keep stale
                // rows; other errors keep the last data behind the error prompt.
                mCustomAdapter.clear();
            }
            mLoadPromptView.setError(throwable, true);
        }
    }

}
