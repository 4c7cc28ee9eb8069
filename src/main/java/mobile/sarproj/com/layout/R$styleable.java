/*
 * Holds the attribute indexes for a SwipeLayout view. The SwipeLayout array lists attribute
 * resource ids, and each SwipeLayout_ constant is a position in that array. In the standard
 * Android pattern, that position is used to read the matching value from the TypedArray that the
 * array produces.
 */
package mobile.sarproj.com.layout;

public final class R$styleable
{
    public static final int SwipeLayout_autoMovingSensitivity = 0;
    public static final int SwipeLayout_draggedItem = 1;
    public static final int SwipeLayout_isContinuousSwipe = 2;
    public static final int SwipeLayout_isFreeDragAfterOpen = 3;
    public static final int SwipeLayout_isFreeHorizontalDrag = 4;
    public static final int SwipeLayout_isTogether = 5;
    public static final int SwipeLayout_leftDragViewPadding = 6;
    public static final int SwipeLayout_leftItem = 7;
    public static final int SwipeLayout_rightDragViewPadding = 8;
    public static final int SwipeLayout_rightItem = 9;
    public static final int SwipeLayout_swipeDirection = 10;
    /**
     * Position N here must stay paired with the constant whose value is N, from 0 for
     * autoMovingSensitivity to 10 for swipeDirection; reordering either side makes attribute reads
     * return the wrong attribute.
     */
    public static final int[] SwipeLayout = { 2130968643, 2130968937, 2130969148, 2130969149, 2130969150, 2130969154, 2130969299, 2130969300, 2130969618, 2130969619, 2130969759 };
}
