/*
 * Stretches each wrapped line of a TextView to the view's width by turning every inner space into
 * an image span whose width shares out the leftover room. The work is posted so it runs after
 * layout. The text captured beforehand is then sliced by the layout's line offsets and rebuilt
 * into one spannable that replaces the view's text.
 */
package app.beltetec.hras.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

public class Justify {

    public static void justify(final TextView textView) {

        final AtomicBoolean isJustify = new AtomicBoolean(false);

        final String textString = textView.getText().toString();
        final TextPaint textPaint = textView.getPaint();
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        // Posting defers the work until the view has been laid out, when getLayout and getWidth
        // reflect the wrapped text.
        textView.post(() -> {
            if(!isJustify.get()) {

                final int lineCount = textView.getLineCount();
                final int textViewWidth = textView.getWidth();

                for (int i = 0; i < lineCount; i++) {

                    final int lineStart = textView.getLayout().getLineStart(i);
                    final int lineEnd = textView.getLayout().getLineEnd(i);
                    String lineString = textString.substring(lineStart, lineEnd);
                    // The last line and paragraph-ending lines keep their natural spacing and are not stretched.
                    if (i == lineCount - 1 || lineString.endsWith("\n")) {
                        builder.append(new SpannableString(lineString));
                        continue;
                    }
                    String trimmedLineString = lineString.trim();
                    // Count of leading spaces; adding it maps indexes in the trimmed line back to
                    // positions in the untrimmed one.
                    int trimOffset = lineString.indexOf(trimmedLineString);
                    String removeSpaceLineString = lineString.replaceAll(" ", "");
                    float removeSpaceLineStringWidth = textPaint.measureText(removeSpaceLineString);
                    // Leftover width divided by the number of inner spaces: a 300 px view, 240 px
                    // of non-space glyphs and 3 inner spaces give 20 px per space.
                    float gapWidth = (textViewWidth - removeSpaceLineStringWidth) / (trimmedLineString.length() - removeSpaceLineString.length());
                    SpannableString spannableString = new SpannableString(lineString);
                    for (int j = 0; j < trimmedLineString.length(); j++) {
                        char c = trimmedLineString.charAt(j);
                        if (c == ' ') {
                            Drawable drawable = new ColorDrawable(0xFFFFFF);
                            // The span replaces the space character, so each space draws exactly
                            // gapWidth wide, truncated to whole pixels.
                            drawable.setBounds(0, 0, (int)gapWidth, 0);
                            ImageSpan span = new ImageSpan(drawable);
                            spannableString.setSpan(span, trimOffset + j, trimOffset + j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    builder.append(spannableString);

                }
                textView.setText(builder);
                isJustify.set(true);
            }
        });

    }

}
