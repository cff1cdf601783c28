// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served by any registry): a text
// view whose new text rolls in character by character through the char orders added with h(),
// over animationDuration, when r() is asked to animate.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.l_2;

/**
 * This stub is a TextView whose text is replaced on every animation frame, unlike RollingTextView,
 * which extends View and draws the rolling characters itself.
 */
public class RollingTextView extends TextView {
    private long animationDuration = 750;
    private l_2 charStrategy = l_2.e();
    private Interpolator animationInterpolator = new LinearInterpolator();
    private final StringBuilder charOrder = new StringBuilder();
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public l_2 getCharStrategy() {
        return charStrategy;
    }

    public void setCharStrategy(l_2 charStrategy) {
        this.charStrategy = charStrategy;
    }

    public Interpolator getAnimationInterpolator() {
        return animationInterpolator;
    }

    public void setAnimationInterpolator(Interpolator animationInterpolator) {
        this.animationInterpolator = animationInterpolator;
    }

    /** Adds a char order that characters roll through. */
    public void h(CharSequence order) {
        charOrder.append(order);
    }

    /** Sets the text, rolling to it from the current text when animate is true. */
    public void r(CharSequence text, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        String from = getText().toString();
        String to = text == null ? "" : text.toString();
        if (!animate || animationDuration <= 0 || from.equals(to)) {
            setText(to);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(a -> setText(frame(from, to, a.getAnimatedFraction())));
        animator.start();
    }

    private String frame(String from, String to, float progress) {
        int length = Math.max(from.length(), to.length());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Texts are aligned at their right ends, so digits of a number roll into each other.
            int fi = i - (length - from.length());
            int ti = i - (length - to.length());
            char f = fi >= 0 ? from.charAt(fi) : ' ';
            char t = ti >= 0 ? to.charAt(ti) : ' ';
            char c = charStrategy.charAt(charOrder, f, t, progress);
            if (c != ' ') {
                out.append(c);
            }
        }
        return out.toString();
    }
}
