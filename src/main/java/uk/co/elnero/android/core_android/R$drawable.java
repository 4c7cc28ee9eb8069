/*
 * Holds integer resource ids for two drawable resources.
 */
package uk.co.elnero.android.core_android;

public final class R$drawable
{
    public static final int diamond = 2131231139;
    public static final int dot_viewpager_indicator = 2131231143;
}
