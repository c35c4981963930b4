/*
 * Stand-in for notification-badge's NotificationBadge (com.nex3z, not served here): a small count
 * over a menu icon (the home menu's pending approvals), hidden while there is nothing to count.
 */
package com.nex3z.notificationbadge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NotificationBadge extends FrameLayout {

    private final TextView text;

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(10);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        text.setBackground(circle);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setNumber(0);
    }

    /** Shows the number; 0 or less hides the badge. */
    public void setNumber(int number) {
        text.setText(String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
    }
}
