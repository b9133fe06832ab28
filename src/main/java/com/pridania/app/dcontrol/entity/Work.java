/*
 * Turns the server's home menus into the Work tab's grid cells and acts on taps in that grid.
 * getWorkNames flattens menus into section titles (plain WorkName) and items (Work).
 * getUnreadCount reads badge numbers from the static sPageNotify, which getPageNotify fills from
 * the server and clear empties. onWorkClick maps an item's WorkType to the screen to start, asking
 * RoleCompat where the screen depends on the role. Badges therefore read 0 until getPageNotify has
 * delivered once, and again after clear.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.activity.ApprovalNotifyActivity;
import com.pridania.app.dcontrol.activity.ConvertRateActivity;
import com.pridania.app.dcontrol.activity.CounselorAllotCustomActivity;
import com.pridania.app.dcontrol.activity.CreditRecordActivity;
import com.pridania.app.dcontrol.activity.DealActivity;
import com.pridania.app.dcontrol.activity.DealListActivity;
import com.pridania.app.dcontrol.activity.DirectorApprovalNotifyActivity;
import com.pridania.app.dcontrol.activity.GetChannelStatisticsActivity;
import com.pridania.app.dcontrol.activity.GoalAttainmentActivity;
import com.pridania.app.dcontrol.activity.HouseTypeActivity;
import com.pridania.app.dcontrol.activity.InsidePurchaseActivity;
import com.pridania.app.dcontrol.activity.LoanCalculatorActivity;
import com.pridania.app.dcontrol.activity.MakeCollectionsNotifyActivity;
import com.pridania.app.dcontrol.activity.ManagerApprovalNotifyActivity;
import com.pridania.app.dcontrol.activity.ManagerToVisitActivity;
import com.pridania.app.dcontrol.activity.NewBackPaymentStatisticsActivity;
import com.pridania.app.dcontrol.activity.NewStockActivity;
import com.pridania.app.dcontrol.activity.NewToVisitsActivity;
import com.pridania.app.dcontrol.activity.NewVisitActivity;
import com.pridania.app.dcontrol.activity.OrderListActivity;
import com.pridania.app.dcontrol.activity.RankingActivity;
import com.pridania.app.dcontrol.activity.ReceptionActivity;
import com.pridania.app.dcontrol.activity.RecordCustomActivity;
import com.pridania.app.dcontrol.activity.RefundListActivity;
import com.pridania.app.dcontrol.activity.RefundNotifyActivity;
import com.pridania.app.dcontrol.activity.SystemNotifyListActivity;
import com.pridania.app.dcontrol.activity.TakeVisitActivity;
import com.pridania.app.dcontrol.activity.ThermodynamicChartAerialViewActivity;
import com.pridania.app.dcontrol.activity.deal.LoanDetailActivity;
import com.pridania.app.dcontrol.activity.definition.DealQueryActivity;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.fragment.home.WorkFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * A work item of the Work tab: its WorkType gives the label and icon, the latest home-page notice
 * counts give its badge, and a tap opens its screen for the signed-in role.
 */
public class Work extends WorkName {
    /**
     * The latest notice counts, shared by every work item until cleared (log-out).
     */
    @Nullable
    private static PageNotify sPageNotify;

    /**
     * Fixed at construction; it selects the label, the icon, the badge source and the screen a tap
     * opens.
     */
    private final WorkType mType;

    /**
     * The label is the type's name and the cell is never a title, which is what lets onWorkClick
     * treat every Work as tappable.
     */
    public Work(@NonNull WorkType type) {
        super(type.name, false);
        mType = type;
    }

    public WorkType getType() {
        return mType;
    }

    /**
     * The icon resource comes from the WorkType, so items of the same type share it.
     */
    public int getIcon() {
        return mType.icon;
    }

    /**
     * The unread count the latest notice gives this item: receptions, audits, system notices,
     * receivables or refunds, each only while its notice is switched on; 0 for other items.
     */
    public int getUnreadCount() {
        // Read into a local once, so the null check and the count reads below use the same object
        // even if the static field is replaced between them.
        PageNotify notify = sPageNotify;
        if (notify == null) {
            return 0;
        }
        // Each of the five badge types needs both its switch and its count. For example, with
        // isAudit() true and getAuditNum() 3 an Approval item shows 3; with isAudit() false it
        // shows 0 whatever the count.
        switch (mType) {
            case Reception:
                return notify.isReception() ? notify.getReceptionNum() : 0;
            case Approval:
                return notify.isAudit() ? notify.getAuditNum() : 0;
            case System:
                return notify.isSystem() ? notify.getSystemNum() : 0;
            case MakeCollections:
                return notify.isReceivables() ? notify.getReceivablesNum() : 0;
            case Refund:
                return notify.isRefund() ? notify.getRefundNum() : 0;
            default:
                return 0;
        }
    }

    /**
     * The grid for the Work tab's menus, in menu order. A menu that names a WorkType is a work
     * item; any other menu is a section: its title, then the work items among its children.
     * Menus naming no known WorkType are left out.
     */
    public static List<WorkName> getWorkNames(@Nullable List<HomeMenu> menus) {
        List<WorkName> workNames = new ArrayList<>();
        // A null list gives an empty grid rather than an exception.
        if (menus == null) {
            return workNames;
        }
        for (HomeMenu menu : menus) {
            WorkType type = menu.getWorkType();
            // A typed menu becomes one item, and its children, if any, are not looked at.
            if (type != null) {
                workNames.add(new Work(type));
                continue;
            }
            // An untyped menu always adds its title, even when none of its children turns out to
            // be an item, so a title can stand with nothing under it.
            workNames.add(new WorkName(menu.getResourceName(), true));
            List<HomeMenu> children = menu.getChildren();
            if (children == null) {
                continue;
            }
            // Only one level is walked: children without a type are dropped and their own children
            // are never visited. For example, [A typed Stock, B untyped with children C typed Deal
            // and D untyped] gives Work Stock, title B, Work Deal.
            for (HomeMenu child : children) {
                WorkType childType = child.getWorkType();
                if (childType != null) {
                    workNames.add(new Work(childType));
                }
            }
        }
        return workNames;
    }

    /**
     * Fetches the selected estate's notice counts (no loading shown), keeps them for the badges,
     * then hands them to onNext.
     */
    public static Subscriber<PageNotify> getPageNotify(@Nullable Action1<PageNotify> onNext) {
        return HttpMethods.getPageNotify(null, new Callback<PageNotify>() {
            @Override
            public void onNext(PageNotify pageNotify) {
                // Stored before onNext is called, so code run by onNext, such as a badge refresh
                // through getUnreadCount, already sees the new counts.
                sPageNotify = pageNotify;
                if (onNext != null) {
                    onNext.call(pageNotify);
                }
            }
        });
    }

    /**
     * Forgets the notice counts.
     */
    public static void clear() {
        // After this, every item's getUnreadCount returns 0 until getPageNotify succeeds again.
        sPageNotify = null;
    }

    /**
     * Opens the screen of the tapped work item; titles do nothing. Where a screen comes in
     * versions for different roles, the signed-in role picks it.
     */
    public static void onWorkClick(@NonNull WorkFragment fragment, @Nullable WorkName workName) {
        // Covers null and section titles alike, since neither is a Work.
        if (!(workName instanceof Work)) {
            return;
        }
        // A type with no case below opens nothing.
        switch (((Work) workName).getType()) {
            case MakeCollections:
                fragment.startActivity(MakeCollectionsNotifyActivity.class);
                break;
            case Refund:
                fragment.startActivity(RefundNotifyActivity.class);
                break;
            case Reception:
                fragment.startActivity(ReceptionActivity.class);
                break;
            case Approval:
                // Directors get their own approval list, Executives and Governors share the
                // manager one, and every other role gets ApprovalNotifyActivity.
                switch (RoleCompat.getRole()) {
                    case Director:
                        fragment.startActivity(DirectorApprovalNotifyActivity.class);
                        break;
                    case Executive:
                    case Governor:
                        fragment.startActivity(ManagerApprovalNotifyActivity.class);
                        break;
                    default:
                        fragment.startActivity(ApprovalNotifyActivity.class);
                        break;
                }
                break;
            case System:
                fragment.startActivity(SystemNotifyListActivity.class);
                break;
            case ToVisit:
                // Roles for which RoleCompat.isManager is true get the manager list; everyone else
                // gets NewToVisitsActivity.
                fragment.startActivity(RoleCompat.isManager() ? ManagerToVisitActivity.class : NewToVisitsActivity.class);
                break;
            case ConvertRate:
                fragment.startActivity(ConvertRateActivity.class);
                break;
            case Ranking:
                fragment.startActivity(RankingActivity.class);
                break;
            // The three Back items open the same order list, told apart only by the contract type
            // that open puts into its arguments.
            case BackIdentify:
                open(fragment, OrderListActivity.class, ContractType.Identify);
                break;
            case BackSubscribe:
                open(fragment, OrderListActivity.class, ContractType.Subscribe);
                break;
            case BackHouse:
                open(fragment, OrderListActivity.class, ContractType.Signed);
                break;
            case InsidePurchase:
                fragment.startActivity(InsidePurchaseActivity.class);
                break;
            case DealList:
                fragment.startActivity(DealListActivity.class);
                break;
            case LoanCalculator:
                fragment.startActivity(LoanCalculatorActivity.class);
                break;
            case Deal:
                fragment.startActivity(DealActivity.class);
                break;
            case Stock:
                fragment.startActivity(NewStockActivity.class);
                break;
            case BackPaymentStatistics:
                fragment.startActivity(NewBackPaymentStatisticsActivity.class);
                break;
            case GoalAttainment:
                fragment.startActivity(GoalAttainmentActivity.class);
                break;
            case ThermodynamicChart:
                fragment.startActivity(ThermodynamicChartAerialViewActivity.class);
                break;
            case CreditRecord:
                fragment.startActivity(CreditRecordActivity.class);
                break;
            case LoanIncome:
                fragment.startActivity(LoanDetailActivity.class);
                break;
            case RefundList:
                fragment.startActivity(RefundListActivity.class);
                break;
            case DealQuery:
                fragment.startActivity(DealQueryActivity.class);
                break;
            // These skip the list screens and start a deal through fastDeal.
            case FastIdentify:
                fastDeal(fragment, ContractType.Identify);
                break;
            case FastSubscribe:
                fastDeal(fragment, ContractType.Subscribe);
                break;
            case RecordCustom:
                fragment.startActivity(RecordCustomActivity.class);
                break;
            case GetChannelStatistics:
                fragment.startActivity(GetChannelStatisticsActivity.class);
                break;
            case AllotCustom:
                fragment.startActivity(CounselorAllotCustomActivity.class);
                break;
            case TakeVisit:
                fragment.startActivity(TakeVisitActivity.class);
                break;
            case NewVisit:
                fragment.startActivity(NewVisitActivity.class);
                break;
        }
    }

    /**
     * Passes contractType under the key "contractType", and the opened screen must read that same
     * key, so renaming it on one side only breaks the hand-over.
     */
    private static void open(WorkFragment fragment, Class<?> cls, ContractType contractType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("contractType", contractType);
        fragment.startActivity(cls, bundle);
    }

    /**
     * A new deal of contractType straight away: the estate's house types are fetched, one type
     * goes on at once, several are offered in HouseTypeActivity.
     */
    private static void fastDeal(WorkFragment fragment, ContractType contractType) {
        // The house types arrive in a callback, so the branches below run only once they have been
        // fetched.
        HousesType.getDealHouseType(fragment, contractType, housesTypes -> {
            // With no house type, nothing opens.
            if (housesTypes.isEmpty()) {
                return;
            }
            if (housesTypes.size() == 1) {
                // A single house type needs no choice, so the deal starts with it at once, from
                // the house entry point.
                CreateDealPresenter.newDeal(fragment, housesTypes.get(0), contractType, DealInlet.FromHouse, null, false);
                return;
            }
            // With two or more types, HouseTypeActivity receives the contract type through open.
            open(fragment, HouseTypeActivity.class, contractType);
        });
    }
}
