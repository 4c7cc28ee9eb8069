package uk.co.elnero.android.core_android.extension

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import uk.co.elnero.android.R

/** Makes the characters from start to end bold. */
fun SpannableString.setBoldSpan(start: Int, end: Int) {
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@JvmName("setBoldSpanOf")
fun setBoldSpan(spannable: SpannableString, start: Int, end: Int) = spannable.setBoldSpan(start, end)

/** Underlines the characters from start to end in the accent colour, as a link. */
fun Spannable.setUnderlineSpan(context: Context, start: Int, end: Int) {
    setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
