// Stand-in for com.github.florent37.glidepalette.GlidePalette (GlidePalette library): a Glide
// request listener that, once the image has loaded, takes one swatch of its palette and paints
// the given view's background with it. It never consumes the result, so Glide still shows the
// image.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlidePalette implements RequestListener<Drawable> {
    private int profile;
    private View background;

    private GlidePalette() {
    }

    /** url names the image being loaded; the palette is taken from the loaded image itself. */
    public static GlidePalette with(String url) {
        return new GlidePalette();
    }

    /** 0 vibrant, 1 vibrant dark, 2 vibrant light, 3 muted, 4 muted dark, 5 muted light. */
    public GlidePalette use(int paletteProfile) {
        profile = paletteProfile;
        return this;
    }

    public GlidePalette intoBackground(View view) {
        background = view;
        return this;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        Bitmap bitmap = toBitmap(resource);
        if (bitmap != null && background != null) {
            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    Palette.Swatch swatch = palette == null ? null : swatch(palette);
                    if (swatch != null) background.setBackgroundColor(swatch.getRgb());
                }
            });
        }
        return false;
    }

    private Palette.Swatch swatch(Palette palette) {
        switch (profile) {
            case 0:
                return palette.getVibrantSwatch();
            case 1:
                return palette.getDarkVibrantSwatch();
            case 2:
                return palette.getLightVibrantSwatch();
            case 3:
                return palette.getMutedSwatch();
            case 4:
                return palette.getDarkMutedSwatch();
            case 5:
                return palette.getLightMutedSwatch();
            default:
                return null;
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
