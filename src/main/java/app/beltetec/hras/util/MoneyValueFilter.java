package app.beltetec.hras.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Accepts unsigned decimals with at most digits characters after the dot.
 */
public class MoneyValueFilter extends DigitsKeyListener {
    private int digits;
    public MoneyValueFilter(int digits) {
        // No sign allowed; decimal point allowed.
        super(false, true);
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out; start = 0; end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            // For example, dest "12.3" with digits 2: typing "45" after the dot gives 4-3+2 = 3
            // decimals, more than 2, so the insertion is replaced with the formatter result for an
            // empty string.
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return DefaultFormatter.getDecimalFormattedString((dlen-(i+1) + len > digits) ?
                        "" :
                        new SpannableStringBuilder(source, start, end).toString());
            }
        }

        for (int i = start; i < end; ++i) {
            // For example, dest "1234" with digits 2: typing "." after the "1" would leave 3
            // digits after the dot, so it is rejected.
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen-dend) + (end-(i+1)) > digits)
                    return "";
                else
                    break;
            }
        }

        // if the dot is after the inserted part,
        // nothing can break
        return DefaultFormatter.getDecimalFormattedString(new SpannableStringBuilder(source, start, end).toString());
    }
}
