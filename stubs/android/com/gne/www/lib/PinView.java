/*
 * Stand-in for PinView (com.gne.www.lib, not served here): a 6-digit PIN entry, here one masked
 * numeric field that takes at most 6 digits and tells its listener the PIN when the 6th is typed.
 */
package com.gne.www.lib;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

public class PinView extends FrameLayout {

    private static final int PIN_LENGTH = 6;

    private final EditText field;
    private OnPinCompletedListener listener;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(PIN_LENGTH) });
        field.setGravity(Gravity.CENTER);
        field.setLetterSpacing(0.5f);
        field.setSingleLine(true);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PIN_LENGTH && listener != null) {
                    listener.onPinCompleted(s.toString());
                }
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Size of the PIN's dots, in sp. */
    public void setPinTextSize(int size) {
        field.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public String getText() {
        return field.getText().toString();
    }

    public void setOnPinCompletionListener(OnPinCompletedListener listener) {
        this.listener = listener;
    }
}
