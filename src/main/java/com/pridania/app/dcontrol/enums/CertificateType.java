/*
 * Certificate types coded 1 to 4, with labels resolved from string resources when the enum loads;
 * convert maps a code back to its constant.
 */
package com.pridania.app.dcontrol.enums;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 证件类型
 */

public enum CertificateType {

    IdCard(1, IAppHelper.getString(R.string.label_id_card)),
    Passport(2, IAppHelper.getString(R.string.label_passport)),
    HongKongMacaoPass(3, IAppHelper.getString(R.string.label_hong_kong_macao_pass)),
    Undetermined(4, IAppHelper.getString(R.string.label_undetermined));

    public final int type;
    public final String name;

    CertificateType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Nullable
    public static CertificateType convert(int status) {
        // Matches the code exactly, so any other code, such as 0 or 5, yields null and callers
        // must handle a missing type.
        switch (status) {
            case 1:
                return IdCard;
            case 2:
                return Passport;
            case 3:
                return HongKongMacaoPass;
            case 4:
                return Undetermined;
            default:
                return null;
        }
    }
}
