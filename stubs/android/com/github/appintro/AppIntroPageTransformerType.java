/*
 * Stand-in for AppIntro's AppIntroPageTransformerType (com.github.appintro, not served here): how
 * slides move while the user swipes between them. Zoom shrinks and fades a slide as it leaves.
 */
package com.github.appintro;

import android.view.View;

public abstract class AppIntroPageTransformerType {

    /** position: 0 for the slide in view, -1 / 1 for the ones just left / right of it. */
    abstract void transformPage(View page, float position);

    public static final class Zoom extends AppIntroPageTransformerType {

        public static final Zoom INSTANCE = new Zoom();

        private Zoom() {
        }

        @Override
        void transformPage(View page, float position) {
            float away = Math.min(1f, Math.abs(position));
            float scale = 1f - 0.15f * away;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f - 0.5f * away);
        }
    }
}
