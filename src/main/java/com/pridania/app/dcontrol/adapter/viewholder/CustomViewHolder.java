/*
 * Shows customer rows in a list: avatar, name, remark, date header, labels, and an optional bar of
 * operation buttons that an expand button opens and closes. The factory create picks a subclass by
 * CustomType, and each subclass supplies the layout for its operation bar and wires its buttons to
 * the shared actions (add a visit record, convert the type, call a phone). Date headers and
 * divider indents are worked out by comparing each item's date with its neighbours. Open or closed
 * state is kept by the adapter when it implements OpenStatusImpl.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.helper.CustomHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OpenStatusImpl;
import com.pridania.app.dcontrol.presenter.CustomPresenter;
import com.pridania.app.dcontrol.util.AvatarUtils;
import com.pridania.app.dcontrol.util.Utils;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

/**
 * Subclasses must inflate any views they bind, which happens through getOperationLayoutId before
 * binding. Every adapter item must be a Custom.
 */
public abstract class CustomViewHolder extends SearchViewHolder {

    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_remarks) TextView mTvRemarks;
    @BindView(R.id.tv_date) TextView mTvDate;
    @BindView(R.id.container_label) ViewGroup mLabelContainer;
    @BindView(R.id.ib_extend) ImageButton mIbExtend;
    @BindView(R.id.divider_bottom) View mDividerBottom;
    @BindView(R.id.ll_date_container) View mDateContainer;

    /**
     * The container is looked up by hand, not bound, because it has to be filled with the subclass
     * layout before ButterKnife.bind runs.
     */
    private ViewGroup mOperationContainer;

    public CustomViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup.getContext(), inflate(R.layout.item_custom, viewGroup), false);
        mOperationContainer = findById(R.id.fl_operation_container);
        // The container is emptied first so the only children it holds come from the subclass's
        // operation layout.
        mOperationContainer.removeAllViews();
        // This is a virtual call from the superclass constructor, before subclass fields are
        // assigned. Implementations must therefore return a constant and not read fields such as
        // mCustomType, which are still null at this point.
        int operationId = getOperationLayoutId();
        // 0 means this holder has no operation bar
        if (getOperationLayoutId() == 0) {
            mOperationContainer.setVisibility(View.GONE);
        } else {
            mOperationContainer.setVisibility(View.VISIBLE);
            LayoutInflater.from(getContext()).inflate(operationId, mOperationContainer, true);
        }
        // Binding runs last, because subclass @BindView fields live inside the operation layout
        // inflated just above, and a missing view makes binding throw.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Steps run in a fixed order. The date header and operation bar are settled first, the labels
     * replace any left from a recycled row, and last the divider indent is set from the open state
     * that was just found.
     */
    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        Custom custom = (Custom) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(custom.getPhoto(), mIvAvatar);
        mTvName.setText(custom.getCustomerName());
        mTvRemarks.setText(custom.getRemark());
        mTvDate.setText(DateFormatCompat.formatYMD(custom.getCreateDate()));
        // The header shows only at a date boundary, and never when isShowDate returns false for
        // this holder.
        mDateContainer.setVisibility(hasShowDate(adapter, position) ? View.VISIBLE : View.GONE);
        boolean isOpen = showOrHideOperationBar(adapter, position);
        addCustomBuyHouseType(custom);
        ViewGroup.MarginLayoutParams dividerBottomLayoutParams = (ViewGroup.MarginLayoutParams) mDividerBottom.getLayoutParams();
        // A margin of 0 gives a full-width divider, and any other value indents it. See
        // getDividerMargin for how the value is picked.
        dividerBottomLayoutParams.leftMargin = getDividerMargin(adapter, position, isOpen);
        mDividerBottom.setLayoutParams(dividerBottomLayoutParams);
    }

    /**
     * Returns a layout resource to inflate into the operation bar, or 0 to hide it. This is read
     * during construction, so it must not depend on instance state.
     */
    protected abstract int getOperationLayoutId();

    /**
     * Subclasses return false to turn off date headers. Both hasShowDate and getDividerMargin
     * check it.
     */
    protected boolean isShowDate(IArrayAdapter adapter, int position) {
        return true;
    }

    protected void addVisitRecord(Custom custom) {
        CustomHelper.addVisitRecord((IContext) getContext(), custom);
    }

    /**
     * Only the success callback is handled. It shows a toast and removes the converted customer
     * from this adapter, so the row disappears from the current list.
     */
    protected void convertCustomType(@NonNull IArrayAdapter adapter, CustomType customType, Custom custom) {
        CustomPresenter.convertCustomType(getContext(), customType, custom.getId(), result -> {
            ToastCompat.showText(R.string.prompt_convert_sucess);
            adapter.remove(custom);
        });
    }

    /**
     * The phone numbers are not on the list item, so the customer detail is fetched first. Only
     * when it arrives is a bottom dialog shown listing every phone on record.
     */
    protected void callPhone(Custom custom) {
        IContext context = (IContext) getContext();
        final int customId = custom.getId();
        HttpMethods.getCustomDetail(context, customId, data -> {
            CustomDetail customDetail = data.getCustomer();
            BottomOperationDialog dialog = new BottomOperationDialog(getContext());
            dialog.set(customDetail.getPhones());
            dialog.setOnItemClickListener((adapter, view, position) -> {
                String phone = dialog.getItem(position);
                // Picking an entry that fails the mobile-number check does nothing, and the dialog
                // stays as it is.
                if (!Utils.isMobileNo(phone)) return;
                CustomHelper.callCustomPhone(context, customId, phone);
            });
            dialog.show();
        });
    }

    protected void addCustomBuyHouseType(Custom custom) {
        String labelName = custom.getBuildingLabelName();
        addCustomBuyHouseType(labelName);
    }

    /**
     * Rebuilds the label row from scratch, adding one small label per argument in order.
     * ToVisitCustomViewHolder calls this a second time to swap the single building label for two
     * labels.
     */
    protected void addCustomBuyHouseType(String ... buyHouseTypes) {
        mLabelContainer.removeAllViews();
        Stream.of(buyHouseTypes).forEach((buyHouseType) -> {
            TextView tvLabel = (TextView) inflate(R.layout.layout_label_concave_small, mLabelContainer);
            tvLabel.setText(buyHouseType);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvLabel.getLayoutParams();
            // Every label, including the first, gets a small left margin, which spaces it from
            // whatever comes before it.
            lp.leftMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginSmall);
            mLabelContainer.addView(tvLabel, lp);
        });
    }

    /**
     * The divider is full width on the last row, on an open row, and before a new date header. For
     * example, with dates D1, D1, D2 and headers enabled, position 0 gets the indent, position 1
     * gets 0 because position 2 starts a new date, and position 2 gets 0 because it is last.
     */
    private int getDividerMargin(IArrayAdapter adapter, int position, boolean isOpen) {
        if (position == adapter.getItemCount() - 1
                || isOpen) {
            return 0;
        }
        //  日期横杆内是否出现过
        if (isShowDate(adapter, position)
                && isNextShowDate(adapter, position)) {
            return 0;
        }
        return IAppHelper.getDimensionPixelSize(R.dimen.sizeCustomItemDividerMargin);
    }

    /**
     * A header shows on the first row or where the date differs from the previous row's. For
     * example, dates D1, D1, D2 put headers at positions 0 and 2 only. getDate must not be null on
     * the current item, or equals throws.
     */
    private boolean hasShowDate(IArrayAdapter adapter, int position) {
        if (!isShowDate(adapter, position)) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        Custom current = (Custom) adapter.getItem(position);
        Custom prev = (Custom) adapter.getItem(position - 1);
        return !current.getDate().equals(prev.getDate());
    }

    /**
     * Returns false for the last position so it never reads past the end of the adapter. Otherwise
     * it reports whether the next row starts a different date.
     */
    private boolean isNextShowDate(IArrayAdapter adapter, int position) {
        if (position >= adapter.getItemCount() - 1) {
            return false;
        }
        Custom current = (Custom) adapter.getItem(position);
        Custom next = (Custom) adapter.getItem(position + 1);
        return !current.getDate().equals(next.getDate());
    }

    /**
     * If the adapter does not track open state, the bar keeps the visibility the constructor gave
     * it and the row counts as closed.
     */
    private boolean showOrHideOperationBar(IArrayAdapter adapter, int position) {
        if (!(adapter instanceof OpenStatusImpl)) {
            return false;
        }
        OpenStatusImpl impl = (OpenStatusImpl) adapter;
        boolean isOpen = impl.getOpenStatus(position);
        mIbExtend.setSelected(isOpen);
        // This overrides the constructor's VISIBLE on every bind, so with an OpenStatusImpl
        // adapter the bar shows only while the position is open.
        mOperationContainer.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // The listener keeps the bound position and is replaced on each bind, so a recycled row
        // toggles its current position. Redrawing after the toggle is left to the adapter.
        mIbExtend.setOnClickListener((v) -> impl.switchOpenStatus(position));
        return isOpen;
    }

    /**
     * Identify, Subscribe, Signed and Refund share the deal holder. A, B and Undefined share the
     * AB holder. ToVisit is the only case that takes no type, because it reads each item's own
     * type. Any other value falls through to the plain holder with no operation bar.
     */
    public static CustomViewHolder create(CustomType customType, ViewGroup viewGroup) {
        switch (customType) {
            case Identify:
            case Subscribe:
            case Signed:
            case Refund:
                return new DealCustomViewHolder(customType, viewGroup);
            case A:
            case B:
            case Undefined:
                return new ABCustomViewHolder(customType, viewGroup);
            case SharePool:
                return new SharePoolCustomViewHolder(customType, viewGroup);
            case ToVisit:
                return new ToVisitCustomViewHolder(viewGroup);
        }
        return new NormalCustomViewHolder(viewGroup);
    }

    /**
     * A plain row with no operation bar and no date headers. ToVisitCustomViewHolder inherits the
     * disabled headers but overrides the layout.
     */
    static class NormalCustomViewHolder extends CustomViewHolder {

        NormalCustomViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        protected int getOperationLayoutId() {
            return 0;
        }

        @Override
        protected boolean isShowDate(IArrayAdapter adapter, int position) {
            return false;
        }
    }

    /**
     * mCustomType is stored for the holder's type but is not read in the code shown.
     */
    static class DealCustomViewHolder extends CustomViewHolder {

        @BindView(R.id.fl_add_visit_record) FrameLayout flAddVisitRecord;
        @BindView(R.id.fl_convert_custom_type) FrameLayout flConvertCustomType;
        @BindView(R.id.fl_call_phone) FrameLayout flCallPhone;

        private CustomType mCustomType;

        DealCustomViewHolder(CustomType customType, @NonNull ViewGroup viewGroup) {
            super(viewGroup);
            mCustomType = customType;
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            // The convert button is hidden on every bind, so although the listener still handles
            // its id, it cannot be tapped here.
            flConvertCustomType.setVisibility(View.GONE);
            Custom item = (Custom) adapter.getItem(position);

            // The listener captures this bind's item, which is why a new one is made on each bind
            // instead of once in the constructor.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.fl_add_visit_record:
                        addVisitRecord(item);
                        break;
                    case R.id.fl_convert_custom_type:
                        // Deal conversion uses its own presenter call with the whole item and only
                        // shows a toast, unlike convertCustomType, which also removes the row.
                        CustomPresenter.convertDealCustomType(getContext(), item, result ->
                                ToastCompat.showText(R.string.prompt_convert_sucess));
                        break;
                    case R.id.fl_call_phone:
                        callPhone(item);
                        break;
                }
            };
            flAddVisitRecord.setOnClickListener(listener);
            flConvertCustomType.setOnClickListener(listener);
            flCallPhone.setOnClickListener(listener);

        }

        @Override
        protected int getOperationLayoutId() {
            return R.layout.item_deal_custom_operation;
        }
    }

    /**
     * Conversion here passes the holder's fixed type, so every row built by one AB holder converts
     * from the same type.
     */
    static class ABCustomViewHolder extends CustomViewHolder {

        @BindView(R.id.fl_add_visit_record)
        FrameLayout flAddVisitRecord;
        @BindView(R.id.fl_convert_custom_type)
        FrameLayout flConvertCustomType;
        @BindView(R.id.fl_call_phone) FrameLayout flCallPhone;

        private CustomType mCustomType;

        ABCustomViewHolder(CustomType customType, @NonNull ViewGroup viewGroup) {
            super(viewGroup);
            mCustomType = customType;
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);

            Custom item = (Custom) adapter.getItem(position);

            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.fl_add_visit_record:
                        addVisitRecord(item);
                        break;
                    case R.id.fl_convert_custom_type:
                        convertCustomType(adapter, mCustomType, item);
                        break;
                    case R.id.fl_call_phone:
                        callPhone(item);
                        break;
                }
            };
            flAddVisitRecord.setOnClickListener(listener);
            flConvertCustomType.setOnClickListener(listener);
            flCallPhone.setOnClickListener(listener);
        }

        @Override
        protected int getOperationLayoutId() {
            return R.layout.item_ab_custom_operation;
        }
    }

    /**
     * Extends the plain holder, so date headers stay off, but it overrides the layout to get the
     * AB operation buttons.
     */
    static class ToVisitCustomViewHolder extends NormalCustomViewHolder {
        @BindView(R.id.fl_add_visit_record)
        FrameLayout flAddVisitRecord;
        @BindView(R.id.fl_convert_custom_type)
        FrameLayout flConvertCustomType;
        @BindView(R.id.fl_call_phone) FrameLayout flCallPhone;

        ToVisitCustomViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);

            Custom item = (Custom) adapter.getItem(position);
            CustomType customType = item.getType();
            String customTypeLabel;
            // Type A gets the label_a string, and every other type, including B and Undefined,
            // falls to label_b.
            switch (customType) {
                case A:
                    customTypeLabel = getString(R.string.label_a);
                    break;
                default:
                    customTypeLabel = getString(R.string.label_b);
                    break;
            }
            // This second call replaces the single label drawn by super.onBindDatas with the
            // building label followed by the type label.
            addCustomBuyHouseType(item.getBuildingLabelName(), customTypeLabel);

            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.fl_add_visit_record:
                        addVisitRecord(item);
                        break;
                    case R.id.fl_convert_custom_type:
                        // Conversion uses the item's own type rather than a holder-wide one,
                        // because this holder is created without a type.
                        convertCustomType(adapter, customType, item);
                        break;
                    case R.id.fl_call_phone:
                        callPhone(item);
                        break;
                }
            };
            flAddVisitRecord.setOnClickListener(listener);
            flConvertCustomType.setOnClickListener(listener);
            flCallPhone.setOnClickListener(listener);
        }

        @Override
        protected int getOperationLayoutId() {
            return R.layout.item_ab_custom_operation;
        }
    }

    /**
     * The only operation is conversion to private, which uses the holder's type and removes the
     * row from the adapter on success.
     */
    static class SharePoolCustomViewHolder extends CustomViewHolder {

        @BindView(R.id.fl_convert_private)
        FrameLayout flConvertPrivate;

        private CustomType mCustomType;

        SharePoolCustomViewHolder(CustomType customType, @NonNull ViewGroup viewGroup) {
            super(viewGroup);
            mCustomType = customType;
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            Custom item = (Custom) adapter.getItem(position);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.fl_convert_private:
                        convertCustomType(adapter, mCustomType, item);
                        break;
                }
            };
            flConvertPrivate.setOnClickListener(listener);
        }

        @Override
        protected int getOperationLayoutId() {
            return R.layout.item_share_pool_custom_operation;
        }
    }


}
