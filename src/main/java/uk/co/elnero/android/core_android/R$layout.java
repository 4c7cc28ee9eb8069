/*
 * Holds layout resource ids. DataBinderMapperImpl maps three of them to bindings;
 * range_seekbar_layout is not mapped.
 */
package uk.co.elnero.android.core_android;

public final class R$layout
{
    public static final int event_flipper = 2131558582;
    public static final int leak_event_item = 2131558836;
    public static final int range_seekbar_layout = 2131558977;
    public static final int web_view_fragment = 2131559051;
}
