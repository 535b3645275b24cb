/*
 * Every ImageView overload ends in into, directly or through load with a scale type. The many
 * names are aliases for a few option sets: none, a circle crop, center crop plus rounded corners,
 * a bitmap transformation, or a fixed width. The TextView variant and the blocking loadBitmap
 * build their own requests instead.
 */
package com.pingan.baselibs.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pingan.baselibs.AppContext;

/**
 * Image loading on Glide: a url (or a resource id) into an ImageView, plain, circular, with
 * rounded corners (in dp) or with a given transformation.
 */
public class ImageLoader2 {
    /**
     * Created lazily under the class lock by getInstance; the loader holds no other state.
     */
    private static ImageLoader2 instance;

    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    /**
     * A null view makes the call do nothing. With null options the model loads with Glide's
     * defaults.
     */
    private void into(Object model, ImageView view, @Nullable RequestOptions options) {
        if (view == null) {
            return;
        }
        if (options == null) {
            Glide.with(view.getContext()).load(model).into(view);
        } else {
            Glide.with(view.getContext()).load(model).apply(options).into(view);
        }
    }

    private static RequestOptions corners(int cornerDp) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image. The radius is kept at 1 px or more because RoundedCorners rejects a radius of 0.
        // Example: 4 dp at density 2.0 gives (int)(8.5) = 8 px, and 0 dp gives 1 px.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtil.dp2px(cornerDp))));
    }

    public void display(Object model, ImageView view) {
        into(model, view, null);
    }

    public void display(String url, ImageView view, ImageView.ScaleType scaleType) {
        load(url, view, scaleType);
    }

    public void display(String url, ImageView view, int cornerDp) {
        into(url, view, corners(cornerDp));
    }

    public void display(String url, ImageView view, Transformation<Bitmap> transformation) {
        into(url, view, RequestOptions.bitmapTransform(transformation));
    }

    public void displayImage(String url, ImageView view) {
        into(url, view, null);
    }

    public void displayImage(String url, ImageView view, int cornerDp) {
        display(url, view, cornerDp);
    }

    /**
     * A url or a resource id, decoded for the given width in px (the height follows the
     * picture's proportions).
     */
    public void displayImage(Object model, ImageView view, int widthPx) {
        // An Integer resource id works here as well as a url, since into accepts any Object model.
        into(model, view, new RequestOptions().override(widthPx, Target.SIZE_ORIGINAL));
    }

    public void displayAvatar(String url, ImageView view) {
        loadCircle(url, view);
    }

    public void displayCircle(String url, ImageView view) {
        loadCircle(url, view);
    }

    public void load(Object model, ImageView view) {
        into(model, view, null);
    }

    public void load(String url, ImageView view, int cornerDp) {
        display(url, view, cornerDp);
    }

    public void load(String url, ImageView view, ImageView.ScaleType scaleType) {
        if (view != null) {
            // The scale type is set before the request. When no transformation is given, Glide
            // picks its default crop or fit from the view's scale type at the moment into is
            // called.
            view.setScaleType(scaleType);
        }
        into(url, view, null);
    }

    public void load(String url, ImageView view, Transformation<Bitmap> transformation) {
        display(url, view, transformation);
    }

    public void loadAvatar(String url, ImageView view) {
        loadCircle(url, view);
    }

    public void loadCircle(String url, ImageView view) {
        into(url, view, RequestOptions.circleCropTransform());
    }

    public void loadCornerImage(String url, ImageView view, int cornerDp) {
        display(url, view, cornerDp);
    }

    public void loadImage(String url, ImageView view) {
        into(url, view, null);
    }

    public void loadImage(String url, ImageView view, int cornerDp) {
        display(url, view, cornerDp);
    }

    public void loadImage(String url, ImageView view, ImageView.ScaleType scaleType) {
        load(url, view, scaleType);
    }

    public void loadImage(String url, ImageView view, Transformation<Bitmap> transformation) {
        display(url, view, transformation);
    }

    /**
     * Loads the image as the text's left drawable, sizeDp high and wide.
     */
    public void loadImage(String url, final TextView view, int sizeDp) {
        if (view == null) {
            return;
        }
        // Example: sizeDp 20 at density 3.0 gives (int)(60.5) = 60 px. The target asks Glide for a
        // 60 px square, and the bounds are set again below because setCompoundDrawables draws with
        // whatever bounds the drawable already has.
        final int size = DensityUtil.dp2px(sizeDp);
        Glide.with(view.getContext()).load(url).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, size, size);
                view.setCompoundDrawables(resource, null, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide is releasing the drawable, so the view must stop showing it. All four
                // compound drawables are cleared, not only the left one.
                view.setCompoundDrawables(null, null, null, null);
            }
        });
    }

    /**
     * Blocking load of a bitmap; call it off the main thread. Null when the image can't be had.
     */
    public static Bitmap loadBitmap(String url) {
        try {
            // The request uses the application context, so it is bound to no screen, and get()
            // waits for the result. An interruption or a failed load lands in the catch.
            return Glide.with(AppContext.getContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
