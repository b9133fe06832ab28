/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Loads a drawable with its bounds already set to its intrinsic size, ready for
 * TextView.setCompoundDrawables.
 */
package net.izhuo.app.library.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

public class IViewDrawable {

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
