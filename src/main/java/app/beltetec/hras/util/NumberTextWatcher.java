/*
 * Reformats an EditText's number text after every edit, using '.' as the grouping separator and
 * ',' as the decimal separator. onTextChanged first records whether the text holds a ',';
 * afterTextChanged then strips the grouping dots, parses the number and writes it back with either
 * the fractional or the whole-number pattern. It keeps the cursor shifted by however much the text
 * grew or shrank. While rewriting, the watcher detaches itself, then passes the trimmed result to
 * the optional listener and reattaches.
 */
package app.beltetec.hras.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class NumberTextWatcher implements TextWatcher {
    /**
     * Allows up to two fraction digits and always shows the decimal separator, so a trailing ","
     * the user just typed survives reformatting.
     */
    private DecimalFormat df ;
    /**
     * Whole-number pattern, used when the text has no decimal separator.
     */
    private DecimalFormat dfnd ;
    /**
     * Written by onTextChanged before afterTextChanged reads it to pick df or dfnd.
     */
    private boolean hasFractionalPart;
    private EditText et;
    private OnTextChangeListener onTextChangeListener;
    private static final String TAG = "NumberTextWatcher";

    public NumberTextWatcher(EditText et) {
        DecimalFormatSymbols formatter = new DecimalFormatSymbols();
        formatter.setGroupingSeparator('.');
        formatter.setDecimalSeparator(',');

        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        df.setDecimalFormatSymbols(formatter);
        Log.e(TAG, "df getGroupingSeparator() Constructor: " + df.getDecimalFormatSymbols().getGroupingSeparator());

        dfnd = new DecimalFormat("#,###");
        dfnd.setDecimalFormatSymbols(formatter);
        Log.e(TAG, "dfnd getGroupingSeparator() Constructor: " + dfnd.getDecimalFormatSymbols().getGroupingSeparator());

        this.et = et;
        hasFractionalPart = false;
    }

    public NumberTextWatcher(EditText et, OnTextChangeListener onTextChangeListener) {

        DecimalFormatSymbols formatter = new DecimalFormatSymbols();
        formatter.setGroupingSeparator('.');
        formatter.setDecimalSeparator(',');

        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        df.setDecimalFormatSymbols(formatter);
        Log.e(TAG, "df getGroupingSeparator() Constructor: " + df.getDecimalFormatSymbols().getGroupingSeparator());

        dfnd = new DecimalFormat("#,###");
        dfnd.setDecimalFormatSymbols(formatter);
        Log.e(TAG, "dfnd getGroupingSeparator() Constructor: " + dfnd.getDecimalFormatSymbols().getGroupingSeparator());

        this.onTextChangeListener = onTextChangeListener;
        this.et = et;
        hasFractionalPart = false;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // setText fires this watcher again, so it is removed first; without this each rewrite
        // would re-enter afterTextChanged without end.
        et.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            inilen = et.getText().length();

            // Only the grouping dots are removed, so "1.234,5" becomes "1234,5", which df parses
            // as 1234.5. Empty text makes df.parse throw ParseException, which skips the rewrite.
            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            Log.e(TAG, "getGroupingSeparator(): " + df.getDecimalFormatSymbols().getGroupingSeparator());
            Number n = df.parse(v);
            Log.e(TAG, "n: " + df.parse(v));

            int cp = et.getSelectionStart();
            if (hasFractionalPart) {
                // Minimum fraction digits equal the digits typed after ',', capped at the maximum
                // of 2: "1234,5" gives 6 - 4 - 1 = 1 and formats as "1.234,5", while "12," gives 0
                // and stays "12,". The value persists on df until the next fractional edit.
                df.setMinimumFractionDigits(Math.min(df.getMaximumFractionDigits(), v.length() - v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator()) - 1));
                et.setText(df.format(n));
                Log.e(TAG, "Format: #,###.##");
            } else {
                et.setText(dfnd.format(n));
                Log.e(TAG, "Format: #,###");
            }
            endlen = et.getText().length();
            // Moves the cursor by the change in length: with the cursor at the end of "1234" (cp
            // 4), the new text "1.234" has endlen 5 and inilen 4, so sel is 5.
            int sel = (cp + (endlen - inilen));
            if (sel > 0 && sel <= et.getText().length()) {
                et.setSelection(sel);
            } else {
                // Out-of-range positions are clamped to the start, or to one before the end.
                et.setSelection(sel <= 0 ? 0 : et.getText().length() - 1);
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Runs even when parsing failed, so the listener then gets the unformatted text.
        if (onTextChangeListener !=null)
            onTextChangeListener.onTextChangeListener(et.getText().toString().trim());

        // Reattached last, so the next user edit is handled again.
        et.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e(TAG, "getDecimalSeparator(): " + df.getDecimalFormatSymbols().getDecimalSeparator());
        Log.e(TAG, "contains(): " + s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator())));
        // Only checks for ','; a '.' typed by the user is treated as a grouping dot and stripped.
        if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
            hasFractionalPart = true;
        } else {
            hasFractionalPart = false;
        }
    }

    public interface OnTextChangeListener {
        void onTextChangeListener(String text);
    }
}
