/*
 * Shows a grid of houses per floor for one building label, with a legend of identify or
 * calculation ranges below it. onRefresh loads the label's aerial views into a HouseDialog.
 * onSelectedAerialView then picks the previous or first view and calls onLastSelected, which
 * writes the view and unit into the shared mParams and calls refreshHouses. refreshHouses reads
 * the heat meter source from the host activity, redraws the legend and requests the houses. It
 * feeds the floors to the table adapter and rewrites the door button with the identified total.
 * The adapter is created in initDatas before onRefresh, because every response path writes to it.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.ThermodynamicChartActivity;
import com.pridania.app.dcontrol.adapter.HeatHousesAdapter;
import com.pridania.app.dcontrol.adapter.IdentifyStepAdapter;
import com.pridania.app.dcontrol.dialog.HouseDialog;
import com.pridania.app.dcontrol.dialog.LinkageDialog;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.HouseFloorDtos;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.Houses;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.HousesParams;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ThermodynamicChartFragment extends BaseTabFragment implements
        LinkageDialog.OnSelectedListener {

    /**
     * Number of legend ranges after the leading "not identified" entry; the last one is an open
     * "above" range.
     */
    private static final int STEPS_COUNT = 5;
    @BindView(R.id.layout_floor_excel)
    ViewGroup mFloorExcel;
    @BindView(R.id.btn_door)
    AppCompatButton mBtnDoor;
    @BindView(R.id.layout_identify)
    RecyclerView mLayoutIdentify;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Defaults to Apartment, but newInstance and a restore both replace it with the label's type.
     */
    private HousesType mHousesType = HousesType.Apartment;
    private HouseLabel mHouseLabel;

    /**
     * Query for the houses request; filled by onLastSelected and checked with isValid before each
     * request.
     */
    private final HousesParams mParams = new HousesParams();
    private ExcelPanel mExcelPanel;
    private HeatHousesAdapter mTableAdapter;
    private HouseDialog mDoorDialog;
    @Nullable
    private HousesAerialView.AerialView mAerialView;

    public static ThermodynamicChartFragment newInstance(HouseLabel houseLabel,
                                                         HousesAerialView.AerialView aerialView) {
        ThermodynamicChartFragment fragment = new ThermodynamicChartFragment();
        fragment.mHouseLabel = houseLabel;
        fragment.mAerialView = aerialView;
        fragment.mHousesType = houseLabel.getHousesType();
        Bundle args = new Bundle();
        args.putParcelable("houseLabel", houseLabel);
        args.putParcelable("aerialView", aerialView);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // A restored fragment has only its arguments, so label, view and type are read back here;
        // the view may still be null.
        if (mHouseLabel == null && getArguments() != null && getArguments().containsKey("houseLabel")) {
            mHouseLabel = getArguments().getParcelable("houseLabel");
            mAerialView = getArguments().getParcelable("aerialView");
            mHousesType = mHouseLabel.getHousesType();
        }
        // The houses layout must be inflated into the container before either panel can be found.
        getInflater().inflate(R.layout.layout_houses_manager, mFloorExcel);
        mDoorDialog = new HouseDialog(getContext(), this);

        View otherView;
        // Residence and Apartment use the panel with a floor column, all other types the one
        // without; the unused panel is hidden.
        switch (mHousesType) {
            case Residence:
            case Apartment:
                mExcelPanel = (ExcelPanel) findViewById(R.id.has_floor_excel);
                otherView = findViewById(R.id.not_floor_excel);
                break;
            default:
                mExcelPanel = (ExcelPanel) findViewById(R.id.not_floor_excel);
                otherView = findViewById(R.id.has_floor_excel);
                break;
        }

        if (otherView != null) {
            otherView.setVisibility(View.GONE);
        }

        mLayoutIdentify.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mExcelPanel.setAdapter(mTableAdapter = new HeatHousesAdapter(this, mHousesType, mHouseLabel));

        // Empty until a view is selected, since the text is built from the selection.
        mBtnDoor.setText(null);

        addIdentifySteps(true);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_thermodynamic_chart;
    }

    @OnClick(R.id.btn_door)
    public void onViewClicked() {
        mDoorDialog.show();
    }

    @Override
    public void onLastSelected(LinkageDialog dialog, Integer[] indices, @Nullable Linkage item) {
        dialog.dismiss();

        // The selection is read from the dialog, not from the item argument, which
        // onSelectedAerialView passes as null.
        mAerialView = mDoorDialog.getSelectedAerialView();

        // With no view selected, the table is emptied and the prompt set to its empty mode, and no
        // request is sent.
        if (mAerialView == null) {
            mTableAdapter.setAllData(null, null, null);
            mLoadPromptView.setMode(0);
            return;
        }
        mBtnDoor.setText(mAerialView.getDetailDescribe());

        String unit = mDoorDialog.getSelectedUnit().getUnit();
        if (!TextUtils.isEmpty(unit)) {
            mBtnDoor.append(" " + getString(R.string.label_unit_, unit));
        }

        mBtnDoor.append(" ");
        // Shows 0 until the houses arrive; refreshHouses then rewrites the whole text with the
        // real total.
        mBtnDoor.append(Html.fromHtml(getString(R.string.label_house_identify_num, 0)));

        mParams.setAerialViewId(mAerialView.getAerialViewId());
        mParams.setBuildingLabelId(mAerialView.getBuildingLabelId());
        mParams.setDetailNumber(mAerialView.getDetailDescribe());
        mParams.setUnit(unit);

        refreshHouses();
    }

    @Override
    public void onSelected(LinkageDialog dialog, Integer[] indices, @Nullable Linkage item) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // Coming back to this tab re-applies the current selection, which sends a fresh houses
        // request.
        onSelectedAerialView(mAerialView);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        onSelectedAerialView(mAerialView);
    }

    @SuppressWarnings("WeakerAccess")
    public void onRefresh() {
        HttpMethods.getHousesAerialView(this, mHouseLabel.getId(), new Observer<HousesAerialView>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mBtnDoor.setText(null);
                mDoorDialog.setHouses(new ArrayList<>());
                mTableAdapter.setAllData(null, null, null);
                mLoadPromptView.setError(e, true);
            }

            @Override
            public void onNext(HousesAerialView houseAerialView) {
                List<HousesAerialView.AerialView> houses = houseAerialView.getAerialViewDetails();

                // With no views the dialog keeps its previous houses and only the table is
                // emptied.
                if (houses == null || houses.isEmpty()) {
                    mTableAdapter.setAllData(null, null, null);
                    mLoadPromptView.setMode(0);
                    return;
                }
                mDoorDialog.setHouses(houses);

                // Reselects the view chosen before the reload, or the first one when none was
                // chosen or it is no longer listed.
                onSelectedAerialView(mAerialView);
            }
        });
    }

    public void refreshHouses() {
        int fromHeatMeter = 0;

        FragmentActivity activity = getActivity();
        // Any other host leaves the source at 0, which keeps identify mode.
        if (activity instanceof ThermodynamicChartActivity) {
            ThermodynamicChartActivity chartActivity = (ThermodynamicChartActivity) activity;
            fromHeatMeter = chartActivity.getFromHeatMeter();
        }

        // source 4 shows calculated values instead of identified ones
        boolean showFtu = fromHeatMeter != 4;

        // The legend and the adapter switch together between identify and calculation wording.
        addIdentifySteps(showFtu);

        if (mTableAdapter != null) {
            mTableAdapter.setIdentify(showFtu);
        }

        // An incomplete query clears the table instead of asking the server.
        if (!mParams.isValid()) {
            if (mTableAdapter != null) {
                mTableAdapter.setAllData(null, null, null);
                mLoadPromptView.setMode(0);
            }
            return;
        }
        mParams.setFromHeatMeter(fromHeatMeter);

        HttpMethods.getHeatHouses(this, mParams, new Callback<List<HouseFloorDtos>>() {
            @Override
            public void onError(Throwable e) {
                mTableAdapter.setAllData(null, null, null);
                mLoadPromptView.setError(e, true);
            }

            @Override
            public void onNext(List<HouseFloorDtos> houseFloorDtos) {
                final List<HouseFloorDtos> floors = Houses.subList(mHousesType, houseFloorDtos);
                // A one-element array so the lambda can add to it; it sums each floor's from-count
                // for the button label.
                final int[] count = {0};
                final List<List<House>> houses = Stream.of(floors)
                        .map(houseFloorDtos1 -> {
                            count[0] += houseFloorDtos1.getFromNum();
                            return houseFloorDtos1.getHouses();
                        })
                        .collect(Collectors.toList());

                // Finds the floor with the most houses; sorting the stream leaves the houses list
                // itself unchanged.
                final Optional<List<House>> optional = Stream.of(houses)
                        .sorted((o1, o2) -> Integer.compare(o2.size(), o1.size()))
                        .findFirst();
                if (optional.isPresent()) {
                    final List<House> maxSizeList = optional.get();
                    final List<House> first = houses.get(0);
                    final List<House> houseList = new ArrayList<>();
                    // Pads the first row with nulls to the widest floor's length: a first floor of
                    // 3 houses and a widest of 5 gives h0, h1, h2, null, null. With no floors the
                    // optional is empty and get(0) is never reached.
                    Stream.range(0, maxSizeList.size())
                            .forEach(integer -> houseList.add(integer >= first.size() ? null : first.get(integer)));
                    houses.set(0, houseList);
                }


                mTableAdapter.setAllData(floors, null, houses);
                // With no rows the prompt shows the empty mode.
                if (!houses.isEmpty()) {
                    mLoadPromptView.setSuccess();
                } else {
                    mLoadPromptView.setMode(0);
                }

                // The button is null once views are unbound, so a late response stops here.
                if (mAerialView == null || mBtnDoor == null) {
                    return;
                }

                mBtnDoor.setText(mAerialView.getDetailDescribe());

                String unit = mDoorDialog.getSelectedUnit().getUnit();
                if (!TextUtils.isEmpty(unit)) {
                    mBtnDoor.append(" " + getString(R.string.label_unit_, unit));
                }

                mBtnDoor.append(" ");
                mBtnDoor.append(Html.fromHtml(getString(R.string.label_house_identify_num, count[0])));
            }
        });
    }

    private void onSelectedAerialView(HousesAerialView.AerialView aerialView) {
        // Returns while initViews has not yet created the dialog.
        if (mDoorDialog == null) {
            return;
        }
        int unitIndex;
        if (aerialView == null) {
            unitIndex = 0;
        } else {
            unitIndex = mDoorDialog.indexOf(aerialView);
        }

        Integer[] indices = new Integer[2];
        // The first index picks the view, falling back to 0 when it is null or not found (-1); the
        // second always picks the first unit.
        indices[0] = unitIndex == -1 ? 0 : unitIndex;
        indices[1] = 0;

        mDoorDialog.setItemSelected(indices);
        // Applies the selection as if the user had confirmed it in the dialog.
        onLastSelected(mDoorDialog, indices, null);
    }

    private void addIdentifySteps(boolean isIdentify) {
        if (null == mLayoutIdentify) {
            return;
        }
        // Each range spans grade values; with grade 10 the legend reads not identified, 1–10,
        // 11–20, 21–30, 31–40, above 40.
        final int grade = mHouseLabel.getGrade();
        final List<String> steps = new ArrayList<>();
        steps.add(getString(isIdentify ? R.string.label_not_identify : R.string.label_not_calculation));
        final int identify = isIdentify ? R.string.label_identify_ : R.string.label_calculation_;
        final int identifyAbove = isIdentify ? R.string.label_identify_above_ : R.string.label_calculation_above_;

        int start = 0;
        for (int position = 0; position < STEPS_COUNT; position++) {
            if (position == STEPS_COUNT - 1) {
                steps.add(getString(identifyAbove, start));
                continue;
            }

            // Arguments are evaluated left to right, so start + 1 uses the old bound before start
            // += grade moves it on.
            steps.add(getString(identify, start + 1, start += grade));
        }

        IdentifyStepAdapter adapter = new IdentifyStepAdapter();
        adapter.set(steps);
        mLayoutIdentify.setAdapter(adapter);
    }
}
