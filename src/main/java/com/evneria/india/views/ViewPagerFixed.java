/*
 * A ViewPager whose two touch entry points catch IllegalArgumentException from the base class.
 * Each prints the exception and reports the event as not handled, so the error does not propagate
 * out of the pager.
 */
package com.evneria.india.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed
        extends ViewPager
{
    public ViewPagerFixed(Context context)
    {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /*
     * Swallows IllegalArgumentException thrown
     * by ViewPager's touch handling
     * */

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Stays false when the base call throws, so the event counts as not consumed.
        boolean ret = false;
        try
        {
            ret = super.onTouchEvent(ev);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // False here means the pager does not intercept, and the touch stays with its children.
        boolean ret = false;
        try
        {
            ret = super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return ret;
    }
}
