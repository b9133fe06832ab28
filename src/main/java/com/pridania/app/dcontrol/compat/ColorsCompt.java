/*
 * Fixed palette of sixteen ARGB colours, two read from theme resources when the interface
 * initializes. getColor wraps the index with modulo, so index 17 gives COLORS[1]; a negative index
 * leaves a negative remainder and the array access throws.
 */
package com.pridania.app.dcontrol.compat;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public interface ColorsCompt {

    int[] COLORS = {
        IAppHelper.getColor(R.color.colorThemeYellow),
        0xFFFF8BD2,
        0xFFBA90FE,
        0xFFFA8484,
        0xFF40BEED,
        0xFF4CCD5B,
        0xFFF4D33A,
        IAppHelper.getColor(R.color.colorThemeCyan),
        0xFFFBCCCA,
        0xFFD2E146,
        0xFF557FFF,
        0xFFF45C22,
        0xFF89BB4C,
        0xFFC075CD,
        0xFFED4A87,
        0xFFC7B4B1,
    };

    static int getColor(int index) {
        return COLORS[index % COLORS.length];
    }
}
