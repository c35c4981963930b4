/*
 * Stand-in for searchablespinnerlibrary's SearchableSpinner (com.toptoche, not served here): a
 * plain Spinner that opens its items in a dialog headed by the title given to setTitle.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }
}
