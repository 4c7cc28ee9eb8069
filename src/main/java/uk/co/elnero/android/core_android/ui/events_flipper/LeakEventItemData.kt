package uk.co.elnero.android.core_android.ui.events_flipper

import android.graphics.drawable.Drawable
import android.text.Spannable

/**
 * One event line of a device row: its status icon and text.
 */
class LeakEventItemData(val icon: Drawable?, val text: Spannable?)
