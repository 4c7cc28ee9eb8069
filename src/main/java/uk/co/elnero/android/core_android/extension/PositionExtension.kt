package uk.co.elnero.android.core_android.extension

import android.content.Context
import android.view.View

/**
 * The view's top-left corner on the screen, in pixels, less the status bar above the content.
 */
fun View.getPosition(context: Context): IntArray {
    val position = IntArray(2)
    getLocationOnScreen(position)
    val statusBar = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (statusBar > 0) position[1] -= context.resources.getDimensionPixelSize(statusBar)
    return position
}
