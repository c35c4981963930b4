/*
 * Stand-in for AppIntro's AppIntroFragment (com.github.appintro, not served here): one slide, its
 * title, image and description over its background colour.
 */
package com.github.appintro;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "imageDrawable";
    private static final String ARG_BG_COLOR = "bgColor";
    private static final String ARG_TITLE_COLOR = "titleColor";
    private static final String ARG_DESC_COLOR = "descColor";

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description,
                                               int imageDrawable, int backgroundColor,
                                               int titleColor, int descriptionColor) {
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_DESCRIPTION, description);
        args.putInt(ARG_IMAGE, imageDrawable);
        args.putInt(ARG_BG_COLOR, backgroundColor);
        args.putInt(ARG_TITLE_COLOR, titleColor);
        args.putInt(ARG_DESC_COLOR, descriptionColor);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int getBackgroundColor() {
        return requireArguments().getInt(ARG_BG_COLOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Context context = requireContext();
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);

        LinearLayout slide = new LinearLayout(context);
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setPadding(pad, pad, pad, pad);
        slide.setBackgroundColor(args.getInt(ARG_BG_COLOR));

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // A titleColor of 0 is applied as it is here, which makes the title text transparent. The
        // library's fragment leaves the default text colour when the colour is 0. The description
        // colour below is treated the same way.
        title.setTextColor(args.getInt(ARG_TITLE_COLOR));
        title.setText(args.getCharSequence(ARG_TITLE));
        slide.addView(title);

        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setPadding(0, pad, 0, pad);
        image.setImageResource(args.getInt(ARG_IMAGE));
        slide.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        TextView description = new TextView(context);
        description.setGravity(Gravity.CENTER);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setTextColor(args.getInt(ARG_DESC_COLOR));
        description.setText(args.getCharSequence(ARG_DESCRIPTION));
        slide.addView(description);
        return slide;
    }
}
