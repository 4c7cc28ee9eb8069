package uk.co.elnero.android.core_android.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string's HTML as styled text. */
fun String.parseHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
