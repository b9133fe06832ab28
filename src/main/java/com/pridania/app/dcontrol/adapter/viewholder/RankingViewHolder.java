/*
 * Renders one ranking row: a medal image or a rank number, then one sub-view per staff entry
 * showing an avatar, a name and one statistic. onBindDatas clears and rebuilds the staff container
 * on every bind, so a recycled holder keeps no children from an earlier item. Tapping an entry
 * chooses a target from the ranking type, the viewer's role and whether the entry's id matches
 * AccountHelper.getStaffId(). seeOtherIntroGroupRanking opens RankingActivity for a group, and
 * seeStaffOrDistributoDetail opens RankingDetailActivity for a person. Both pass the entry's
 * RankingStatisticsDateParams in a Bundle.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.RankingActivity;
import com.pridania.app.dcontrol.activity.RankingDetailActivity;
import com.pridania.app.dcontrol.adapter.RankingAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.RankingStaff;
import com.pridania.app.dcontrol.entity.RankingStaffInfos;
import com.pridania.app.dcontrol.enums.RankingType;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.entity.RankingStatisticsDateParams;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

public class RankingViewHolder extends BaseViewHolder {

    @BindView(R.id.btn_ranking)
    AppCompatButton mBtnRanking;
    @BindView(R.id.ib_ranking)
    AppCompatImageButton mIbRanking;
    @BindView(R.id.layout_staff)
    LinearLayout        mLayoutStaff;

    public RankingViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_ranking, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter mAdapter, int itemPosition) {
        super.onBindDatas(mAdapter, itemPosition);
        RankingAdapter adapter = (RankingAdapter) mAdapter;
        // The adapter must be a RankingAdapter whose items are RankingStaffInfos; anything else
        // throws ClassCastException.
        RankingStaffInfos staffInfos = (RankingStaffInfos) adapter.getItem(itemPosition);
        addRankingStaffs(adapter, staffInfos);
        showRanking(staffInfos);
    }

    private void addRankingStaffs(@NonNull RankingAdapter adapter, RankingStaffInfos staffInfos) {
        mLayoutStaff.removeAllViews();
        RankingStaff[] rankingStaffs = staffInfos.getStaffs();
        // Captured once as a final local, so the click listeners use the type in force at bind
        // time.
        final RankingType rankingType = adapter.mRankingType;
        for (int i = 0, size = rankingStaffs.length; i < size; i++) {
            View convertView = inflate(R.layout.item_ranking_subitem, mLayoutStaff);
            mLayoutStaff.addView(convertView);

            ImageView ivAvatar = findById(convertView, R.id.iv_avatar);
            TextView tvName = findById(convertView, R.id.tv_name);
            TextView tvContent = findById(convertView, R.id.tv_content);
            // The rank is zero-based and shared by every entry in the row, so ranks 0 to 2 are the
            // first three places.
            int rank = staffInfos.getRanking();
            // 只有前三名（非经纪人排行）显示头像
            if (rankingType.isDistributo() || rank > 2) {
                ivAvatar.setVisibility(View.GONE);
            } else {
                ivAvatar.setVisibility(View.VISIBLE);
            }
            final RankingStaff rankingStaff = rankingStaffs[i];
            // A null entry keeps its inflated sub-view but gets no name, statistic or click
            // listener.
            if (rankingStaff != null) {
                final String avatarPath = rankingStaff.getPhoto();
                if (!TextUtils.isEmpty(avatarPath)) {
                    AvatarUtils.setCircleAvatar(avatarPath, ivAvatar);
                }
                tvName.setText(rankingStaff.getName());
                // The statistic depends on position: entry 0 shows a house count, entry 1 an area,
                // and entry 2 an amount formatted by formatTenThousand. Entries past the third
                // show no statistic.
                switch (i) {
                    case 0:
                        tvContent.setText(FormatCompat.formatSuit(rankingStaff.getHouseNum()));
                        break;
                    case 1:
                        tvContent.setText(FormatCompat.formatAcreage(rankingStaff.getArea()));
                        break;
                    case 2:
                        tvContent.setText(FormatCompat.formatTenThousand(rankingStaff.getMoney()));
                        break;
                }

                convertView.setOnClickListener(view -> {
                    boolean isSelf = rankingStaff.getId() == AccountHelper.getStaffId();
                    // Tapping your own entry in an IntroGroup or Total ranking opens the personal
                    // detail whatever the role, because this check runs before the role checks.
                    if ((rankingType == RankingType.IntroGroup || rankingType == RankingType.Total) && isSelf) {// 如果点击的人员是区域排行榜/组排行榜里的自己：接口查看【推荐组-个人排行】
                        seeStaffOrDistributoDetail(rankingStaff, rankingType);
                    } else {
                        final Role role = RoleCompat.getRole();
                        if (role == Role.PropertyConsultant) {// 如果当前用户是置业顾问：点击无反应
                            return;
                        }
                        // For a Director, IntroGroup opens the personal detail, and Group opens
                        // the group ranking only when the tapped entry is the Director's own.
                        // Every other case does nothing.
                        if (role == Role.Director) {
                            if (rankingType == RankingType.IntroGroup) {// 接口查看【推荐组-个人排行】
                                seeStaffOrDistributoDetail(rankingStaff, rankingType);
                            } else if (rankingType == RankingType.Group && isSelf) {// 组排行里点击的是自己：接口查看【推荐组-组排行】
                                seeOtherIntroGroupRanking(rankingStaff);
                            }
                        } else {
                            // Roles other than PropertyConsultant and Director: Group opens the
                            // group ranking, and every other type opens the personal detail.
                            if (rankingType == RankingType.Group) {// 组排行榜：接口查看【推荐组-组排行】
                                seeOtherIntroGroupRanking(rankingStaff);
                            } else {// 个人排行：接口查看【推荐组-个人排行】
                                seeStaffOrDistributoDetail(rankingStaff, rankingType);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 查看推荐组他人排行
     *
     * @param rankingStaff 员工信息
     */
    private void seeOtherIntroGroupRanking(RankingStaff rankingStaff) {
        // Always opened as an IntroGroup ranking, titled with the staff name and carrying the
        // staff id and params.
        Bundle bundle = new Bundle();
        bundle.putString("title", rankingStaff.getName());
        bundle.putInt("staffId", rankingStaff.getId());
        bundle.putParcelable("rankingParams", rankingStaff.getParams());
        bundle.putSerializable("rankType", RankingType.IntroGroup);
        IIntentCompat.startActivity(getContext(), RankingActivity.class, bundle);
    }

    /**
     * 查看 员工/经纪人 排行
     *
     * @param rankingStaff 员工信息
     * @param rankingType  排行榜类型
     */
    private void seeStaffOrDistributoDetail(RankingStaff rankingStaff, RankingType rankingType) {
        final int personId = rankingStaff.getId();
        final boolean isDistributo = rankingType.isDistributo();
        final RankingStatisticsDateParams params = rankingStaff.getParams();
        // Distributor rankings put the id into the distribution-id slot and others into the
        // staff-id slot. params must be non-null, or this throws NullPointerException.
        if (isDistributo) {
            params.setDistributionId(personId);
        } else {
            params.setStaffId(personId);
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", rankingStaff.getName());
        bundle.putString("avatarPath", rankingStaff.getPhoto());
        bundle.putParcelable("rankingParams", params);
        bundle.putBoolean("isDistributoRanking", isDistributo);
        IIntentCompat.startActivity(getContext(), RankingDetailActivity.class, bundle);
    }

    private void showRanking(RankingStaffInfos staffInfos) {
        // Zero-based: 0, 1 and 2 swap the text button for a medal image. Any other value shows the
        // number plus one, so ranking 5 displays "6".
        int ranking = staffInfos.getRanking();
        switch (ranking) {
            case 0:
                mBtnRanking.setVisibility(View.GONE);
                mIbRanking.setVisibility(View.VISIBLE);
                mIbRanking.setImageResource(R.drawable.ic_ranking1);
                break;
            case 1:
                mBtnRanking.setVisibility(View.GONE);
                mIbRanking.setVisibility(View.VISIBLE);
                mIbRanking.setImageResource(R.drawable.ic_ranking2);
                break;
            case 2:
                mBtnRanking.setVisibility(View.GONE);
                mIbRanking.setVisibility(View.VISIBLE);
                mIbRanking.setImageResource(R.drawable.ic_ranking3);
                break;
            default:
                mIbRanking.setVisibility(View.GONE);
                mBtnRanking.setVisibility(View.VISIBLE);
                mBtnRanking.setText(String.valueOf(ranking + 1));
                break;
        }
    }
}
