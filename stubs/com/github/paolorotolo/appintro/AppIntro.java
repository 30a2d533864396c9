// Stand-in for the intro library's activity (com.github.paolorotolo.appintro), which is not served
// for androidx: shows the added slides one at a time above a bar with Skip, Next and, on the last
// slide, Done. Written for this app; see README.md.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends FragmentActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private boolean vibrate;
    private int vibrateIntensity;
    private FrameLayout container;
    private View separator;
    private LinearLayout bar;
    private Button nextButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        separator = new View(this);
        root.addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        bar = new LinearLayout(this);
        addButton("Skip", v -> onSkipPressed(slides.get(current)));
        nextButton = addButton("Next", v -> showSlide(current + 1));
        doneButton = addButton("Done", v -> onDonePressed(slides.get(current)));
        root.addView(bar);
        setContentView(root);
    }

    private Button addButton(String text, View.OnClickListener action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (vibrate) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(vibrateIntensity);
            }
            action.onClick(v);
        });
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (current < 0 && !slides.isEmpty()) {
            showSlide(0);
        }
    }

    /**
     * Slides change only through the buttons in this stub, whereas the library's AppIntro also
     * lets the user swipe between slides and shows a page indicator.
     */
    private void showSlide(int index) {
        Fragment old = current < 0 ? null : slides.get(current);
        current = index;
        getSupportFragmentManager().beginTransaction().replace(container.getId(), slides.get(index)).commitNow();
        boolean last = index == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        if (old != null) {
            onSlideChanged(old, slides.get(index));
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setVibrateIntensity(int intensity) {
        vibrateIntensity = intensity;
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
