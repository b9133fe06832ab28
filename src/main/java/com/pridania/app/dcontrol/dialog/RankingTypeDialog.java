/*
 * Lists ranking types, taking the items from a manager-specific string array when RoleCompat
 * reports a manager role and from the general array otherwise.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.RoleCompat;

public class RankingTypeDialog extends SimpleChooseListDialog implements com.pridania.app.dcontrol.impl.OnItemClickListener {

    public RankingTypeDialog(Context context) {
        super(context);
        setTitle(R.string.label_switch_ranking_type);
        addAll(getStringArray(RoleCompat.isManager() ? R.array.array_manager_ranking_type : R.array.array_ranking_type));
    }

}
