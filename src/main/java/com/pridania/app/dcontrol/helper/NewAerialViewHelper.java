/*
 * Loads the aerial picture for a house label and shows it in an ImageMarkerView with one marker
 * per aerial detail. getHousesAerialView requests the aerial data. Its result gets the label's
 * houses type and goes to showAerialView, which asks for storage-write permission and downloads
 * the picture only when that is granted. The downloaded bytes are decoded into the background
 * bitmap, and each detail's icon view is drawn off-screen into a marker bitmap. mSubscription is
 * shared by the request and the download, and each new step unsubscribes the previous one, so a
 * newer call cancels an older one. Failures show on the LoadPromptView and clear the marker view.
 */
package com.pridania.app.dcontrol.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.util.DownloadUtils;
import com.pridania.app.dcontrol.widget.ImageMarkerView;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.entity.ImageMarker;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;

import rx.Observer;
import rx.Subscription;

public class NewAerialViewHelper {

    /**
     * Lets a caller build its own marker view for each detail; without it the default text marker
     * layout is used.
     */
    public interface OnCreateMarkerViewListener {
        View getMarkerIconView(ViewGroup decorView, HousesAerialView.AerialView detail);
    }

    private final ImageMarkerView mSurfaceView;
    private final LoadPromptView mLoadPromptView;
    /**
     * Holds whichever of the data request or the picture download is currently pending; each step
     * replaces it so only one runs at a time.
     */
    private Subscription mSubscription;
    private IContext mIContext;
    @Nullable
    private OnCreateMarkerViewListener mCreateMarkerListener;

    public NewAerialViewHelper(@NonNull IContext iContext, @NonNull ImageMarkerView imageMarkerView, LoadPromptView loadPromptView) {
        this(iContext, imageMarkerView, loadPromptView, null);
    }

    public NewAerialViewHelper(IContext iContext, ImageMarkerView imageMarkerView, LoadPromptView loadPromptView, @Nullable OnCreateMarkerViewListener listener) {
        this.mIContext = iContext;
        this.mSurfaceView = imageMarkerView;
        this.mLoadPromptView = loadPromptView;
        this.mCreateMarkerListener = listener;
        // Moves the prompt's content down by the action bar's default height, keeping the start,
        // end and bottom paddings unchanged.
        int top = IAppHelper.getDimensionPixelSize(R.dimen.abc_action_bar_default_height);
        loadPromptView.setPadding(loadPromptView.getPaddingStart(), top, loadPromptView.getPaddingEnd(), loadPromptView.getPaddingBottom());
    }

    public void getHousesAerialView(HouseLabel houseLabel) {
        // Cancels an earlier request or download so that a slower, older result cannot replace the
        // picture for the label asked for now.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = HttpMethods.getHousesAerialView(mIContext, houseLabel.getId(), new Observer<HousesAerialView>() {

            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                mLoadPromptView.setError(e, true);
                mSurfaceView.clearAll();
            }

            @Override
            public void onNext(HousesAerialView housesAerialView) {
                // The label's houses type is copied onto the response because marker creation
                // later reads it from there to choose the parking background.
                housesAerialView.setHousesType(houseLabel.getHousesType());
                showAerialView(housesAerialView);
            }
        });
    }

    private void showAerialView(HousesAerialView houseDetail) {
        // Permission is requested on every load; if it is refused, only a prompt text is shown and
        // nothing is downloaded.
        RxPermissions.getInstance(mIContext.getContext()).requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(permission -> {
                    if (!permission.granted) {
                        mIContext.showText(R.string.prompt_no_permission);
                    } else {
                        download(houseDetail);
                    }
                });
    }

    private void download(HousesAerialView houseDetail) {
        // At this point the subscription is the finished data request; it is swapped for the
        // download so a new getHousesAerialView call can cancel the download.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        DownloadUtils downloadUtils = new DownloadUtils(null);
        mSubscription = downloadUtils.download(houseDetail.getPicture(), new Callback<byte[]>() {

            @Override
            public void onError(Throwable e) {
                mLoadPromptView.setError(e, true);
                mSurfaceView.clearAll();
            }

            @Override
            public void onNext(byte[] bytes) {
                // Null bytes count as no picture: the prompt switches to mode 2 and old markers
                // are removed.
                if (bytes == null) {
                    mLoadPromptView.setMode(2);
                    mSurfaceView.clearAll();
                } else {
                    mLoadPromptView.setSuccess();
                    mSurfaceView.setBitmapAndMarkers(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), getEstateMarkers(houseDetail.getAerialViewDetails(), houseDetail.getHousesType()));
                }
            }
        });
    }

    private List<ImageMarker> getEstateMarkers(List<HousesAerialView.AerialView> details, HousesType housesType) {
        // Each detail becomes one marker: its latitude and longitude narrowed to float, its icon
        // view rendered to a bitmap (null if rendering fails), and the detail itself attached.
        return Stream.of(details)
                .map(detail -> new ImageMarker((float) detail.getLatitude(), (float) detail.getLongitude(), fromView(getMarkerIconView(detail, housesType)), detail))
                .collect(Collectors.toList());
    }

    private View getMarkerIconView(HousesAerialView.AerialView detail, HousesType housesType) {
        // The decor view is used only as the parent for layout parameters; inflating with
        // attachToRoot false does not add the marker to the window.
        ViewGroup decorView = (ViewGroup) mIContext.getActivity().getWindow().getDecorView();
        if (mCreateMarkerListener == null) {
            TextView tvMarker = (TextView) LayoutInflater.from(mIContext.getContext()).inflate(R.layout.layout_marker_icon, decorView, false);
            tvMarker.setText(String.valueOf(detail.getDetailDescribe()));
            // Parking houses get their own marker background; every other type shares the default
            // one.
            tvMarker.setBackgroundResource(housesType == HousesType.Parking ? R.drawable.ic_marker_background_parking : R.drawable.ic_marker_background);
            return tvMarker;
        }
        return mCreateMarkerListener.getMarkerIconView(decorView, detail);
    }

    /**
     * Wraps the view in a fresh FrameLayout so it can be measured and drawn detached from any
     * window; any throw, for example when the view already has a parent, gives a null bitmap.
     */
    private static Bitmap fromView(View view) {
        try {
            FrameLayout frameLayout = new FrameLayout(view.getContext());
            frameLayout.addView(view);
            frameLayout.setDrawingCacheEnabled(true);
            return toBitmap(frameLayout);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Measures with UNSPECIFIED so the view takes its natural size, lays it out at the origin,
     * then copies the drawing cache into a separate ARGB_8888 bitmap; returns null if the cache is
     * null or anything throws.
     */
    private static Bitmap toBitmap(View view) {
        Bitmap bitmap = null;
        try {
            disableTextViewScrolling(view);
            // Drops any earlier cache so getDrawingCache builds a new one from the layout made
            // below.
            view.destroyDrawingCache();
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache != null) {
                bitmap = drawingCache.copy(Bitmap.Config.ARGB_8888, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Walks view groups depth first and turns off horizontal scrolling on every TextView found, so
     * text is measured without horizontal scrolling.
     */
    private static void disableTextViewScrolling(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);

                disableTextViewScrolling(child);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setHorizontallyScrolling(false);
        }
    }
}
