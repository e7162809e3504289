package com.quarotec.lmjhsgxgs.ujhgress;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image view that loads a picture URL with Glide at a given size, with a default image while
 * loading, an error image and an optional transformation.
 */
public class TEREJKXKKBE extends AppCompatImageView {
    private int defaultImageResource;
    private int errorImageResource;
    private Transformation<Bitmap> transformation;

    public TEREJKXKKBE(Context context) {
        super(context);
    }

    public TEREJKXKKBE(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TEREJKXKKBE(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultImageResource(int resId) {
        defaultImageResource = resId;
    }

    public void setErrorImageResource(int resId) {
        errorImageResource = resId;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public void setTransformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
    }

    public void setImageResource1(String url, float size) {
        RequestOptions options = new RequestOptions().override((int) size)
                .placeholder(defaultImageResource).error(errorImageResource);
        if (transformation != null) {
            options = options.transform(transformation);
        }
        Glide.with(this).load(url).apply(options).into(this);
    }
}
