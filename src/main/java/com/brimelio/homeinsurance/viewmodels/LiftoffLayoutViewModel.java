package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

/**
 * Shows the liftoff overlay. On the button tap it plays the rocket sequence, then slides the
 * overlay up and removes it.
 */
public class LiftoffLayoutViewModel {

    Context context;

    public LiftoffLayoutViewModel(final Context context) {
        this.context = context;
    }

    /**
     * Create and show view with rocket animation
     * @param parent view in which rocket is shown
     */
    public void showLiftoffView(ViewGroup parent) {
        // Inflated with attachToRoot false so it takes layout params from parent but is attached
        // only once, by addView below.
        ViewGroup liftOffViewParent = (ViewGroup) ((LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.boost_liftoff_view, parent,false);
        View rocketIcon = liftOffViewParent.findViewById(R.id.liftoff_rocket);

        parent.addView(liftOffViewParent);

        View letsgoButton = liftOffViewParent.findViewById(R.id.liftoff_lets_go_button);
        letsgoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                animateRocketFlyingOff(rocketIcon, liftOffViewParent);

                // Disabled so further taps do not restart the roughly 2400 ms sequence (900 + 400
                // + 700 + 400). The preference is written on tap, before the animation ends.
                letsgoButton.setEnabled(false);
                new PrefsHelper(context).setBoolean("should_open_fragment", false);
            }
        });
    }


    /**
     * Animate all needed steps:
     * 1. Start rotating rocket
     * 2. And flying back
     * 3. And flying to the upper right corner
     * 4. And finally slide this view to the top and remove it
     * @param rocketIcon view with rocket icon
     * @param liftOffViewParent container with the rocket view
     */
    private void animateRocketFlyingOff(View rocketIcon, View liftOffViewParent) {
        // Each step starts the next from its end callback, so the order is always rotate, back,
        // forth, slide. Total is 900 + 400 + 700 + 400 = 2400 ms.
        animateRocketRotationStep(rocketIcon, () -> animateRocketFlyingBackStep(rocketIcon,
                () -> animateRocketFlyingForthStep(rocketIcon, () -> removeViewWithAfterSlideToTop(liftOffViewParent))));
    }


    /**
     * Slide up container with view to top
     * @param liftOffViewParent container
     */
    private void removeViewWithAfterSlideToTop(final View liftOffViewParent) {
        // The fixed 2000 px slide is meant to move the overlay off screen. Removal waits until the
        // slide ends.
        liftOffViewParent.animate().translationY(-2000).setDuration(400)
                .withEndAction(() -> {
                    removeView(liftOffViewParent);
                }).start();
    }

    /**
     * This step sends the rocket from its slightly moved back position to the upper right corner
     * @param rocketIcon view with rocket icon
     * @param runnable method, that will be called when this step is finished
     */
    private void animateRocketFlyingForthStep(final View rocketIcon, final Runnable runnable) {
        // Starts at (-50, 50), where the back step ended. A TranslateAnimation moves only the
        // drawing and snaps back when it ends without fillAfter, so this avoids a visible jump.
        Animation animationMoveUpRight = new TranslateAnimation(-50, 1000,
                50, -1000);
        animationMoveUpRight.setDuration(700);
        animationMoveUpRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden at the end, since the rocket would otherwise snap back to its original
                // spot.
                rocketIcon.setVisibility(View.GONE);
                runnable.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        rocketIcon.startAnimation(animationMoveUpRight);
    }

    /**
     * This step animates a slightly back rocket's position before rocket will be sent to the upper right corner
     * @param rocketIcon view with rocket icon
     * @param runnable method, that will be called when this step is finished
     */
    private void animateRocketFlyingBackStep(View rocketIcon, final Runnable runnable) {
        Animation animationFlyingBack = new TranslateAnimation(0, -50,
                0, 50);
        animationFlyingBack.setDuration(400);
        animationFlyingBack.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                runnable.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        rocketIcon.startAnimation(animationFlyingBack);
    }

    /**
     * This step rotates the rocket by 45 degrees in its original place
     * @param rocketIcon view with rocket icon
     * @param runnable method, that will be called when this step is finished
     */
    private void animateRocketRotationStep(View rocketIcon, final Runnable runnable) {
        // rotationBy adds 45 degrees to the current rotation property itself, so the tilt stays
        // after the animation.
        rocketIcon.animate().rotationBy(45).withEndAction(runnable).setDuration(900).start();
    }

    /**
     * remove view from parent container
     * @param view view that should be removed
     */
    private void removeView(View view) {
        // Hidden before removal. The cast requires the parent to be a ViewGroup.
        view.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
