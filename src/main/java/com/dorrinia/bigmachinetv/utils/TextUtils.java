package com.dorrinia.bigmachinetv.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextUtils {

    private TextUtils() {
    }

    /**
     * Shows fullText with the first occurrence of coloredPart in the given color int. If
     * coloredPart does not occur, the text is shown uncolored.
     */
    public static void setColor(TextView textView, String fullText, String coloredPart, int color) {
        SpannableString spannable = new SpannableString(fullText);
        int start = fullText.indexOf(coloredPart);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + coloredPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
