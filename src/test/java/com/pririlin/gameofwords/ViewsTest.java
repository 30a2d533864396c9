/*
 * Checks three custom views against an empty Activity built by Robolectric: the MyAdapter grid,
 * MySquareFrame's measuring and SquareButton's layout. Each test builds its view in code rather
 * than from a layout file.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void myAdapterNumbersTwentyCellsWithRedAndGreenBanners() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(new MyAdapter(activity));
        activity.setContentView(recyclerView);
        // Idling lets the grid lay out; asserting 20 children also shows that every adapter
        // position is bound, so the loop below finds a holder for each position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, recyclerView.getChildCount());
        for (int position = 0; position < 20; position++) {
            MyAdapter.MyViewHolder holder = (MyAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            assertEquals(String.valueOf(position + 1), holder.tvText.getText().toString());
            int color = ((ColorDrawable) holder.imgBanner.getBackground()).getColor();
            // Even positions, labelled 1, 3, 5 and so on, are expected to be opaque red and odd
            // ones opaque green; for example, position 0 shows "1" on red.
            assertEquals(position % 2 == 0 ? 0xffff0000 : 0xff00ff00, color);
        }
    }

    @Test
    public void mySquareFrameTakesTheSmallerSideOrTheOnlyGivenOne() {
        MySquareFrame frame = new MySquareFrame(activity);
        // An exact width of 300 against an at-most height of 200 gives the smaller side, 200, for
        // both dimensions; with an unspecified height, the only given side, 300, is used.
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(200, frame.getMeasuredWidth());
        assertEquals(200, frame.getMeasuredHeight());
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, frame.getMeasuredWidth());
        assertEquals(300, frame.getMeasuredHeight());
    }

    @Test
    public void squareButtonIsAsTallAsItIsWide() {
        SquareButton button = new SquareButton(activity);
        button.setLayoutParams(new ViewGroup.LayoutParams(120, 40));
        // Laying the button out at 120 by 40 is expected to set its layout params' height to the
        // width, 120, and its measured height to match.
        button.layout(0, 0, 120, 40);
        assertEquals(120, button.getLayoutParams().height);
        assertEquals(120, button.getMeasuredHeight());
    }
}
