/*
 * Keeps a process-wide registry of activity-result listeners for each IContext and routes result
 * callbacks through it. A context registers listeners with addActivityListener and must remove
 * them, one at a time or all at once, when it no longer needs them. onActivityResult first
 * notifies every listener registered for the context. Then, for a successful result on a
 * BaseClassImpl, it passes text-edit and image-text-edit results to that object's callbacks.
 */
package com.pridania.app.dcontrol.helper;

import android.content.Intent;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.compat.TextEditCompat;
import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.impl.BaseClassImpl;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.izhuo.app.library.IContext;

public class BaseClassHelper {

    /**
     * Shared static state: each context has its own copy-on-write list, so a listener registered
     * for one context never receives another context's results.
     */
    private static final Map<IContext, List<ActivityListener>> BASE_CLASSES = Maps.newConcurrentMap();

    public static void addActivityListener(IContext context, ActivityListener listener) {
        List<ActivityListener> listeners = BASE_CLASSES.get(context);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        // The contains check stops a listener from being registered twice, which would make it
        // receive every result twice.
        if (!listeners.contains(listener))
            listeners.add(listener);
        // A newly created list is not in the map yet, so this put is what registers it; for an
        // existing list it stores the same list again.
        BASE_CLASSES.put(context, listeners);
    }

    public static void removeActivityListener(IContext context, ActivityListener listener) {
        List<ActivityListener> listeners = BASE_CLASSES.get(context);
        if (listeners == null) return;

        listeners.remove(listener);
        // Once the last listener is gone, the whole entry is dropped so the context is no longer
        // kept as a key.
        if (listeners.isEmpty()) {
            removeActivityListener(context);
        } else {
            BASE_CLASSES.put(context, listeners);
        }
    }

    public static void removeActivityListener(IContext context) {
        BASE_CLASSES.remove(context);
    }

    public static void onActivityResult(IContext context, int requestCode, int resultCode,
                                        Intent data) {

        List<ActivityListener> listeners = BASE_CLASSES.get(context);
        if (listeners != null) {
            // Iteration runs over a copy-on-write snapshot, so a listener that removes itself
            // during dispatch does not disturb the loop.
            Stream.of(Collections.synchronizedList(listeners))
                    .forEach(listener ->
                            listener.onActivityResult(requestCode, resultCode, data));
        }

        if (!(context instanceof BaseClassImpl)) return;
        // -1 is Activity.RESULT_OK
        if (resultCode != -1) return;

        BaseClassImpl baseClass = ((BaseClassImpl) context);
        // For example, requestCode 5 with resultCode -1 calls onEditTextResult with the text read
        // from data; any other request code is ignored here.
        switch (requestCode) {

            // text editing request
            case 5:
                baseClass.onEditTextResult(TextEditCompat.getText(data));
                break;

            // image and text editing request
            case 4:
                baseClass.onEditImageTextResult(TextEditCompat.getImages(data),
                        TextEditCompat.getText(data));
                break;

            default:
                break;
        }
    }
}
