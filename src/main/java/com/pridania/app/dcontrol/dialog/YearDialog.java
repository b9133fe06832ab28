/*
 * Lists every year from 2017 through the current one as a single-choice list and converts between
 * list positions and years by the fixed 2017 offset.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;

import java.util.Calendar;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class YearDialog extends SimpleChooseListDialog{


    public YearDialog(Context context) {
        super(context);
        setTitle(R.string.btn_filter);
        // Stream.range excludes its end, hence the +1: in 2019 this yields 2017, 2018, 2019, and
        // position 2 maps back to 2019 through getYear.
        List<String> years = Stream.range(2017, Calendar.getInstance().get(Calendar.YEAR) + 1)
                .map(value -> IAppHelper.getString(R.string.label_year_, value))
                .collect(Collectors.toList());
        addAll(years);
    }

    public void selectedNow(){
        select(Calendar.getInstance().get(Calendar.YEAR) - 2017);
    }

    public int getYear(int position) {
        return position + 2017;
    }

}
