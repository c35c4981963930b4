/*
 * Stand-in for md-toast's MDToast (not served here): a toast that carries its message as the
 * toast's text and shows it in a rounded box coloured by its type (info, success, warning, error).
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class MDToast extends Toast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    // Background per type, indexed by TYPE_*.
    private static final int[] TYPE_COLORS = {
            Color.rgb(0x31, 0x6F, 0xC2), // info: blue
            Color.rgb(0x2E, 0x9E, 0x4F), // success: green
            Color.rgb(0xE8, 0x9B, 0x14), // warning: amber
            Color.rgb(0xD3, 0x3A, 0x32)  // error: red
    };

    public MDToast(Context context) {
        super(context);
    }

    public static MDToast makeText(Context context, String message, int duration) {
        return makeText(context, message, duration, TYPE_INFO);
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        MDToast toast = new MDToast(context);
        toast.setDuration(duration);
        // From Android 11 a toast holds its text itself (set before any view), so whoever reads
        // the toast gets the message; before that, setText without a view throws and the view's
        // text is the toast's text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.setText(message);
        }

        float density = context.getResources().getDisplayMetrics().density;
        int padH = Math.round(16 * density);
        int padV = Math.round(10 * density);

        GradientDrawable background = new GradientDrawable();
        // An unknown type falls back to info.
        background.setColor(TYPE_COLORS[type >= 0 && type < TYPE_COLORS.length ? type : TYPE_INFO]);
        background.setCornerRadius(8 * density);

        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(padH, padV, padH, padV);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }
}
