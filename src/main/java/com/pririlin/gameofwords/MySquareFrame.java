/*
 * A FrameLayout that always measures itself as a square. onMeasure reads the sizes offered by the
 * parent and picks one side length. When both offered sizes are zero, it lets the frame measure
 * normally and then shrinks the result to its smaller side. Otherwise it forces both dimensions to
 * the chosen size with EXACTLY specs, so the children are measured inside a square.
 */
package com.pririlin.gameofwords;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MySquareFrame extends FrameLayout {

    public MySquareFrame(Context context) {
        super(context);
    }

    public MySquareFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySquareFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySquareFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // With no size offered in either direction, the frame measures its children first and then
        // squares the result, for example 120x80 becomes 80x80.
        if (width == 0 && height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
        else {
            int size;
            // When only one side is given, that side is used, for example width 0 and height 400
            // gives 400. When both are given, the smaller one wins, for example 300x500 gives 300.
            if ((width == 0) || (height == 0)) {
                size = Math.max(width, height);
            }
            else {
                size = Math.min(width, height);
            }
            int squareMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
            // The same EXACTLY spec for both axes makes the frame and its children measure as size
            // x size.
            super.onMeasure(squareMeasureSpec, squareMeasureSpec);
        }
    }
}
