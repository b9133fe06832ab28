/*
 * Property kinds coded 1 to 4, with labels. getDealHouseType fetches house labels through
 * HttpMethods and passes a callback the kinds that can be used for a given deal type.
 */
package com.pridania.app.dcontrol.enums;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;

import rx.functions.Action1;

public enum HousesType {
    Residence, // 住宅楼
    Apartment,  // 公寓
    Parking, // 车库
    Shops, // 商铺
    ;

    public int getValue() {
        // Shops is the remaining case, so it gets 4.
        return this == Residence ? 1 : this == Apartment ? 2 : this == Parking ? 3 : 4;
    }

    public String getName() {
        switch (this) {
            case Residence:
                return IAppHelper.getString(R.string.label_residence);
            case Apartment:
                return IAppHelper.getString(R.string.label_apartment);
            case Parking:
                return IAppHelper.getString(R.string.label_parking);
            case Shops:
                return IAppHelper.getString(R.string.label_shops);
        }
        return null;
    }

    /**
     * 获取可选的业务房源类型
     *
     * @param call 回调
     */
    public static void getDealHouseType(IContext context, final ContractType type, @Nullable final Action1<List<HousesType>> call) {
        // The result reaches the caller only through call, never as a return value; when call is
        // null, the labels are fetched and then dropped.
        HttpMethods.getHouseLabels(context, new Action1<List<HouseLabel>>() {
            @Override
            public void call(List<HouseLabel> houseLabels) {
                if (call != null) {
                    call.call(Stream.of(houseLabels)
                            .filter(new Predicate<HouseLabel>() {
                                @Override
                                public boolean test(HouseLabel value) {
                                    // Parking is removed only for identify deals, meaning Identify
                                    // or RefundIdentify. For example, labels Residence, Parking
                                    // and Shops give [Residence, Shops] for Identify and all three
                                    // for Signed.
                                    return !type.isIdentify() || value.getHousesType() != Parking;
                                }
                            })
                            .map(new Function<HouseLabel, HousesType>() {
                                @Override
                                public HousesType apply(HouseLabel value) {
                                    // Each label maps to its kind with no merging, so two labels
                                    // of the same kind produce that kind twice in the list.
                                    return value.getHousesType();
                                }
                            }).collect(Collectors.<HousesType>toList())
                    );
                }
            }
        });
    }
}
