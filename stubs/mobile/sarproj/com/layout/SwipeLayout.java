// Stand-in for the SwipeLayout row view (not served): its dragged item slides sideways to show the item behind it.
package mobile.sarproj.com.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Attributes: draggedItem, leftItem and rightItem are child ids (the dragged item defaults to the
 * last child; leftItem lies at the left edge, rightItem at the right edge). swipeDirection is
 * LEFT, RIGHT or both (3). A swipe opens as far as the revealed item is wide; with
 * isContinuousSwipe it can go on to the full width less leftDragViewPadding (LEFT) or
 * rightDragViewPadding (RIGHT). A fling of autoMovingSensitivity px/s or more opens or closes
 * whatever the distance. isTogether moves the revealed item along with the dragged one.
 * isFreeHorizontalDrag starts a drag on any sideways move, not only a mostly sideways one.
 * isFreeDragAfterOpen lets an open row be dragged; otherwise a touch closes it.
 */
public class SwipeLayout extends FrameLayout {

    /** The dragged item moves to the left and shows the right item. */
    public static final int LEFT = 1;
    /** The dragged item moves to the right and shows the left item. */
    public static final int RIGHT = 2;

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private final int autoMovingSensitivity;
    private final int draggedItemId;
    private final int leftItemId;
    private final int rightItemId;
    private final boolean isContinuousSwipe;
    private final boolean isFreeDragAfterOpen;
    private final boolean isFreeHorizontalDrag;
    private final boolean isTogether;
    private final int leftDragViewPadding;
    private final int rightDragViewPadding;
    private final int swipeDirection;
    private final int touchSlop;

    private View draggedItem;
    private View leftItem;
    private View rightItem;
    private SwipeActionsListener listener;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private int openDirection;
    private boolean openContinuous;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.SwipeLayout);
        autoMovingSensitivity = a.getInt(R$styleable.SwipeLayout_autoMovingSensitivity, 1000);
        draggedItemId = a.getResourceId(R$styleable.SwipeLayout_draggedItem, 0);
        leftItemId = a.getResourceId(R$styleable.SwipeLayout_leftItem, 0);
        rightItemId = a.getResourceId(R$styleable.SwipeLayout_rightItem, 0);
        isContinuousSwipe = a.getBoolean(R$styleable.SwipeLayout_isContinuousSwipe, false);
        isFreeDragAfterOpen = a.getBoolean(R$styleable.SwipeLayout_isFreeDragAfterOpen, false);
        isFreeHorizontalDrag = a.getBoolean(R$styleable.SwipeLayout_isFreeHorizontalDrag, false);
        isTogether = a.getBoolean(R$styleable.SwipeLayout_isTogether, false);
        leftDragViewPadding = a.getDimensionPixelSize(R$styleable.SwipeLayout_leftDragViewPadding, 0);
        rightDragViewPadding = a.getDimensionPixelSize(R$styleable.SwipeLayout_rightDragViewPadding, 0);
        swipeDirection = a.getInt(R$styleable.SwipeLayout_swipeDirection, LEFT | RIGHT);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnActionsListener(SwipeActionsListener listener) {
        this.listener = listener;
    }

    /** Slides the dragged item back; the listener is not called. */
    public void close() {
        openDirection = 0;
        openContinuous = false;
        settle(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        draggedItem = draggedItemId != 0 ? findViewById(draggedItemId) : getChildAt(getChildCount() - 1);
        leftItem = leftItemId != 0 ? findViewById(leftItemId) : null;
        rightItem = rightItemId != 0 ? findViewById(rightItemId) : null;
        if (draggedItem != null) {
            draggedItem.bringToFront();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (draggedItem != null) {
            setOffset(draggedItem.getTranslationX());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (draggedItem == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                if (openDirection != 0 && !isFreeDragAfterOpen) {
                    closeByUser();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfSideways(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (draggedItem == null) {
            return false;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfSideways(ev)) {
                    float x = startOffset + ev.getX() - downX;
                    setOffset(Math.max(-maxOffset(LEFT), Math.min(maxOffset(RIGHT), x)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    release(velocityTracker.getXVelocity());
                }
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.clear();
        velocityTracker.addMovement(ev);
    }

    /** Starts a drag from where the dragged item is now, once the move is far enough sideways. */
    private boolean startDragIfSideways(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx <= touchSlop || (!isFreeHorizontalDrag && dx <= dy)) {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        dragging = true;
        downX = ev.getX();
        startOffset = draggedItem.getTranslationX();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void release(float velocity) {
        float x = draggedItem.getTranslationX();
        int direction = x < 0 ? LEFT : RIGHT;
        float distance = Math.abs(x);
        int itemWidth = itemWidth(direction);
        boolean fling = Math.abs(velocity) >= autoMovingSensitivity;
        boolean outward = fling && x != 0 && Math.signum(velocity) == Math.signum(x);
        boolean inward = fling && !outward;
        boolean continuous = isContinuousSwipe && !inward
                && (distance > (itemWidth + maxOffset(direction)) / 2f || (itemWidth == 0 && outward));
        boolean partial = itemWidth > 0 && !inward && (outward || distance >= itemWidth / 2f);
        if (!continuous && !partial) {
            closeByUser();
            return;
        }
        float target = continuous ? maxOffset(direction) : itemWidth;
        settle(direction == LEFT ? -target : target);
        if (openDirection != direction || openContinuous != continuous) {
            openDirection = direction;
            openContinuous = continuous;
            if (listener != null) {
                listener.onOpen(direction, continuous);
            }
        }
    }

    private void closeByUser() {
        boolean wasOpen = openDirection != 0;
        close();
        if (wasOpen && listener != null) {
            listener.onClose();
        }
    }

    private int itemWidth(int direction) {
        View item = direction == LEFT ? rightItem : leftItem;
        return item == null ? 0 : item.getWidth();
    }

    private int maxOffset(int direction) {
        if ((swipeDirection & direction) == 0) {
            return 0;
        }
        if (isContinuousSwipe) {
            return Math.max(0, getWidth() - (direction == LEFT ? leftDragViewPadding : rightDragViewPadding));
        }
        return itemWidth(direction);
    }

    private void setOffset(float x) {
        draggedItem.setTranslationX(x);
        if (leftItem != null) {
            leftItem.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
            leftItem.setTranslationX(isTogether ? x - leftItem.getWidth() : 0);
        }
        if (rightItem != null) {
            rightItem.setVisibility(x < 0 ? VISIBLE : INVISIBLE);
            rightItem.setTranslationX(isTogether ? x + rightItem.getWidth() : 0);
        }
    }

    private void settle(float target) {
        if (draggedItem == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(draggedItem.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.start();
    }
}
