/*
 * Shows an aerial image with house markers for one house label at a time, with a row of label
 * buttons to switch between labels. initDatas requests the labels, and call builds one button per
 * label and clicks the first. Each click records the label's houses type and asks
 * NewAerialViewHelper to load that label's aerial view, whose markers come from the factory given
 * in initViews. Tapping a marker opens ThermodynamicChartActivity with the selected type, the
 * marker's aerial view and the full label list, so that screen can preselect a tab and skip its
 * own label request.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ThemeCompat;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.helper.NewAerialViewHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.ImageMarkerView;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class ThermodynamicChartAerialViewActivity extends BaseActivity implements Action1<List<HouseLabel>> {

    @BindView(R.id.label_container) LinearLayout mLabelContainer; // 房屋类别容器
    @BindView(R.id.image_surface) ImageMarkerView mImageSurfaceView; // 图片控件
    @BindView(R.id.load_prompt_view) LoadPromptView mLoadPromptView; // 提醒成功/加载中/失败
    private NewAerialViewHelper mAerialViewHelper;
    /**
     * The one label button currently shown as selected; null until the first click.
     */
    private View mTmpSelectedView;
    private HousesType mSelectedHousesType;
    /**
     * Pending label request, kept so a repeated initDatas can cancel it.
     */
    @Nullable private Subscriber<?> mSubscriber;
    /**
     * Copy of the last non-empty label list; it is an ArrayList because putParcelableArrayList
     * requires one.
     */
    private ArrayList<HouseLabel> mHouseLabels = new ArrayList<>();

    @Override
    public void setContentView(View view) {
        // 创建一个新的ContentView，设置actionBar透明
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The passed layout must contain a Toolbar with id toolbar, since it is used below without
        // a null check.
        super.setSuperContentView(ThemeCompat.createContentView(this, view, toolbar));
        ThemeCompat.setLayoutFullscreen(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ThemeCompat.setLayoutFullscreen(this);
        mAerialViewHelper = new NewAerialViewHelper(this, mImageSurfaceView, mLoadPromptView, (parent, aerialView) -> {
            // Marker factory: the view is inflated against parent without attaching, so the helper
            // decides where it goes, and it shows the source number and the detail description.
            View convertView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_marker_icon_thermodynamic_chart, parent, false);
            TextView tvIdentify = (TextView) convertView.findViewById(R.id.tv_identify_num);
            TextView tvHouseNumber = (TextView) convertView.findViewById(R.id.tv_house_number);
            tvIdentify.setText(String.valueOf(aerialView.getFromNum()));
            tvHouseNumber.setText(aerialView.getDetailDescribe());
            return convertView;
        });
        mImageSurfaceView.setOnMarkerClickListener(marker -> {
            HousesAerialView.AerialView aerialView = (HousesAerialView.AerialView) marker.getTag();
            Bundle bundle = new Bundle();
            // These keys match what ThermodynamicChartActivity reads: housesType to preselect a
            // tab, aerialView for each fragment, and housesLabels to spare it a second label
            // request.
            bundle.putSerializable("housesType", mSelectedHousesType);
            bundle.putParcelable("aerialView", aerialView);
            bundle.putParcelableArrayList("housesLabels", mHouseLabels);
            startActivity(ThermodynamicChartActivity.class, bundle);
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Cancelling first keeps an older response from reaching call after a newer request.
        if(mSubscriber != null)
            mSubscriber.unsubscribe();
        mSubscriber = HttpMethods.getHeatHouseLabels(this, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_thermodynamic_chart_aerial_view;
    }

    @Override
    public void call(List<HouseLabel> houseLabels) { // 请求接口返回,刷新界面
        mLabelContainer.removeAllViews(); // 清除所有控件
        // With no labels, the container is left empty and nothing is selected.
        if(houseLabels.isEmpty()){
            return;
        }
        mHouseLabels.clear();
        mHouseLabels.addAll(houseLabels);
        Stream.of(houseLabels).forEach(houseLabel -> {
            Button buttonView = (Button) getActivity().getLayoutInflater()
                    .inflate(R.layout.item_estate_label, mLabelContainer, false);
            mLabelContainer.addView(buttonView);
            buttonView.setText(houseLabel.getLabelName());
            buttonView.setOnClickListener(view -> {
                if (mTmpSelectedView != null)
                    mTmpSelectedView.setSelected(false);
                mTmpSelectedView = view;
                mTmpSelectedView.setSelected(true);
                mSelectedHousesType = houseLabel.getHousesType(); // 更新选中类别
                mAerialViewHelper.getHousesAerialView(houseLabel); // 加载鸟瞰图
            });
        });
        // Clicking the first button runs the same listener a user tap would, so the first label's
        // view loads at once.
        View firstView = mLabelContainer.getChildAt(0);
        if(firstView != null){
            firstView.performClick(); // 默认选择第一个
        }
    }
}
