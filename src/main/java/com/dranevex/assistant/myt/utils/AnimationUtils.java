/*
 * Plays 300 ms scale-and-slide animations on a view, pivoting at its bottom centre. showAnimation
 * grows the view from the given scale back to full size while sliding it from its current vertical
 * offset to 0. hideAnimation shrinks it to that scale while sliding it up by height.
 */
package com.dranevex.assistant.myt.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {
    public static void showAnimation(View view, float scale) {
        // The pivot is the bottom edge and the horizontal middle (integer half of the width), so
        // scaling keeps the bottom edge in place. Before layout both sizes are 0, so the pivot
        // falls at the top-left.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0.0f);
        // The two play() chains join all three animators into one group that starts together, so
        // scaleX, scaleY and the slide stay in step.
        animatorSet.play(translationY).with(anim2);
        animatorSet.play(anim2).with(anim3);
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    public static void hideAnimation(View view, float scale, float height) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale);
        // A negative height moves the view up. For example, height 120 ends at translationY -120,
        // which showAnimation later animates back from.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -height);
        animatorSet.play(translationY).with(anim2);
        animatorSet.play(anim2).with(anim3);
        animatorSet.setDuration(300L);
        animatorSet.start();
    }
}
