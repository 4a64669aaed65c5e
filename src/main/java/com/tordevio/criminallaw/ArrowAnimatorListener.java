package com.tordevio.criminallaw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MenuItem;
import android.widget.ImageView;

/**
 * Ends the menu arrow's hint: once its animation has run, the arrow item is hidden.
 */
public final class ArrowAnimatorListener extends AnimatorListenerAdapter {
    final MenuItem menuArrow;

    public ArrowAnimatorListener(BaseActivity activity, ImageView arrow, MenuItem menuArrow) {
        this.menuArrow = menuArrow;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuArrow.setVisible(false);
    }
}
