/*
 * Builds a staff hierarchy list for the signed-in role. RoleCompat.getRole picks one of three
 * search requests, for Executive, Governor or Director, and any other role starts no request. Each
 * success callback tags every returned person with a Role and group flag, nests child rows under
 * group entries, passes the top-level list to ManagerStaffAdapter, and marks the load prompt
 * successful. A failure in any branch is routed to onError.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ManagerStaffAdapter;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.GovernorStaffInfos;
import com.pridania.app.dcontrol.entity.StaffInfos;
import com.pridania.app.dcontrol.entity.Supervisor;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工列表
 */
public class StaffListActivity extends BaseActivity {

    @BindView(R.id.rv_staff) RecyclerView mRvStaff;
    @BindView(R.id.load_prompt_view) LoadPromptView mLoadPromptView;

    private ManagerStaffAdapter mStaffAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mStaffAdapter = new ManagerStaffAdapter(false);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The adapter is attached first, so the later set(data) call updates a list that is
        // already on screen.
        mRvStaff.setAdapter(mStaffAdapter);
        switch (RoleCompat.getRole()) {
            case Executive: {// 搜索指导顾问
                HttpMethods.getExecutiveSearchDirectors(this, new Callback<StaffInfos>() {

                    @Override
                    public void onError(Throwable e) {
                        StaffListActivity.this.onError(e);
                    }

                    @Override
                    public void onNext(StaffInfos infos) {
                        // A raw List is used so supervisors and counselors, which are different
                        // entity types, can share one adapter list.
                        List data = new ArrayList<>();
                        // Each supervisor becomes a Director group row. Its counselors are
                        // retagged as non-group PropertyConsultant rows and stored back on the
                        // supervisor. ofNullable turns a null counselor list into an empty one.
                        Stream.of(infos.getSupervisors()).forEach(supervisor -> {
                            supervisor.setRole(Role.Director);
                            supervisor.setGroup(true);
                            data.add(supervisor);
                            List children = Stream.ofNullable(supervisor.getCounselors())
                                    .map(counselor -> {
                                        counselor.setRole(Role.PropertyConsultant);
                                        counselor.setGroup(false);
                                        return counselor;
                                    }).collect(Collectors.toList());
                            try {
                                // A clone with group=false is put first among the children, so the
                                // supervisor also appears as a member row inside its own group.
                                // For example, counselors [A, B] become [copy of S, A, B]. If
                                // cloning fails, the children hold only the counselors.
                                Supervisor supervisorCopy = supervisor.clone();
                                supervisorCopy.setGroup(false);
                                children.add(0, supervisorCopy);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            // The tagged list, including the copy, replaces the supervisor's
                            // original counselors.
                            supervisor.setCounselors(children);
                        });
                        // Counselors with no supervisor are appended as top-level non-group rows
                        // after all the supervisor groups.
                        Stream.of(infos.getCounselors()).forEach(counselor -> {
                            counselor.setRole(Role.PropertyConsultant);
                            counselor.setGroup(false);
                            data.add(counselor);
                        });
                        // set replaces the adapter's contents, which is the only update this
                        // one-shot load makes.
                        mStaffAdapter.set(data);
                        mLoadPromptView.setSuccess();
                    }
                });
                break;
            }
            case Governor: {// 搜索执行人
                HttpMethods.getGovernorSearchExecutives(this, new Callback<GovernorStaffInfos>() {

                    @Override
                    public void onError(Throwable e) {
                        StaffListActivity.this.onError(e);
                    }

                    @Override
                    public void onNext(GovernorStaffInfos infos) {
                        // 指定 RoleType, IsGroup
                        // 处理层级关系
                        List data = new ArrayList<>();
                        // Each executive is a group whose children are flattened: every supervisor
                        // followed by that supervisor's counselors, then the executive's direct
                        // counselors. For example, supervisor S with C1 and C2, plus direct
                        // counselor D, gives [S, C1, C2, D], all with group=false.
                        Stream.of(infos.getAmaldars()).forEach(executive -> { // 执行人
                            executive.setRole(Role.Executive);
                            executive.setGroup(true);
                            data.add(executive);
                            // The children are stored with setChilds, not setCounselors, so the
                            // executive's own lists are left unchanged.
                            List children = new ArrayList<>();
                            Stream.of(executive.getSupervisors()).forEach(supervisor -> { // 指导顾问
                                supervisor.setRole(Role.Director);
                                supervisor.setGroup(false);
                                children.add(supervisor);
                                Stream.ofNullable(supervisor.getCounselors()).forEach(counselor -> {// 物业顾问
                                    counselor.setRole(Role.PropertyConsultant);
                                    counselor.setGroup(false);
                                    children.add(counselor);
                                });
                            });
                            Stream.of(executive.getCounselors()).forEach(counselor -> {// 物业顾问
                                counselor.setRole(Role.PropertyConsultant);
                                counselor.setGroup(false);
                                children.add(counselor);
                            });
                            executive.setChilds(children);
                        });
                        // Supervisors outside any executive follow the same steps as the Executive
                        // branch: a group row plus a non-group copy placed first among the
                        // children.
                        Stream.of(infos.getSupervisors()).forEach(supervisor -> { // 指导顾问
                            supervisor.setRole(Role.Director);
                            supervisor.setGroup(true);
                            data.add(supervisor);
                            List counselors = Stream.ofNullable(supervisor.getCounselors()) // 物业顾问
                                    .map(counselor -> {
                                        counselor.setRole(Role.PropertyConsultant);
                                        counselor.setGroup(false);
                                        return counselor;
                                    }).collect(Collectors.toList());
                            try {
                                Supervisor supervisorCopy = supervisor.clone();
                                supervisorCopy.setGroup(false);
                                counselors.add(0, supervisorCopy);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            supervisor.setCounselors(counselors);
                        });
                        // Loose counselors come last as top-level non-group rows.
                        Stream.of(infos.getCounselors()).forEach(counselor -> { // 物业顾问
                            counselor.setRole(Role.PropertyConsultant);
                            counselor.setGroup(false);
                            data.add(counselor);
                        });
                        mStaffAdapter.set(data);
                        mLoadPromptView.setSuccess();
                    }
                });
                break;
            }
            case Director: {// 搜索物业顾问
                HttpMethods.getDirectorSearchPropertyConsultants(this, new Callback<Supervisor>() {

                    @Override
                    public void onError(Throwable e) {
                        StaffListActivity.this.onError(e);
                    }

                    @Override
                    public void onNext(Supervisor supervisor) {
                        List data = new ArrayList<>();
                        // Only the supervisor gets a role here. Neither it nor its counselors gets
                        // a group flag, so all keep the values they arrived with. The result is a
                        // flat list: the supervisor first, then its counselors.
                        supervisor.setRole(Role.Director);
                        data.add(supervisor);
                        data.addAll(supervisor.getCounselors());
                        mStaffAdapter.set(data);
                        mLoadPromptView.setSuccess();
                    }
                });
                break;
            }
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    /**
     * Shared by all three branches. It passes true, the flag StaffTypeCustomActivity passes for a
     * first-page failure, because this list loads in a single request.
     */
    private void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_staff_list;
    }
}
