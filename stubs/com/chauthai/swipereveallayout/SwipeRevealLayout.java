// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (not served): a row of two children,
// the main one (second) over the menu (first, at the right edge), dragged left to reveal the menu.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private boolean opened;
    private boolean lockDrag;
    private SwipeListener swipeListener;
    // Set by ViewBinderHelper to keep the open state of the bound item.
    SwipeListener helperListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                if (lockDrag || mainView == null) return false;
                // A drag that starts on the revealed menu moves the main view back.
                if (child != mainView) dragHelper.captureChildView(mainView, pointerId);
                return child == mainView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return menuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(getPaddingLeft() - menuWidth(), Math.min(left, getPaddingLeft()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel < -dragHelper.getMinVelocity()
                        || (xvel <= dragHelper.getMinVelocity() && offset() < -menuWidth() / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? menuWidth() : 0), mainView.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (swipeListener != null && menuWidth() > 0) {
                    swipeListener.onSlide(SwipeRevealLayout.this, -offset() / (float) menuWidth());
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state != ViewDragHelper.STATE_IDLE || mainView == null) return;
                if (offset() == 0 && opened) {
                    opened = false;
                    if (helperListener != null) helperListener.onClosed(SwipeRevealLayout.this);
                    if (swipeListener != null) swipeListener.onClosed(SwipeRevealLayout.this);
                } else if (offset() == -menuWidth() && !opened) {
                    opened = true;
                    if (helperListener != null) helperListener.onOpened(SwipeRevealLayout.this);
                    if (swipeListener != null) swipeListener.onOpened(SwipeRevealLayout.this);
                }
            }
        });
    }

    private int menuWidth() {
        return secondaryView == null ? 0 : secondaryView.getWidth();
    }

    private int offset() {
        return mainView.getLeft() - getPaddingLeft();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        secondaryView = getChildAt(0);
        mainView = getChildAt(1);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    // Without animation the state is set quietly (as when a row is rebound); with it, the listeners
    // hear of the change once the main view has settled.
    private void moveTo(boolean open, boolean animation) {
        if (animation && mainView != null && menuWidth() > 0) {
            dragHelper.smoothSlideViewTo(mainView, getPaddingLeft() - (open ? menuWidth() : 0), mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            opened = open;
            requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !lockDrag && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Children that match the parent take the row's final height.
        int innerHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), innerHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (secondaryView != null) {
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top, right, top + secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            int offset = dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE ? offset()
                    : (opened && secondaryView != null ? -secondaryView.getMeasuredWidth() : 0);
            mainView.layout(left + offset, top, left + offset + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
    }
}
