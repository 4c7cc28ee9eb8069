/*
 * Holds attribute arrays and indexes for three custom views: an edit text, a text view and a range
 * seek bar. Each array is assigned once in the static block. Each Name_attr constant is the
 * position of that attribute within the Name array, used to read its value after the array is
 * applied.
 */
package uk.co.elnero.android.core_android;

public final class R$styleable
{
    public static final int CustomEditText_text_font_et = 0;
    public static final int[] CustomEditText;
    public static final int CustomTextView_text_font_tv = 0;
    public static final int CustomTextView_text_type = 1;
    public static final int[] CustomTextView;
    public static final int RangeSeekBar_color_in_range_bar = 0;
    public static final int RangeSeekBar_color_out_of_range_bar = 1;
    public static final int RangeSeekBar_drawable_thumb_high = 2;
    public static final int RangeSeekBar_drawable_thumb_low = 3;
    public static final int RangeSeekBar_progress_high_thumb = 4;
    public static final int RangeSeekBar_progress_low_thumb = 5;
    public static final int RangeSeekBar_progress_max = 6;
    public static final int RangeSeekBar_progress_min = 7;
    public static final int RangeSeekBar_progress_range = 8;
    public static final int RangeSeekBar_progress_step = 9;
    public static final int RangeSeekBar_width_bar = 10;
    public static final int[] RangeSeekBar;
    
    static {
        CustomEditText = new int[] { 2130969835 };
        CustomTextView = new int[] { 2130969837, 2130969838 };
        RangeSeekBar = new int[] { 2130968835, 2130968836, 2130968948, 2130968949, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969942 };
    }
}
