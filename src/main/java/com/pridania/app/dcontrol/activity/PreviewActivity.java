package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.common.Constants;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.TouchView.UrlTouchImageView;

/**
 * Pages through the zoomable pictures handed over as KEY_IMAGE_PATHS, starting at "position". A
 * tap on a picture closes the screen.
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.vp_image)
    GalleryViewPager mVpImage;

    private final List<String> mImagePaths = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        List<String> paths = getBundle().getStringArrayList(Constants.Key.KEY_IMAGE_PATHS);
        if (paths != null) {
            mImagePaths.addAll(paths);
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mVpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImagePaths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                UrlTouchImageView imageView = new UrlTouchImageView(PreviewActivity.this, true);
                imageView.setUrl(mImagePaths.get(position));
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mVpImage.setCurrentItem(getBundle().getInt("position", 0));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_preview;
    }
}
