/*
 * Shows a remote image inline in text, scaled to the TextView's text size. Until Glide delivers
 * the image, the span draws the drawable given at construction. When the image arrives,
 * getDrawable sets its bounds, swaps it into the ImageSpan fields by reflection and resets the
 * TextView's text, so getSize and draw run again with the new drawable. getSize shapes the line
 * metrics around the drawable, and draw places it by the span's vertical alignment.
 */
package cn.valtaren.tim_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.reflect.Field;

/**
 * 从网络加载图片并按文字大小缩放的 ImageSpan
 */

public class UrlImageSpan extends ImageSpan {

    public static final int DEFAULT_ALIGNMENT = 2;

    private String imageUrl;

    private TextView textView;

    private boolean loaded;

    private int imageWidth = 0;

    private int imageHeight = 0;

    public UrlImageSpan(Context context, String imageUrl, TextView textView) {
        // The color resource is loaded as the drawable shown until the image arrives.
        super(context, android.R.color.background_light, DEFAULT_ALIGNMENT);
        this.imageUrl = imageUrl;
        this.textView = textView;
    }


    /**
     * Width and height given here override the image's intrinsic size; zero means the intrinsic
     * value is used.
     */
    public UrlImageSpan(Context context, String imageUrl, TextView textView, int w, int h) {
        super(context, android.R.color.background_light, DEFAULT_ALIGNMENT);
        this.imageUrl = imageUrl;
        this.textView = textView;
        this.imageWidth = w;
        this.imageHeight = h;
    }

    /**
     * The drawable-only constructors leave imageUrl null, so getDrawable never loads anything for
     * them.
     */
    public UrlImageSpan(Drawable d) {
        super(d, DEFAULT_ALIGNMENT);
    }

    public UrlImageSpan(Context context, Drawable d) {
        super(d, DEFAULT_ALIGNMENT);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Bottom alignment puts the drawable's bottom at the line bottom, and baseline alignment
        // lifts it by the descent. Center alignment centers it on the text: with y 100, ascent
        // -30, descent 10 and a drawable bottom of 40, the text center is 90 and transY is 70.
        int transY = bottom - b.getBounds().bottom; // align with bottom(default)

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;   // align with baseline
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // Every call before loading finishes starts a new Glide request, and both draw and getSize
        // call this, so several requests may run before the first result lands. textView must be
        // non-null whenever imageUrl is set.
        if (!loaded && !TextUtils.isEmpty(imageUrl)) {
            //如果图片未加载并且imageUrl不为空
            Glide.with(textView.getContext()).load(imageUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource != null) {
                        // 未指定宽高时使用图片原始宽高，再按文字大小等比缩放
                        if (imageWidth == 0) {
                            imageWidth = resource.getIntrinsicWidth();
                        }
                        if (imageHeight == 0) {
                            imageHeight = resource.getIntrinsicHeight();
                        }
                        // The scale fits the image height to the text size: a 120 by 60 image with
                        // text size 30 gives scale 0.5 and bounds 60 by 30. A zero height keeps
                        // the scale at 1.
                        float scale = imageHeight == 0 ? 1 : textView.getTextSize() / imageHeight;
                        int width = (int) (imageWidth * scale);
                        int height = (int) (imageHeight * scale);
                        resource.setBounds(0, 0, width, height);
                        try {
                            // ImageSpan keeps its drawable in mDrawable and DynamicDrawableSpan
                            // caches it in mDrawableRef; clearing the cache keeps the superclass
                            // from reusing the old drawable.
                            Field mDrawableField = ImageSpan.class.getDeclaredField("mDrawable");
                            mDrawableField.setAccessible(true);//设置此属性可以解除java的权限检查
                            mDrawableField.set(UrlImageSpan.this, resource);
                            Field mDrawableRefField = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                            mDrawableRefField.setAccessible(true);
                            mDrawableRefField.set(UrlImageSpan.this, null);
                            // loaded is set only after both fields were replaced; if reflection
                            // fails, the next getDrawable call tries again.
                            loaded = true;//只设置一次
                            // Setting the same text forces a new layout, so getSize and draw see
                            // the new bounds.
                            textView.setText(textView.getText());//图片加载完成后重新设置文本以刷新显示
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        //返回当前的图片
        return super.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The line metrics are reshaped so the drawable is centered a quarter font height above
        // the baseline. With font height 40 and drawable height 30, ascent becomes -25 and descent
        // 5, which spans exactly the drawable.
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int fontQuarter = fontHeight / 4;
            int drHalf = drHeight / 2;

            fm.ascent = -(drHalf + fontQuarter);
            fm.descent = drHalf - fontQuarter;
            fm.bottom = fm.descent;
            fm.top = fm.ascent;
        }

        // The span's width is the drawable's right edge; the bounds set in this class start at x
        // 0, so that edge equals the width.
        return rect.right;
    }
}
