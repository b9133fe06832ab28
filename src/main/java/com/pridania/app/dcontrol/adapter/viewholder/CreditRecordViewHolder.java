/*
 * Renders one group of credit records as an expandable row, with the group's name as the title and
 * its records in a child list whose taps open a detail screen chosen by the group's type.
 * ExpandableViewHolder calls getTitle and getAdapter with the same outer adapter and position, and
 * both read the same CreditRecordWrap.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.activity.GroupCreditActivity;
import com.pridania.app.dcontrol.activity.StaffCreditDetailActivity;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.CreditRecordSubAdapter;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

public class CreditRecordViewHolder extends ExpandableViewHolder {

    public CreditRecordViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected String getTitle(IArrayAdapter adapter, int position) {
        CreditRecordWrap item = getItem(adapter, position);
        return item.getName();
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {

        CreditRecordWrap item = getItem(adapter, position);
        // A new child adapter is built on every call, so each bind gets a fresh list holding only
        // this group's records.
        CreditRecordSubAdapter subAdapter = new CreditRecordSubAdapter();
        subAdapter.set(item.getCreditRecords());
        // The listener keeps the wrap from this bind and reads its type when tapped, so every
        // child uses its parent group's type. Types 1 and 4 open the staff detail with only the
        // tapped record. Types 2 and 3 also pass the type and the group name as the title. Any
        // other type makes the tap do nothing.
        subAdapter.setOnItemClickListener((adapter1, view, position1, id) -> {
            int createUserType = item.getType();
            Bundle bundle = new Bundle();
            bundle.putParcelable("creditRecord", subAdapter.getItem(position1));
            switch (createUserType) {
                case 1:
                case 4:
                    IIntentCompat.startActivity(getContext(), StaffCreditDetailActivity.class, bundle);
                    break;
                case 2:
                case 3:
                    bundle.putInt("creditType", createUserType);
                    bundle.putString("title", item.getName());
                    IIntentCompat.startActivity(getContext(), GroupCreditActivity.class, bundle);
                    break;
            }
        });


        return subAdapter;
    }
}
