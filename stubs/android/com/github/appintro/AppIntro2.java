/*
 * Stand-in for AppIntro's AppIntro2 (com.github.appintro, not served here): an activity that
 * pages through the slides given to addSlide, with page dots and, built in code, a skip (or, in
 * wizard mode, back) button and a next button that becomes done on the last slide. Skip and done
 * call onSkipPressed / onDonePressed with the slide in view.
 */
package com.github.appintro;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro2 extends AppCompatActivity {

    private static final String STATE_PAGER_ID = "appintro_pager_id";

    private final List<Fragment> slides = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private LinearLayout indicator;
    private Button btnLeft;
    private Button btnRight;

    private boolean skipButtonEnabled = true;
    private boolean wizardMode;
    private boolean systemBackButtonLocked;
    private boolean indicatorEnabled = true;
    private boolean buttonsEnabled = true;
    private boolean colorTransitionsEnabled;
    private boolean statusBarShown = true;
    private int indicatorSelectedColor = Color.DKGRAY;
    private int indicatorUnselectedColor = Color.LTGRAY;
    private int scrollDurationFactor = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;

        pager = new ViewPager(this);
        // The pager keeps its id across a re-creation, so the slides the fragment manager brings
        // back find their pager again.
        pager.setId(savedInstanceState != null
                ? savedInstanceState.getInt(STATE_PAGER_ID) : View.generateViewId());
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (colorTransitionsEnabled && position + 1 < slides.size()) {
                    blendBackgrounds(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateControls();
            }
        });

        btnLeft = newButton(density);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wizardMode) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                } else {
                    onSkipPressed(currentSlide());
                }
            }
        });
        btnRight = newButton(density);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLastSlide()) {
                    onDonePressed(currentSlide());
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
        indicator = new LinearLayout(this);
        indicator.setGravity(Gravity.CENTER);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int barPad = Math.round(8 * density);
        bar.setPadding(barPad, barPad, barPad, barPad);
        bar.addView(btnLeft);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnRight);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateControls();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGER_ID, pager.getId());
    }

    @Override
    public void onBackPressed() {
        if (!systemBackButtonLocked) {
            super.onBackPressed();
        }
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        updateControls();
    }

    public void setTransformer(final AppIntroPageTransformerType transformer) {
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transformer.transformPage(page, position);
            }
        });
    }

    public void showStatusBar(boolean show) {
        statusBarShown = show;
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setScrollDurationFactor(int factor) {
        scrollDurationFactor = factor;
        // ViewPager has no setter for how long a page change takes: its Scroller is swapped for
        // one that takes factor times as long.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, new Scroller(this, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, duration * scrollDurationFactor);
                }
            });
        } catch (ReflectiveOperationException e) {
            // A ViewPager without that field keeps its own speed.
        }
    }

    public void setColorTransitionsEnabled(boolean enabled) {
        colorTransitionsEnabled = enabled;
    }

    public void setSystemBackButtonLocked(boolean locked) {
        systemBackButtonLocked = locked;
    }

    public void setWizardMode(boolean wizardMode) {
        this.wizardMode = wizardMode;
        updateControls();
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
        updateControls();
    }

    /** Hides the navigation bar (and the status bar if showStatusBar(false)) until swiped in. */
    public void setImmersiveMode() {
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!statusBarShown) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        updateControls();
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        indicatorSelectedColor = selectedIndicatorColor;
        indicatorUnselectedColor = unselectedIndicatorColor;
        updateControls();
    }

    public void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
        updateControls();
    }

    private Button newButton(float density) {
        Button button = new Button(this, null, android.R.attr.borderlessButtonStyle);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        button.setMinWidth(Math.round(56 * density));
        return button;
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private boolean isLastSlide() {
        return pager.getCurrentItem() >= slides.size() - 1;
    }

    private void blendBackgrounds(int position, float offset) {
        Fragment from = slides.get(position);
        Fragment to = slides.get(position + 1);
        // Only a pair of AppIntroFragment slides is blended, using their stored background
        // colours. Any other fragment keeps its own background while the user swipes. The
        // library's AppIntro blends any slides that implement its SlideBackgroundColorHolder
        // interface.
        if (from instanceof AppIntroFragment && to instanceof AppIntroFragment) {
            int color = (Integer) argbEvaluator.evaluate(offset,
                    ((AppIntroFragment) from).getBackgroundColor(), ((AppIntroFragment) to).getBackgroundColor());
            if (from.getView() != null) {
                from.getView().setBackgroundColor(color);
            }
            if (to.getView() != null) {
                to.getView().setBackgroundColor(color);
            }
        }
    }

    private void updateControls() {
        int position = pager.getCurrentItem();
        boolean last = isLastSlide();

        // Left: back in wizard mode (from the second slide on), otherwise skip (before the last).
        boolean leftShown = wizardMode ? position > 0 : skipButtonEnabled && !last;
        // The skip, back, next and done controls are text buttons showing single glyphs, whereas
        // the library's AppIntro2 uses image buttons with icon drawables.
        btnLeft.setText(wizardMode ? "\u2039" : "\u00BB");
        btnLeft.setContentDescription(wizardMode ? "Back" : "Skip");
        btnLeft.setVisibility(buttonsEnabled && leftShown ? View.VISIBLE : View.INVISIBLE);
        btnRight.setText(last ? "\u2713" : "\u203A");
        btnRight.setContentDescription(last ? "Done" : "Next");
        btnRight.setVisibility(buttonsEnabled && !slides.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // Both buttons take the selected dot colour, so setIndicatorColor recolours them as well.
        // In the library, that call colours only the page indicator.
        btnLeft.setTextColor(indicatorSelectedColor);
        btnRight.setTextColor(indicatorSelectedColor);

        indicator.removeAllViews();
        indicator.setVisibility(indicatorEnabled ? View.VISIBLE : View.INVISIBLE);
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int margin = Math.round(4 * density);
        for (int i = 0; i < slides.size(); i++) {
            GradientDrawable dotShape = new GradientDrawable();
            dotShape.setShape(GradientDrawable.OVAL);
            dotShape.setColor(i == position ? indicatorSelectedColor : indicatorUnselectedColor);
            View dot = new View(this);
            dot.setBackground(dotShape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, params);
        }
    }
}
