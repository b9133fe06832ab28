/*
 * Shows a row of house-label buttons and, for the chosen label, an aerial view drawn by
 * NewAerialViewHelper. A load starts on first data init, on tab select or reselect, and on any
 * EstateChangedEvent posted on the main thread. Each load cancels the previous request, and its
 * result arrives in call(), which rebuilds the buttons and clicks the first one. Clicking a button
 * records its HousesType and loads that label's aerial view. Clicking a marker opens
 * HousesActivity with that type, the marker's AerialView and the full label list.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.HousesActivity;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.event.EstateChangedEvent;
import com.pridania.app.dcontrol.fragment.BaseTabFragment;
import com.pridania.app.dcontrol.helper.NewAerialViewHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.ImageMarkerView;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.functions.Action1;

public class HousesAerialViewFragment extends BaseTabFragment implements Action1<List<HouseLabel>> {
    @BindView(R.id.label_container)
    LinearLayout mLabelContainer;
    @BindView(R.id.image_surface)
    ImageMarkerView mImageSurfaceView;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Declared as ArrayList because Bundle.putParcelableArrayList accepts only an ArrayList. It
     * holds the last non-empty label list.
     */
    private ArrayList<HouseLabel> mHouseLabels = new ArrayList<>();

    /**
     * The in-flight label request, cancelled before a new one starts so that only the newest
     * result reaches call().
     */
    @Nullable
    private Subscriber<?> mSubscriber;
    /**
     * The label button currently shown as selected, so that a new click can deselect it.
     */
    private View mTmpSelectedView;
    private NewAerialViewHelper mAerialViewHelper;
    private HousesType mSelectedHousesType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so events can arrive while no views are bound.
        // onEstateChanged guards against that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        mAerialViewHelper = new NewAerialViewHelper(this, mImageSurfaceView, mLoadPromptView);

        // Each marker's tag is expected to be a HousesAerialView.AerialView. The cast fails for
        // any other tag.
        mImageSurfaceView.setOnMarkerClickListener(marker -> {
            HousesAerialView.AerialView view = (HousesAerialView.AerialView) marker.getTag();
            Bundle bundle = new Bundle();
            bundle.putSerializable("housesType", mSelectedHousesType);
            bundle.putParcelable("aerialView", view);
            bundle.putParcelableArrayList("housesLabels", mHouseLabels);
            startActivity(HousesActivity.class, bundle);
        });
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The first load uses the same path as an estate change.
        onEstateChanged(EstateChangedEvent.create());
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_houses_aerial_view;
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        onEstateChanged(EstateChangedEvent.create());
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
        onEstateChanged(EstateChangedEvent.create());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEstateChanged(EstateChangedEvent event) {
        // A null container means the views are not bound (before initViews, or after unbinding),
        // so there is nothing to fill.
        if (mLabelContainer == null) {
            return;
        }
        if (mHouseLabels == null) {
            return;
        }
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        // The fragment is both the lifecycle owner and the Action1 that receives the labels in
        // call().
        mSubscriber = HttpMethods.getHouseLabels(this, this);
    }

    @Override
    public void call(List<HouseLabel> houseLabels) {
        // The result may arrive after the views have been unbound.
        if (mLabelContainer == null) {
            return;
        }
        if (mHouseLabels == null) {
            return;
        }
        // The old buttons are removed first, so an empty result leaves the row blank while the
        // previous label list stays in mHouseLabels.
        mLabelContainer.removeAllViews();
        if (houseLabels.isEmpty()) {
            return;
        }
        mHouseLabels.clear();
        mHouseLabels.addAll(houseLabels);
        Stream.of(houseLabels).forEach(label -> {
            // Passing false for attachToRoot inflates with the container's layout params but
            // leaves the button unattached until addView.
            Button button = (Button) getLayoutInflater().inflate(
                    R.layout.item_estate_label, mLabelContainer, false);
            mLabelContainer.addView(button);
            button.setText(label.getLabelName());
            // Single selection: the previous button is deselected before the new one is marked.
            // The label's type is stored before loading, and the marker click handler reads it
            // later.
            button.setOnClickListener(v -> {
                if (mTmpSelectedView != null) {
                    mTmpSelectedView.setSelected(false);
                }
                mTmpSelectedView = v;
                mTmpSelectedView.setSelected(true);

                mSelectedHousesType = label.getHousesType();
                mAerialViewHelper.getHousesAerialView(label);
            });
        });
        // Select the first label by default
        View view = mLabelContainer.getChildAt(0);
        // performClick runs the click handler above, so the first label starts loading. The view
        // is null only when no button was added.
        if (view != null) {
            view.performClick();
        }
    }
}
