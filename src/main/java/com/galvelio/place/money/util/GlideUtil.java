/*
 * Loads images from URLs into ImageViews through Glide, either plainly or with a placeholder that
 * shows while loading and on failure. The rounded variant first centre-crops to the view, then
 * hands the fitted bitmap to the nested RoundCorners transformation, which redraws it through a
 * clamped bitmap shader inside a rounded rectangle.
 */
package com.galvelio.place.money.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loads through Glide. The placeholder shows while loading and stays when a load fails.
 */
public class GlideUtil {

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Crops the image to the view and rounds its corners by radius dp.
     */
    public static void loadImageCircle(Context context, ImageView imageView, String url, int placeholder, float radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new RoundCorners(context, radius))
                .into(imageView);
    }

    public static void loadLargeImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    private static class RoundCorners extends BitmapTransformation {
        private final float radiusPx;

        RoundCorners(Context context, float radiusDp) {
            super(context);
            // The radius arrives in dp and is turned into pixels once here: radius 4 at density 3
            // gives 12px.
            radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // A pooled bitmap of the same size and config is reused when Glide has one; otherwise
            // a new one is allocated.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The drawn rectangle matches the bitmap's size, so the shader maps source pixels one
            // to one and CLAMP only matters at the edges.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radiusPx, radiusPx, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id carries the pixel radius, so Glide's cache keeps results of different radii
            // apart.
            return "GlideUtil.RoundCorners(" + radiusPx + ")";
        }
    }
}
