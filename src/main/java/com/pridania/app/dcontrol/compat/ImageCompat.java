/*
 * Opens an image preview screen through an implicit action Intent and passes the image paths and
 * the starting index as extras. When a source view is given, the screen is started with a
 * shared-element transition from that view.
 */
package com.pridania.app.dcontrol.compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.util.IIntentCompat;

public class ImageCompat {

    public static void openImages(IContext context, View icon, int currentPos, List<String> paths) {
        // The list is copied to an array and handled by the varargs overload.
        openImages(context, icon, currentPos, paths.toArray(new String[paths.size()]));
    }

    public static void openImages(IContext context, View icon, int currentPos, String... paths) {
        // A null or empty path array throws IllegalStateException, so the preview is never started
        // without images.
        if(paths == null || paths.length == 0) throw new IllegalStateException("图片路径不为空！");

        Activity activity = context.getActivity();
        ActivityOptionsCompat activityOptionsCompat = null;
        if(icon != null){
            String transitionName = "imagePreview";
            // The fixed name "imagePreview" is set on the tapped view. The receiving screen has to
            // use the same transition name for the shared element to match.
            ViewCompat.setTransitionName(icon, transitionName);
            activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, icon, transitionName);
        }

        Bundle bundle = new Bundle();
        bundle.putStringArray("IMAGE_PATHS", paths);
        bundle.putInt("CURRENT_POSITION", currentPos);
        Intent intent = new Intent("com.zhangkong100.app.dcontrol.action.PREVIEW");
        // Without a source view, the Intent is started through IContext with the extras. Otherwise
        // IIntentCompat receives the extras bundle and the transition options bundle separately.
        if(activityOptionsCompat == null){
            context.startActivity(intent.putExtras(bundle));
        }else{
            IIntentCompat.startActivity(activity, intent, bundle, activityOptionsCompat.toBundle());
        }
    }
}
