/*
 * Holds integer resource ids for views declared in this module's layouts, used when finding a view
 * by its id.
 */
package uk.co.elnero.android.core_android;

public final class R$id
{
    public static final int bar = 2131362106;
    public static final int event_description = 2131362881;
    public static final int event_image = 2131362884;
    public static final int flipper = 2131362973;
    public static final int thumbHigh = 2131364313;
    public static final int thumbLow = 2131364314;
    public static final int title = 2131364326;
    public static final int webView = 2131364525;
}
