/*
 * Stand-in for notification-badge's NotificationBadge (com.nex3z, not served here): the app lays
 * it out and never gives it a number, so, like a badge with nothing to count, it shows nothing.
 */
package com.nex3z.notificationbadge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NotificationBadge extends FrameLayout {

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
