/*
 * A LinearLayout that makes its height equal to its laid-out width whenever it is laid out. It
 * changes its own layout params and lays out its children in a width-by-width box.
 */
package com.pririlin.gameofwords;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SquareButton extends LinearLayout {

    public SquareButton(Context context, AttributeSet attribute){
        super(context, attribute);
    }

    public SquareButton(Context context){
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // If the view is laid out with left 10 and right 110, the width is 100, so the height is
        // set to 100 and children are laid out down to top + 100.
        int width = right - left;
        // The view must already have layout params from a parent, or params is null and the next
        // line throws.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = width;
        // setLayoutParams requests another layout pass, so the stored height takes effect on the
        // next layout.
        setLayoutParams(params);
        setMeasuredDimension(width ,width);
        super.onLayout(changed, left, top, right, top + width);
    }
}
