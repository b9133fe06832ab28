/*
 * Base for the rows of the create-deal form. It keeps the contract type and houses type given at
 * construction and forwards each bind to a subclass, together with the adapter's NewDealOrder. The
 * static create method picks the subclass from the row position and the contract type. Subclasses
 * reach the host through getIContext, which assumes the context is a CreateDealActivity.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.activity.CreateDealActivity;
import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;

import net.izhuo.app.library.adapter.IArrayAdapter;

public abstract class CreateDealViewHolder extends BaseViewHolder {

    /**
     * Set once at construction and fixed for the life of this holder.
     */
    private final ContractType mContractType;
    private final HousesType mHousesType;

    CreateDealViewHolder(ContractType contractType, HousesType housesType, int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);
        this.mContractType = contractType;
        this.mHousesType = housesType;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Only a CreateDealAdapter supplies the order, so under any other adapter the row stops
        // after the base bind and the subclass bind never runs.
        if (!(adapter instanceof CreateDealAdapter)) {
            return;
        }
        CreateDealAdapter createDealAdapter = (CreateDealAdapter) adapter;
        onBindDatas(createDealAdapter, position, createDealAdapter.getNewDealOrder());
    }

    protected abstract void onBindDatas(@NonNull CreateDealAdapter adapter, int position, NewDealOrder newDealOrder);

    protected final CreateDealActivity getIContext() {
        return (CreateDealActivity) getContext();
    }

    protected final ContractType getContractType() {
        return mContractType;
    }

    protected final HousesType getHousesType() {
        return mHousesType;
    }

    public static CreateDealViewHolder create(ContractType type, HousesType houseType,
                                              @NonNull ViewGroup parent, int position) {
        // Buyer info is the fallback: any position other than 0, and position 0 with a contract
        // type not listed below, gets a BuyerInfoViewHolder. For example, position 0 with Signed
        // gives a SubscribeHouseInfoViewHolder, and position 2 gives a BuyerInfoViewHolder.
        CreateDealViewHolder viewHolder = new BuyerInfoViewHolder(type, houseType, parent);
        switch (position) {
            case 0:
                switch (type) {
                    case Subscribe:
                        viewHolder = new SubscribeHouseInfoViewHolder(type, houseType, parent);
                        break;
                    case Signed:
                        viewHolder = new SubscribeHouseInfoViewHolder(type, houseType, parent);
                        break;
                    case Identify:
                        viewHolder = new IdentifyHouseInfoViewHolder(type, houseType, parent);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                viewHolder = new BuyerInfoViewHolder(type, houseType, parent);
                break;
            default:
                break;
        }
        return viewHolder;
    }
}
