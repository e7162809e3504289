package com.galvolin.lkjhhg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rolling number: setNumberString(from, to) counts from one value to the other over the duration,
 * showing the postfix after the number, then calls the end listener. The count starts on the next
 * main-loop turn, so setters called right after setNumberString still apply. Decimals follow
 * setScaleNumber, else the number of decimals in the given strings. Text set from outside ends a
 * pending or running count without its end listener, so that text stays.
 */
public class TEREJKXKKBA extends AppCompatTextView {
    public interface OnEndLisenter {
        void onEnd();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 1000;
    private String postfixString = "";
    private int scaleNumber = -1;
    private OnEndLisenter onEndLisenter;
    private ValueAnimator animator;
    private BigDecimal from;
    private BigDecimal to;
    private final Runnable startTask = this::start;
    private boolean counting;

    public TEREJKXKKBA(Context context) {
        super(context);
    }

    public TEREJKXKKBA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TEREJKXKKBA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPostfixString() {
        return postfixString;
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString == null ? "" : postfixString;
    }

    public void setScaleNumber(int scaleNumber) {
        this.scaleNumber = scaleNumber;
    }

    public void setOnEndLisenter(OnEndLisenter onEndLisenter) {
        this.onEndLisenter = onEndLisenter;
    }

    public void setNumberString(String from, String to) {
        this.from = new BigDecimal(from.trim());
        this.to = new BigDecimal(to.trim());
        handler.removeCallbacks(startTask);
        handler.post(startTask);
    }

    private void start() {
        if (animator != null) animator.cancel();
        final int scale = scaleNumber >= 0 ? scaleNumber : Math.max(Math.max(from.scale(), to.scale()), 0);
        final BigDecimal range = to.subtract(from);
        show(format(from, scale));
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> show(
                format(from.add(range.multiply(BigDecimal.valueOf(a.getAnimatedFraction()))), scale)));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                show(format(to, scale));
                if (onEndLisenter != null) onEndLisenter.onEnd();
            }
        });
        animator.start();
    }

    private void show(String text) {
        counting = true;
        setText(text);
        counting = false;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // handler is null while the super constructor sets the text from the attributes.
        if (!counting && handler != null) {
            handler.removeCallbacks(startTask);
            if (animator != null) animator.cancel();
        }
        super.setText(text, type);
    }

    private String format(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + postfixString;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(startTask);
        if (animator != null) animator.cancel();
    }
}
