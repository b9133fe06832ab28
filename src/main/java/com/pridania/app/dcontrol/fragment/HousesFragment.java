/*
 * Shows the houses under one building label as a table, with sold, unsold and marketing-control
 * counts and their shares, and lets the user pick a building and unit or start a new deal.
 * initViews restores the arguments, inflates a layout chosen by role and picks the table panel for
 * the houses type. initDatas attaches the adapter, zeroes the counters and calls onRefresh.
 * onRefresh loads the label's aerial views into the door dialog, then onSelectedAerialView
 * reselects the remembered mAerialView and runs onLastSelected, which requests that unit's houses
 * and fills the table. mAerialView and the reused mParams carry the current selection between
 * these steps.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.HousesActivity;
import com.pridania.app.dcontrol.activity.HousesInfoActivity;
import com.pridania.app.dcontrol.adapter.HousesAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.dialog.HouseDialog;
import com.pridania.app.dcontrol.dialog.LinkageDialog;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.HouseFloorDtos;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.Houses;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.entity.HousesAerialView.AerialView;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.HousesParams;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Takes the door dialog's final choice through onLastSelected. onSelected is empty, so choices at
 * earlier levels of the dialog start no request.
 */
public class HousesFragment extends BaseTabFragment implements LinkageDialog.OnSelectedListener {

    @BindView(R.id.layout_floor_excel)
    ViewGroup mFloorExcel;
    @BindView(R.id.layout_marketing_control)
    LinearLayout mLayoutMarketingControl;
    @BindView(R.id.tv_sald)
    AppCompatTextView mTvSald;
    @BindView(R.id.tv_not_sale)
    AppCompatTextView mTvNotSale;
    @BindView(R.id.tv_marketing_control)
    AppCompatTextView mTvMarketingControl;
    @BindView(R.id.btn_door)
    AppCompatButton mBtnDoor;
    @BindView(R.id.btn_add_deal)
    AppCompatButton mBtnAddDeal;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * The Apartment default is replaced by the label's type in newInstance, and again when
     * initViews restores the arguments.
     */
    private HousesType mHousesType = HousesType.Apartment;
    private HousesAdapter mTableAdapter;
    private ExcelPanel mExcelPanel;
    private HouseLabel mHouseLabel;
    private HouseDialog mDoorDialog;
    /**
     * Null means no building has been chosen yet, and onSelectedAerialView then falls back to the
     * first entry in the dialog.
     */
    @Nullable
    private AerialView mAerialView;
    /**
     * Decides only whether the add-deal button is shown.
     */
    private boolean hasAddDeal;

    /**
     * Fields are set directly and also kept in the arguments, from which initViews restores them
     * after recreation. The houses type always follows the label and replaces the Apartment
     * default.
     */
    public static HousesFragment newInstance(HouseLabel label, @Nullable AerialView aerialView, boolean hasAddDeal) {
        HousesFragment fragment = new HousesFragment();
        fragment.mHouseLabel = label;
        fragment.mAerialView = aerialView;
        fragment.mHousesType = label.getHousesType();
        fragment.hasAddDeal = hasAddDeal;
        Bundle args = new Bundle();
        args.putParcelable("houseLabel", label);
        args.putParcelable("aerialView", aerialView);
        args.putBoolean("hasAddDeal", hasAddDeal);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One instance serves every houses request. onLastSelected overwrites its aerial view id,
     * building label id, detail number and unit before each request.
     */
    private final HousesParams mParams = new HousesParams();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Restores from the arguments only when the fields set in newInstance are gone, as happens
        // after the system recreates the fragment.
        if (mHouseLabel == null && getArguments() != null && getArguments().containsKey("houseLabel")) {
            mHouseLabel = getArguments().getParcelable("houseLabel");
            mAerialView = getArguments().getParcelable("aerialView");
            mHousesType = mHouseLabel.getHousesType();
            hasAddDeal = getArguments().getBoolean("hasAddDeal");
        }
        // Passing this makes the fragment the dialog's selection listener. The dialog must exist
        // before onSelectedAerialView runs, because that method returns early while it is null.
        mDoorDialog = new HouseDialog(getContext(), this);

        // The role picks which table layout is inflated into mFloorExcel and whether the
        // marketing-control counter is shown. Other roles inflate nothing and leave that row as
        // the layout sets it.
        switch (RoleCompat.getRole()) {
            case PropertyConsultant:
            case Director:
            case Financial:
                getInflater().inflate(R.layout.layout_houses_property_consultant, mFloorExcel);
                mLayoutMarketingControl.setVisibility(View.GONE);
                break;
            case Governor:
            case Executive:
                getInflater().inflate(R.layout.layout_houses_manager_house, mFloorExcel);
                mLayoutMarketingControl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        View notFloorExcel;
        // Residence and Apartment use the panel with id has_floor_excel, and every other type uses
        // not_floor_excel. The unused panel is hidden when the inflated layout contains it.
        switch (mHousesType) {
            case Residence:
            case Apartment:
                mExcelPanel = (ExcelPanel) findViewById(R.id.has_floor_excel);
                notFloorExcel = findViewById(R.id.not_floor_excel);
                break;
            default:
                mExcelPanel = (ExcelPanel) findViewById(R.id.not_floor_excel);
                notFloorExcel = findViewById(R.id.has_floor_excel);
                break;
        }
        if (notFloorExcel != null) {
            notFloorExcel.setVisibility(View.GONE);
        }

        mBtnAddDeal.setVisibility(hasAddDeal ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The adapter is built from the houses type resolved in initViews, so initViews must run
        // first.
        mExcelPanel.setAdapter(mTableAdapter = new HousesAdapter(this, mHousesType));
        mBtnDoor.setText(null);
        // Each counter starts at zero houses and 0% until the first response arrives.
        mTvSald.setText(getSuitProportion(0.0, 0.0));
        mTvNotSale.setText(getSuitProportion(0.0, 0.0));
        mTvMarketingControl.setText(getSuitProportion(0.0, 0.0));
        onRefresh();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_houses;
    }


    @OnClick({R.id.btn_door, R.id.btn_add_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.btn_door:
                mDoorDialog.show();
                break;
            case R.id.btn_add_deal:
                BottomOperationDialog dialog = new BottomOperationDialog(getContext());
                // The parking menu has no identify entry, so its positions map differently in
                // addDeal.
                dialog.set(mHousesType == HousesType.Parking ? R.array.array_add_deal_parking : R.array.array_add_deal_normal);
                dialog.setOnItemClickListener((di, itemView, position) -> addDeal(position));
                dialog.show();
                break;
        }
    }

    @Override
    public void onSelected(LinkageDialog dialog, Integer[] position, @Nullable Linkage linkage) {

    }

    @Override
    public void onLastSelected(LinkageDialog dialog, Integer[] position, @Nullable Linkage last) {
        // Resolves the chosen building from the dialog position. If none resolves, the table is
        // cleared and the prompt switches to its empty mode without sending a request.
        dialog.dismiss();
        mAerialView = mDoorDialog.getSelectedAerialView(position);
        if (mAerialView == null) {
            mTableAdapter.setAllData(null, null, null);
            mLoadPromptView.setMode(0);
            return;
        }
        mBtnDoor.setText(mAerialView.getDetailDescribe());
        String unit = mDoorDialog.getSelectedUnit().getUnit();
        // The button reads as the detail description, followed by the unit label when the unit is
        // not empty.
        if (!TextUtils.isEmpty(unit)) mBtnDoor.append(" " + getString(R.string.label_unit_, unit));

        mParams.setAerialViewId(mAerialView.getAerialViewId());
        mParams.setBuildingLabelId(mAerialView.getBuildingLabelId());
        mParams.setDetailNumber(mAerialView.getDetailDescribe());
        mParams.setUnit(unit);
        // 获取某一幢、梯、单元房屋信息
        HttpMethods.getHouses(this, mParams, new Callback<Houses>() {
            @Override
            public void onError(Throwable error) {
                onGetHousesError(error);
            }

            @Override
            public void onNext(Houses response) {
                double sold = response.getSaleNum();
                double notSold = response.getNotSaleNum();
                double control = response.getNonFirst();
                // Shares are taken over the sum of the three counts. For example, 3 sold, 5 unsold
                // and 2 under control give a total of 10 and shares of 0.3, 0.5 and 0.2.
                double all = sold + notSold + control;
                // If every count is zero, the total becomes 1, so the shares come out as 0 instead
                // of NaN.
                if (all == 0) all = 1;
                mTvSald.setText(getSuitProportion(sold, sold / all));
                mTvNotSale.setText(getSuitProportion(notSold, notSold / all));
                mTvMarketingControl.setText(getSuitProportion(control, control / all));

                // Each floor returned for this houses type becomes one row of houses in attaches.
                List<HouseFloorDtos> data = response.subList(mHousesType);
                List<List<House>> attaches = Stream.of(data)
                        .map(HouseFloorDtos::getHouses)
                        .collect(Collectors.toList());
                // 首行补齐到最长一行的长度
                Optional<List<House>> first = Stream.of(attaches)
                        .sorted((p1, p2) -> Integer.compare(p2.size(), p1.size()))
                        .findFirst();
                // Sorting by descending size makes the first element the longest row. Row 0 is
                // then copied into a new list of that length, with null in the missing tail. For
                // example, rows of sizes 2, 4 and 3 turn row 0 into [a, b, null, null]. The stream
                // only has a first element when attaches is not empty.
                if (first.isPresent()) {
                    List<House> largestList = first.get();
                    List<House> firstList = attaches.get(0);
                    List<House> newFirstList = new ArrayList<>();
                    Stream.range(0, largestList.size())
                            .forEach(index -> newFirstList.add(index >= firstList.size() ? null : firstList.get(index)));
                    attaches.set(0, newFirstList);
                }

                // The floor list and the padded rows are passed together. Every call in this class
                // leaves the middle argument null.
                mTableAdapter.setAllData(data, null, attaches);
                // With no rows the prompt shows the empty mode.
                if (!attaches.isEmpty()) mLoadPromptView.setSuccess();
                else mLoadPromptView.setMode(0);
            }
        });
    }

    public void onRefresh() {
        // A refresh makes two requests in sequence: first the aerial views here, then, on success,
        // the houses of the reselected building.
        HttpMethods.getHousesAerialView(this, mHouseLabel.getId(), new Observer<HousesAerialView>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable error) {
                // On failure the button text and the dialog's building list are cleared as well as
                // the table.
                mBtnDoor.setText(null);
                mDoorDialog.setHouses(new ArrayList<>());
                onGetHousesError(error);
            }

            @Override
            public void onNext(HousesAerialView response) {
                List<AerialView> aerialViewDetails = response.getAerialViewDetails();
                // An empty or missing list shows the empty mode and leaves the dialog's previous
                // buildings in place.
                if (aerialViewDetails == null || aerialViewDetails.isEmpty()) {
                    mTableAdapter.setAllData(null, null, null);
                    mLoadPromptView.setMode(0);
                    return;
                }
                mDoorDialog.setHouses(aerialViewDetails);
                // Reselects the building chosen before the refresh. If that building is no longer
                // in the list, the first one is used.
                onSelectedAerialView(mAerialView);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        // Both tab callbacks reload the current selection, so returning to this tab requests its
        // houses again.
        onSelectedAerialView(mAerialView);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        onSelectedAerialView(mAerialView);
    }

    public void onItemClicked(House item) {
        final FragmentActivity activity = getActivity();
        // A hosting HousesActivity gets the first chance at the click. When it returns true, no
        // detail screen is opened.
        final boolean handled = activity instanceof HousesActivity && ((HousesActivity) activity).onItemClicked(item, mHousesType);
        if (handled) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("house", item);
        bundle.putSerializable("housesType", mHousesType);
        startActivity(HousesInfoActivity.class, bundle);
    }

    /**
     * suit is formatted as a whole number and proportion as a percentage of a fraction. For
     * example, (3, 0.3) gives 3 houses and 30%.
     */
    private String getSuitProportion(double suit, double proportion) {
        return getString(R.string.label_suit_proportion_, FormatCompat.formatInteger(suit), FormatCompat.formatPercent(proportion));
    }

    /**
     * Resets the table and all three counters to zero before showing the error in the prompt.
     */
    private void onGetHousesError(Throwable error) {
        mTableAdapter.setAllData(null, null, null);

        mTvSald.setText(getSuitProportion(0.0, 0.0));
        mTvNotSale.setText(getSuitProportion(0.0, 0.0));
        mTvMarketingControl.setText(getSuitProportion(0.0, 0.0));

        mLoadPromptView.setError(error, true);
    }

    private void onSelectedAerialView(@Nullable AerialView aerialView) {
        // A call that comes before initViews has created the dialog does nothing.
        if (mDoorDialog == null) return;
        // A null building or one not found in the dialog falls back to index 0. The position
        // {building, 0} selects that building's first unit, and onLastSelected is then called
        // directly as if the user had made the choice.
        int selectedItem = aerialView == null ? 0 : mDoorDialog.indexOf(aerialView);
        if (selectedItem == -1) selectedItem = 0;
        final Integer[] position = {selectedItem, 0};
        mDoorDialog.setItemSelected(position);
        onLastSelected(mDoorDialog, position, null);
    }

    private void addDeal(int position) {
        ContractType contractType;
        if (mHousesType == HousesType.Parking) {
            // Parking menu: 0 is subscribe and 1 is signed. Any other position falls into default,
            // which shares case 0.
            switch (position) {
                default:
                case 0:
                    contractType = ContractType.Subscribe;
                    break;
                case 1:
                    contractType = ContractType.Signed;
                    break;
            }
        } else {
            // Normal menu: 0 is identify, 1 is subscribe and 2 is signed. Unknown positions are
            // treated as identify.
            switch (position) {
                default:
                case 0:
                    contractType = ContractType.Identify;
                    break;
                case 1:
                    contractType = ContractType.Subscribe;
                    break;
                case 2:
                    contractType = ContractType.Signed;
                    break;
            }
        }
        CreateDealPresenter.createDeal(this, mHousesType, contractType, DealInlet.FromHouse, null, false);
    }

}
