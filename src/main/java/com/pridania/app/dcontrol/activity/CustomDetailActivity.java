/*
 * Shows one customer's detail screen: an avatar and name header, a bar of three icon tabs over
 * three fragments, and an options menu whose entries depend on how the screen was opened and on
 * the customer's type. initViews reads the customer id and entry point from the launch bundle and
 * adds the info fragment, then a deal-achievement or payment fragment depending on
 * EstateHelper.isDefinition(), then the purchase fragment. initDatas builds the matching tabs in
 * the same order. Menu and dialog actions read the CustomDetail held by the info fragment and do
 * nothing until it has loaded. onResume fetches the customer again so the name reflects edits made
 * elsewhere.
 */
package com.pridania.app.dcontrol.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.ImageCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.CustomData;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.fragment.CustomInfoFragment;
import com.pridania.app.dcontrol.fragment.PaymentRecordFragment;
import com.pridania.app.dcontrol.fragment.PurchaseRecordFragment;
import com.pridania.app.dcontrol.fragment.definition.DealAchievementFragment;
import com.pridania.app.dcontrol.helper.CustomHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;
import com.pridania.app.dcontrol.presenter.CustomPresenter;
import com.pridania.app.dcontrol.presenter.StaffCustomPresenter;
import com.pridania.app.dcontrol.util.AvatarUtils;

import java.util.Collections;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IFragmentHelper;

public class CustomDetailActivity extends BaseTabActivity implements BottomOperationDialog.OnItemClickListener {

    @BindView(R.id.iv_avatar)
    ImageView      mIvAvatar;
    @BindView(R.id.tv_name)
    TextView       mTvName;
    @BindView(R.id.tab)
    TabLayout      mTabLayout;

    /**
     * Customer id from the launch bundle, passed to every fragment and request; getInt yields 0
     * when the key is absent.
     */
    private int                 mCustomId;
    private CustomInfoFragment  mInfoFragment;
    /**
     * Entry point of the screen; it decides which menu is inflated and which "more" items are
     * offered.
     */
    private CustomDetailInlet   mInlet;
    /**
     * A single dialog is reused for the "more" menu. Its items are replaced before each show, and
     * onItemClick reads them back by position.
     */
    private BottomOperationDialog mOperationDialog;
    /**
     * Avatar string from the launch bundle; when it is null or empty, tapping the avatar does
     * nothing.
     */
    private String mAvatar;

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mCustomId = getBundle().getInt("customId");
        mInlet = (CustomDetailInlet) BundleCompat.getSerializable(this, "customDetailInlet");
        // A missing entry point is treated as coming from the customer list.
        if (mInlet == null) {
            mInlet = CustomDetailInlet.CustomList;
        }
        // Fragments are added in the same order as the tabs in initDatas: info, achievement or
        // payment, then purchase. The middle fragment and the middle tab icon follow the same
        // isDefinition() branch.
        IFragmentHelper helper = getFragmentHelper();
        // The info fragment is kept because the menu and dialog actions read the loaded
        // CustomDetail from it.
        helper.addFragments(mInfoFragment = CustomInfoFragment.newInstance(mCustomId, mInlet));
        if (EstateHelper.isDefinition()) {
            helper.addFragments(DealAchievementFragment.newInstance(mCustomId));
        } else {
            helper.addFragments(PaymentRecordFragment.newInstance(mCustomId));
        }
        helper.addFragments(PurchaseRecordFragment.newInstance(mCustomId, mInlet));

        mOperationDialog = new BottomOperationDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Bundle bundle = getBundle();
        mAvatar = getBundle().getString("customAvatar");
        // The gray border shape is drawn as the background behind the circular avatar image.
        mIvAvatar.setBackgroundResource(R.drawable.shape_border_small_avatar_gray);
        AvatarUtils.setCircleAvatar(mAvatar, mIvAvatar);
        mTvName.setText(bundle.getString("customName"));


        // Icons are indexed by tab position, so this array's order must match the order of titles
        // in the chosen string array.
        int[] ids = {R.drawable.ic_base_info,
                EstateHelper.isDefinition() ? R.drawable.ic_deal_achievement : R.drawable.ic_payment_record,
                R.drawable.ic_buy_house_record
        };
        int arrayRes = EstateHelper.isDefinition() ? R.array.array_custom_definition_detail_tab
                : R.array.array_custom_detail_tab;
        // The listener is registered before any tab exists. TabLayout auto-selects the first tab
        // added, so that selection already reaches the listener.
        mTabLayout.addOnTabSelectedListener(this);
        // Each title picks its icon by getTabCount() at that moment, giving 0, 1 and 2 as tabs are
        // appended. The string array must therefore hold at most three titles, or ids[] goes out
        // of bounds.
        Stream.of(getResources().getStringArray(arrayRes))
                .forEach(s -> mTabLayout.addTab(newTab(ids[mTabLayout.getTabCount()], s)));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mOperationDialog.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_custom_detail;
    }

    @OnClick({R.id.iv_avatar})
    public void onViewClicked(View view) {
        // Opens the image viewer on a one-item list starting at index 0, and only when an avatar
        // string exists.
        if (view.getId() == R.id.iv_avatar && !TextUtils.isEmpty(mAvatar)) {
            ImageCompat.openImages(this, view, 0, Collections.singletonList(mAvatar));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The customer type comes from the launch bundle, not from the fetched detail. Examples:
        // StaffCustom with type A shows the share menu; StaffCustom with type Signed or a null
        // type shows none; ChannelCustom shows none; any other entry point shows the "more" menu.
        CustomType customType = (CustomType) BundleCompat.getSerializable(this, "customType");
        if (mInlet == CustomDetailInlet.StaffCustom
                && (customType == CustomType.Undefined
                || customType == CustomType.A
                || customType == CustomType.B)) {
            getMenuInflater().inflate(R.menu.menu_partake, menu);
        } else if (mInlet != CustomDetailInlet.StaffCustom && mInlet != CustomDetailInlet.ChannelCustom) {
            getMenuInflater().inflate(R.menu.menu_more_black, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until the info fragment has loaded the detail, every item falls through to the default
        // handling without acting.
        CustomDetail customDetail = mInfoFragment.getCustomDetail();
        if (customDetail == null) {
            return super.onOptionsItemSelected(item);
        }
        boolean isDefinition = EstateHelper.isDefinition();
        switch (item.getItemId()) {
            case R.id.menu_edit:
                editCustomData();
                break;
            case R.id.menu_more:
                // 从接待列表进入时的更多操作
                if (mInlet == CustomDetailInlet.ReceptionList) {
                    // A customer who is not the user's own, opened from the reception list, only
                    // offers adding a visit record.
                    if (mInfoFragment.isMyCustom()) {
                        mOperationDialog.set(getString(R.string.btn_add_visit_record));
                        // The edit entry is offered only for status values up to 3. That status is
                        // rewritten by convertCustomType, so the offer can change after a
                        // conversion.
                        if (customDetail.getCustomerStatus() <= 3) {
                            mOperationDialog.addAll(getString(R.string.btn_edit_custom_data));
                        }
                        // Identify and subscribe entries are offered only when not in definition
                        // mode.
                        if (!isDefinition) {
                            mOperationDialog.addAll(getString(R.string.label_add_identify),
                                    getString(R.string.label_add_subscribe));
                        }
                    } else {
                        mOperationDialog.set(getString(R.string.btn_add_visit_record));
                    }
                    mOperationDialog.show();
                } else {
                    // 其他地方进入
                    CustomType customType = customDetail.getCustomType();
                    // set replaces the dialog's items for each listed type; the own-customer
                    // extras below are then appended to them.
                    switch (customType) {
                        case ToVisit:
                        case Normal:
                        case Undefined:
                        case A:
                        case B:
                            mOperationDialog.set(getString(R.string.btn_modify_base_info),
                                    getString(R.string.btn_convert_custom_type),
                                    getString(R.string.btn_add_visit_record));
                            break;
                        case SharePool:
                            mOperationDialog.set(getString(R.string.btn_convert_private));
                            break;
                        case Signed:
                        case Refund:
                        case Subscribe:
                        case Identify:
                            mOperationDialog.set(getString(R.string.btn_add_visit_record));
                            break;
                    }
                    // For the user's own customer outside definition mode, identify and subscribe
                    // are appended whatever the type.
                    if (mInfoFragment.isMyCustom() && !isDefinition) {
                        mOperationDialog.addAll(getString(R.string.label_add_identify),
                                getString(R.string.label_add_subscribe));
                    }
                    mOperationDialog.show();
                }
                break;
            case R.id.menu_partake:
                // 分享此客户
                StaffCustomPresenter.share(this, ((IContext) getContext()).getBundle().getInt("staffId"), mCustomId,
                        data -> item.setVisible(false));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新名字
        HttpMethods.getCustomDetail(this, mCustomId, new Callback<CustomData>() {
            @Override
            public void onNext(CustomData data) {
                mTvName.setText(data.getCustomer().getCustomerName());
            }
        });
    }

    /**
     * Builds a tab from the horizontal item layout. If no custom view results, the tab is returned
     * without icon or text.
     */
    private TabLayout.Tab newTab(@DrawableRes int icon, CharSequence tabText) {
        TabLayout.Tab tab = mTabLayout.newTab();
        tab.setCustomView(R.layout.item_tab_horizontal);
        View tabView = tab.getCustomView();
        if (tabView == null) return tab;
        ImageView ivTabIcon = tabView.findViewById(R.id.iv_icon);
        ivTabIcon.setImageResource(icon);
        TextView tvTabText = tabView.findViewById(R.id.tv_text);
        tvTabText.setText(tabText);
        return tab;
    }

    @Override
    public void onItemClick(DialogInterface dialog, View itemView, int position) {
        // Dispatch compares the tapped item's text with string resources, so the labels must stay
        // distinct. Text that matches none of them is ignored.
        String text = mOperationDialog.getItem(position);
        if (text.equals(getString(R.string.label_add_identify))) {
            chooseHouseType(ContractType.Identify);
        } else if (text.equals(getString(R.string.label_add_subscribe))) {
            chooseHouseType(ContractType.Subscribe);
        } else if (text.equals(getString(R.string.btn_add_visit_record))) {
            addVisitRecord();
        } else if (text.equals(getString(R.string.btn_convert_private))
                || text.equals(getString(R.string.btn_convert_custom_type))) {
            convertCustomType();
        } else if (text.equals(getString(R.string.label_modify_base_info))
                || text.equals(getString(R.string.btn_edit_custom_data))) {
            editCustomData();
        }
    }

    /**
     * The edit screen receives only the customer id and loads the rest itself.
     */
    private void editCustomData() {
        Bundle args = new Bundle();
        args.putInt("customId", mCustomId);
        startActivity(NewInputCustomDataActivity.class, args);
    }

    private void convertCustomType() {
        CustomDetail customDetail = mInfoFragment.getCustomDetail();
        if (customDetail == null) return;
        CustomType customType = customDetail.getCustomType();
        // Deal-type customers use a separate conversion whose result is written into the cached
        // detail through setMakeLoans. Other types convert the type and store the new value as the
        // cached customer status, which later gates the edit entry.
        if (customType.isDeal()) {
            CustomPresenter.convertDealCustomType(this, customDetail.getId(), customDetail.getMakeLoans(),
                    customDetail::setMakeLoans);
        } else {
            CustomPresenter.convertCustomType(this, customType, customDetail.getId(), newType -> {
                showText(R.string.prompt_convert_sucess);
                customDetail.setCustomerStatus(newType.value);
            });
        }
    }

    private void addVisitRecord() {
        // The visit record is added for this customer id, with null as the third argument.
        CustomHelper.addVisitRecord(this, mCustomId, null);
    }

    private void chooseHouseType(ContractType type) {
        // Two steps: fetch the house types allowed for the contract type and list their names in a
        // new dialog; picking one requests the customer's order detail and, on success, opens the
        // new-deal flow with the customer detail parcelled in.
        HousesType.getDealHouseType(this, type, houseTypes -> {
            BottomOperationDialog dialog = new BottomOperationDialog(this);
            dialog.set(Stream.of(houseTypes).map(HousesType::getName).collect(Collectors.toList()));
            dialog.setOnItemClickListener((dialog1, itemView, position) -> {
                CustomDetail customDetail = mInfoFragment.getCustomDetail();
                // The detail is re-read at click time, and the selection is dropped if it is not
                // loaded.
                if (customDetail == null) return;
                // The names were mapped in list order, so a dialog position indexes straight into
                // houseTypes.
                HousesType housesType = houseTypes.get(position);
                CreateDealPresenter.requestCustomOrderDetail(CustomDetailActivity.this,
                        type, housesType, customDetail.getId(), new Callback<OrderDetail>() {
                            @Override
                            public void onNext(OrderDetail orderDetail) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("customDetail", customDetail);
                                CreateDealPresenter.newDeal(CustomDetailActivity.this,
                                        housesType, type, DealInlet.FromCustom, bundle, false);
                            }
                        });
            });
            dialog.show();
        });
    }

    /**
     * The fragments added in initViews are hosted in this container.
     */
    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
