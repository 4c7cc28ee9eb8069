package com.brimelio.homeinsurance.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

public final class SpannableUtils {

    private SpannableUtils() {
    }

    /** The text with the first occurrence of word underlined; unchanged if word is not in it. */
    public static SpannableString underlineWord(String text, String word) {
        SpannableString spannable = new SpannableString(text);
        int start = word == null || word.isEmpty() ? -1 : text.indexOf(word);
        if (start >= 0) {
            spannable.setSpan(new UnderlineSpan(), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
