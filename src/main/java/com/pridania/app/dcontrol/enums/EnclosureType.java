/*
 * Attachment categories, each with a sort code and a label resolved when the enum loads.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public enum EnclosureType {
    /**
     * Declaration order is not sort order (1, 3, 7, 8, 6, 0, 0). The bank mortgage attachment and
     * the other attachment share sort 0, so sort cannot tell those two apart.
     */
    NAME_ID_CARD_ENCLOSURE(1, IAppHelper.getString(R.string.label_id_card_enclosure)), //身份证附件
    NAME_HOUSEHOLD_REGISTER_ENCLOSURE(3, IAppHelper.getString(R.string.label_household_register_enclosure)),//有户口本号附件
    NAME_PERSONAL_CREDIT_CERTIFICATE_ENCLOSURE(7, IAppHelper.getString(R.string.label_personal_credit_certificate_enclosure)),//个人征信证明的附件
    NAME_INCOME_CERTIFICATE_ENCLOSURE(8, IAppHelper.getString(R.string.label_income_certificate_enclosure)),//收入证明附件
    NAME_SINGLE_CERTIFICATE_ENCLOSURE(6, IAppHelper.getString(R.string.label_single_certificate_enclosure)),//单身证明的附件
    NAME_BANK_MORTGAGE_INFO_ENCLOSURE(0, IAppHelper.getString(R.string.label_bank_mortgage_info_enclosure)),//银行按揭资料附件
    NAME_OTHER_ENCLOSURE(0, IAppHelper.getString(R.string.label_other_enclosure)),//其他
    ;

    public final int sort;//附件类型索引
    public final String name;//附件频道名称
    EnclosureType(int sort, String name) {
        this.sort = sort;
        this.name = name;
    }
}
