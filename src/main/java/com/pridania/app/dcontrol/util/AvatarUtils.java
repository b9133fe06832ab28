package com.pridania.app.dcontrol.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pridania.app.dcontrol.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Loads avatars into image views, cut to a circle.
 */
public final class AvatarUtils {

    private static final Transformation CIRCLE = new CircleTransformation();

    private AvatarUtils() {
    }

    /**
     * Loads the picture at url (a web address or a local path) as a circle. An empty url, or a
     * picture that fails to load, shows the default avatar; an empty url also cancels a load still
     * running for the view, since list rows are reused.
     */
    public static void setCircleAvatar(@Nullable String url, @NonNull ImageView imageView) {
        Picasso picasso = Picasso.with(imageView.getContext());
        if (TextUtils.isEmpty(url)) {
            picasso.cancelRequest(imageView);
            imageView.setImageResource(R.drawable.ic_default_avatar);
            return;
        }
        picasso.load(url).transform(CIRCLE).placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar).into(imageView);
    }

    /**
     * The largest centred circle of the picture.
     */
    private static class CircleTransformation implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            if (squared != source) {
                source.recycle();
            }
            Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
            Bitmap result = Bitmap.createBitmap(size, size, config);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            squared.recycle();
            return result;
        }

        @Override
        public String key() {
            return "circle";
        }
    }
}
