/*
 * Shows a six-page onboarding slider and closes itself when the user skips or finishes. onCreate
 * builds the pages one after another, each from a title string, a description string, a drawable
 * looked up by name and a shared background color, and adds them in the order they appear. It then
 * sets the colors of the bottom bar and separator and turns on vibration. The skip and done
 * callbacks let the base class run first and then call finish(), so both end the activity the same
 * way.
 */
package com.pririlin.gameofwords;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

public class IntroActivity extends AppIntro {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The base class must be created before addSlide or the bar and vibration setters are called,
    // because they act on the pager it builds.
    super.onCreate(savedInstanceState);

    // Each page follows the same recipe: white title and description text, the image named
    // "introactivityN" where N matches the string index, and the common background color.
    SliderPage slides = new SliderPage();
    slides.setTitle(getApplicationContext().getString(R.string.introtitle1));
    slides.setDescription(
      getApplicationContext().getString(R.string.introdescription1)
    );
    slides.setTitleColor(Color.WHITE);
    slides.setDescColor(Color.WHITE);
    // getIdentifier looks up the drawable by name at runtime and returns 0 if no drawable has that
    // name, so renaming one of the introactivity images breaks this lookup without a compile
    // error.
    slides.setImageDrawable(
      getResources()
        .getIdentifier("introactivity1", "drawable", getPackageName())
    );
    slides.setBgColor(
      getApplicationContext()
        .getResources()
        .getColor(R.color.introbackgroundcolor)
    );
    // Pages are shown in the order they are added, so moving an addSlide call reorders the intro.
    addSlide(AppIntroFragment.newInstance(slides));

    SliderPage slides1 = new SliderPage();
    slides1.setTitle(getApplicationContext().getString(R.string.introtitle2));
    slides1.setDescription(
      getApplicationContext().getString(R.string.introdescription2)
    );
    slides1.setTitleColor(Color.WHITE);
    slides1.setDescColor(Color.WHITE);
    slides1.setImageDrawable(
      getResources()
        .getIdentifier("introactivity2", "drawable", getPackageName())
    );
    slides1.setBgColor(
      getApplicationContext()
        .getResources()
        .getColor(R.color.introbackgroundcolor)
    );
    addSlide(AppIntroFragment.newInstance(slides1));

    SliderPage slides2 = new SliderPage();
    slides2.setTitle(getApplicationContext().getString(R.string.introtitle3));
    slides2.setDescription(
      getApplicationContext().getString(R.string.introdescription3)
    );
    slides2.setTitleColor(Color.WHITE);
    slides2.setDescColor(Color.WHITE);
    slides2.setImageDrawable(
      getResources()
        .getIdentifier("introactivity3", "drawable", getPackageName())
    );
    slides2.setBgColor(
      getApplicationContext()
        .getResources()
        .getColor(R.color.introbackgroundcolor)
    );
    addSlide(AppIntroFragment.newInstance(slides2));

    SliderPage slides3 = new SliderPage();
    slides3.setTitle(getApplicationContext().getString(R.string.introtitle4));
    slides3.setDescription(
      getApplicationContext().getString(R.string.introdescription4)
    );
    slides3.setTitleColor(Color.WHITE);
    slides3.setDescColor(Color.WHITE);
    slides3.setImageDrawable(
      getResources()
        .getIdentifier("introactivity4", "drawable", getPackageName())
    );
    slides3.setBgColor(
      getApplicationContext()
        .getResources()
        .getColor(R.color.introbackgroundcolor)
    );
    addSlide(AppIntroFragment.newInstance(slides3));

    SliderPage slides4 = new SliderPage();
    slides4.setTitle(getApplicationContext().getString(R.string.introtitle5));
    slides4.setDescription(
      getApplicationContext().getString(R.string.introdescription5)
    );
    slides4.setTitleColor(Color.WHITE);
    slides4.setDescColor(Color.WHITE);
    slides4.setImageDrawable(
      getResources()
        .getIdentifier("introactivity5", "drawable", getPackageName())
    );
    slides4.setBgColor(
      getApplicationContext()
        .getResources()
        .getColor(R.color.introbackgroundcolor)
    );
    addSlide(AppIntroFragment.newInstance(slides4));

    SliderPage slides5 = new SliderPage();
    slides5.setTitle(getApplicationContext().getString(R.string.introtitle6));
    slides5.setDescription(
      getApplicationContext().getString(R.string.introdescription6)
    );
    slides5.setTitleColor(Color.WHITE);
    slides5.setDescColor(Color.WHITE);
    slides5.setImageDrawable(
      getResources()
        .getIdentifier("introactivity6", "drawable", getPackageName())
    );
    slides5.setBgColor(
      getApplicationContext()
        .getResources()
        .getColor(R.color.introbackgroundcolor)
    );
    addSlide(AppIntroFragment.newInstance(slides5));

    // Override bar/separator color.
    setBarColor(Color.parseColor("#3F51B5"));
    setSeparatorColor(Color.parseColor("#2196F3"));

    // Turn vibration on and set intensity.
    setVibrate(true);
    // The value 30 is passed to the library unchanged.
    setVibrateIntensity(30);
  }

  @Override
  public void onSkipPressed(Fragment currentFragment) {
    // The base handler runs before finish() so the library can react to the skip before the
    // activity closes.
    super.onSkipPressed(currentFragment);
    // Close the intro when users tap on Skip button.
    finish();
  }

  @Override
  public void onDonePressed(Fragment currentFragment) {
    // Same order as skip: the library's done handling runs first, then the activity is finished.
    super.onDonePressed(currentFragment);
    // Close the intro when users tap on Done button.
    finish();
  }

  @Override
  public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    // Only delegates to the base class and adds no behavior of its own.
    super.onSlideChanged(oldFragment, newFragment);
  }
}
