/*
 * Shows a titled grid of picture paths and, when the row is editable and enabled, lets the user
 * add pictures from the gallery and remove them. Every change to the path list, the editable flag,
 * the limit or the enabled state goes through refresh, which rebuilds each cell from the list.
 * Picking runs through the screen's ContextExtend: the view registers an activity-result listener
 * on it, starts the picker with its own request code, and appends the returned file before calling
 * OnFileCallback. The listener is registered on attach or on the first pick and dropped on detach.
 */
package com.pridania.app.dcontrol.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.impl.ContextExtend;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.izhuo.app.library.util.IFileUtils;

/**
 * A titled grid of picture thumbnails. Each picture is a path: a web address, or a local file
 * path while its upload is pending. When editable (and enabled) the grid ends with an "add" cell
 * while fewer than the limit are shown, and every picture has a remove badge. The add cell picks a
 * picture from the gallery through the screen's activity results (the screen must be a
 * ContextExtend); the picked file is shown at once and handed to the OnFileCallback, which
 * usually uploads it and swaps the path for the address with replacePicturePath.
 * <p>
 * Attributes (styleable PicturesView): picturesTitle, picturesEditable, picturesLimit,
 * picturesColumnCount.
 */
public class PicturesView extends LinearLayout {

    private static final int DEFAULT_LIMIT = 9;
    private static final int DEFAULT_COLUMN_COUNT = 4;

    /** Each view picks with its own request code, so several on one screen keep apart. */
    private static final int REQUEST_CODE_BASE = 0x4000;
    /**
     * Shared by all instances. It is only read and advanced inside the synchronized block in the
     * constructor.
     */
    private static int sNextRequestOffset;

    private final TextView mTvTitle;
    private final PictureGrid mGrid;
    private final List<String> mPicturePaths = new ArrayList<>();
    private final int mRequestCode;
    private boolean mEditable;
    private int mLimit;
    @Nullable
    private OnFileCallback mFileCallback;
    @Nullable
    private OnFileRemoveCallback mFileRemoveCallback;
    @Nullable
    private ContextExtend mRegisteredContext;

    /**
     * Ignores results meant for other request codes, cancelled picks and results without an
     * Intent.
     */
    private final ActivityListener mActivityListener = (requestCode, resultCode, data) -> {
        if (requestCode != getRequestCode() || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        onPicturePicked(data.getData());
    };

    public PicturesView(Context context) {
        this(context, null);
    }

    public PicturesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicturesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The class lock keeps two views built at once from taking the same offset. The mask makes
        // the offset cycle 0 to 4095, so codes run 0x4000 to 0x4FFF and the 4097th view built
        // reuses the first code.
        synchronized (PicturesView.class) {
            mRequestCode = REQUEST_CODE_BASE + sNextRequestOffset;
            sNextRequestOffset = (sNextRequestOffset + 1) & 0xFFF;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PicturesView, defStyleAttr, 0);
        CharSequence title = array.getText(R.styleable.PicturesView_picturesTitle);
        mEditable = array.getBoolean(R.styleable.PicturesView_picturesEditable, false);
        // Not clamped: a limit of 0 or below means the add cell never shows.
        mLimit = array.getInt(R.styleable.PicturesView_picturesLimit, DEFAULT_LIMIT);
        int columnCount = array.getInt(R.styleable.PicturesView_picturesColumnCount, DEFAULT_COLUMN_COUNT);
        array.recycle();

        mTvTitle = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.bottomMargin = dp(8);
        addView(mTvTitle, titleParams);
        setTitle(title);

        // Clamped to at least 1 so that the grid never divides by zero columns.
        mGrid = new PictureGrid(context, Math.max(1, columnCount), dp(8));
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // At this point the list is empty, so the grid holds at most the add cell and is hidden
        // when not editable.
        refresh();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int getRequestCode() {
        return mRequestCode;
    }

    /**
     * The title over the grid; an empty one hides it.
     */
    public void setTitle(@Nullable CharSequence title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        refresh();
    }

    /**
     * The most pictures that can be added.
     */
    public void setLimit(int limit) {
        mLimit = limit;
        refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // mGrid is null until the constructor has built it, so an earlier call only sets the
        // enabled state.
        if (mGrid != null) {
            refresh();
        }
    }

    /**
     * Null and empty paths are skipped. The limit is not applied here: every path is shown, and
     * the add cell just stays away once the count reaches the limit.
     */
    public void setPicturePaths(@Nullable List<String> paths) {
        mPicturePaths.clear();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    mPicturePaths.add(path);
                }
            }
        }
        refresh();
    }

    /**
     * Shows the one picture, or none for an empty path.
     */
    public void setPicturePaths(@Nullable String path) {
        setPicturePaths(TextUtils.isEmpty(path) ? null : Collections.singletonList(path));
    }

    /**
     * A copy of the shown paths, in order.
     */
    public List<String> getPicturePaths() {
        // A copy, so callers cannot change the shown list without a refresh.
        return new ArrayList<>(mPicturePaths);
    }

    /**
     * Puts newPath where oldPath is shown (for example an uploaded file's address for its local
     * path); nothing happens when oldPath is not shown.
     */
    public void replacePicturePath(String oldPath, String newPath) {
        // indexOf matches by equals and finds the first match, so with duplicate paths only the
        // first is replaced.
        int index = mPicturePaths.indexOf(oldPath);
        if (index < 0) {
            return;
        }
        mPicturePaths.set(index, newPath);
        refresh();
    }

    public void setOnFileCallback(@Nullable OnFileCallback callback) {
        mFileCallback = callback;
    }

    public void setOnFileRemoveCallback(@Nullable OnFileRemoveCallback callback) {
        mFileRemoveCallback = callback;
    }

    private boolean canEdit() {
        return mEditable && isEnabled();
    }

    /**
     * Rebuilds every cell, so positions captured by remove badges always match the list. Example:
     * limit 9 with 9 paths gives nine cells and no add cell; with 8 paths an editable, enabled
     * view gets a ninth add cell. The grid is hidden when it ends up empty.
     */
    private void refresh() {
        mGrid.removeAllViews();
        for (int i = 0; i < mPicturePaths.size(); i++) {
            mGrid.addView(createPictureCell(mPicturePaths.get(i), i));
        }
        if (canEdit() && mPicturePaths.size() < mLimit) {
            mGrid.addView(createAddCell());
        }
        mGrid.setVisibility(mGrid.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private View createPictureCell(String path, int position) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        load(path, image);
        if (canEdit()) {
            ImageView remove = new ImageView(getContext());
            remove.setImageResource(android.R.drawable.ic_delete);
            // The position is fixed when the cell is built. This stays correct because every
            // change to the list is followed by a refresh.
            remove.setOnClickListener(v -> removePicture(position));
            cell.addView(remove, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        }
        return cell;
    }

    private View createAddCell() {
        ImageView add = new ImageView(getContext());
        add.setScaleType(ImageView.ScaleType.CENTER);
        add.setImageResource(android.R.drawable.ic_input_add);
        add.setBackgroundColor(0xFFEEEEEE);
        add.setOnClickListener(v -> pickPicture());
        return add;
    }

    private void load(String path, ImageView image) {
        Picasso picasso = Picasso.with(getContext());
        // Paths added by onPicturePicked are absolute and start with "/", so they load as files.
        // Any other path is passed to Picasso as an address. fit() waits for the cell to be
        // measured before resizing.
        if (path.startsWith("/")) {
            picasso.load(new File(path)).fit().centerCrop().into(image);
        } else {
            picasso.load(path).fit().centerCrop().into(image);
        }
    }

    private void removePicture(int position) {
        // Guards against a position that no longer exists in the list.
        if (position < 0 || position >= mPicturePaths.size()) {
            return;
        }
        String path = mPicturePaths.remove(position);
        // The cells are rebuilt before the callback, which gets the removed path and the position
        // it had.
        refresh();
        if (mFileRemoveCallback != null) {
            mFileRemoveCallback.onFileRemove(path, position);
        }
    }

    private void pickPicture() {
        // Without a ContextExtend in the context chain there is no way to get the result back, so
        // the add cell does nothing.
        ContextExtend context = findContextExtend(getContext());
        if (context == null) {
            return;
        }
        // Makes sure the listener is in place even if the view could not register when it was
        // attached.
        register(context);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        context.startActivityForResult(intent, getRequestCode());
    }

    private void onPicturePicked(@Nullable Uri uri) {
        // The state is checked again because it may have changed while the picker was open, for
        // example the view was disabled or filled by setPicturePaths.
        if (uri == null || !canEdit() || mPicturePaths.size() >= mLimit) {
            return;
        }
        // A file URI already carries the path. Other URIs are resolved by IFileUtils, and an empty
        // result drops the pick.
        String path = "file".equals(uri.getScheme()) ? uri.getPath()
                : IFileUtils.GetPathFromUri4kitkat.getPath(getContext(), uri);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // The absolute path is stored, so load treats it as a local file until replacePicturePath
        // swaps it for an address.
        mPicturePaths.add(file.getAbsolutePath());
        refresh();
        if (mFileCallback != null) {
            mFileCallback.onFile(file);
        }
    }

    private void register(ContextExtend context) {
        // Registering the same context again is skipped so the listener is not added twice. A
        // different context first loses the listener.
        if (mRegisteredContext == context) {
            return;
        }
        unregister();
        mRegisteredContext = context;
        context.addActivityListener(mActivityListener);
    }

    private void unregister() {
        if (mRegisteredContext != null) {
            mRegisteredContext.removeActivityListener(mActivityListener);
            mRegisteredContext = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ContextExtend context = findContextExtend(getContext());
        if (context != null) {
            register(context);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before detaching so the screen stops calling back into a view that is no
        // longer shown.
        unregister();
        super.onDetachedFromWindow();
    }

    @Nullable
    private static ContextExtend findContextExtend(Context context) {
        while (context != null) {
            if (context instanceof ContextExtend) {
                return (ContextExtend) context;
            }
            // Unlike a plain instanceof walk, this also tests a context that is not a
            // ContextWrapper before stopping.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /**
     * A picture the user picked, as a local file.
     */
    public interface OnFileCallback {

        void onFile(@Nullable File file);
    }

    /**
     * A picture the user removed: its path and the position it had.
     */
    public interface OnFileRemoveCallback {

        void onFileRemove(String path, int position);
    }

    /**
     * Square cells in rows of columnCount, spacing apart.
     */
    private static class PictureGrid extends ViewGroup {

        private final int mColumnCount;
        private final int mSpacing;

        PictureGrid(Context context, int columnCount, int spacing) {
            super(context);
            mColumnCount = columnCount;
            mSpacing = spacing;
        }

        private int getCellSize(int width) {
            // Example: width 1000, no padding, spacing 24 and 4 columns give 1000 - 72 = 928, so
            // each cell is 232. Widths too small for the spacing give 0.
            int content = width - getPaddingLeft() - getPaddingRight() - mSpacing * (mColumnCount - 1);
            return Math.max(0, content / mColumnCount);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width is the spec's size whatever its mode, and all children are measured square
            // at the cell size.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int cell = getCellSize(width);
            int count = getChildCount();
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            // Rounds up. For example, 5 cells in 4 columns take (5 + 3) / 4 = 2 rows, so the
            // height is 2 * 232 + 24 = 488 plus padding.
            int rows = (count + mColumnCount - 1) / mColumnCount;
            int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing);
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int cell = getCellSize(r - l);
            for (int i = 0; i < getChildCount(); i++) {
                // Cells fill rows left to right. With 4 columns and cell 232, index 5 is column 1,
                // row 1, so its left is the left padding plus 256.
                int column = i % mColumnCount;
                int row = i / mColumnCount;
                int left = getPaddingLeft() + column * (cell + mSpacing);
                int top = getPaddingTop() + row * (cell + mSpacing);
                getChildAt(i).layout(left, top, left + cell, top + cell);
            }
        }
    }
}
