package com.zenmedor.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The native ad container. While its children are not clickable it takes every touch away from
 * them.
 */
public class ZenmedorRelativeLayout extends RelativeLayout {
    private boolean childClickable = true;

    public ZenmedorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childClickable;
    }
}
