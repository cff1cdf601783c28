/*
 * Animates a view's layout height between its full measured height and a reduced height, which is
 * either a fixed value or a proportion of the full height. expand, collapse and toggle capture the
 * heights on first use and then start a ValueAnimator. Its per-frame updates set the height and,
 * while collapsing, report height deltas. On reaching the target they release a lock, swap the
 * optional label and icon, and fire onStateChanged; calls made while the lock is held are ignored.
 */
package com.ch999.product.helper

import android.animation.ValueAnimator
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.view.TextImageView
import com.ch999.product.R
import com.scorpio.mylib.Tools.LogUtil

class ExpandedViewHelper(val view: View,private val proportion:Float = 0f,private val heightValue:Int = 0,val expandClickTv: TextImageView? = null,private val onStateChanged: ((Boolean) -> Unit)? = null) {

    /**
     * 回调参数:高度变化的差值
     */
    var onHeightChanged : ((Int)->Unit)? = null

    var isExpanded = false
    /**
     * Set when expand or collapse starts and cleared only when the update listener sees the end
     * value; while set, both calls return without effect.
     */
    private var lock = false
    var viewHeight = 0
        private set
    private var lastViewHeight = 0
    /**
     * Reduced height: collapse animates toward it and expand animates away from it.
     */
    var expandHeight = 0
        private set

    var expandDuration = 800L
    var collapseDuration = 500L

    init {
        if(heightValue > 0) {
            expandHeight = heightValue
        }
    }

    fun collapse(needAnim:Boolean = true, updateHeight:Boolean = false) {
        initHeights()
        if (lock) return
        lock = true
        isExpanded = false
        animateHeight(needAnim,updateHeight)
    }

    private fun animateHeight(needAnim:Boolean, updateHeight:Boolean) {
        // Collapsing runs from viewHeight to expandHeight and expanding runs the reverse; for
        // example, a measured height of 1000 with proportion 0.3 collapses from 1000 to 300.
        val valueAnimator =
            if (isExpanded) ValueAnimator.ofFloat(expandHeight.toFloat(), viewHeight.toFloat()) else ValueAnimator.ofFloat(
                viewHeight.toFloat(),
                expandHeight.toFloat(),
            )
        // A zero duration makes the animator jump straight to its end value, so the
        // end-of-animation branch still runs.
        valueAnimator.duration = if(needAnim)if (isExpanded) expandDuration else collapseDuration else 0
        lastViewHeight = view.measuredHeight
        valueAnimator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                onAnimationUpdate(needAnim, updateHeight, animation)
            }

        })
        valueAnimator.start()
        lock = true
    }

    private fun onAnimationUpdate(
        needAnim: Boolean,
        updateHeight: Boolean,
        animation: ValueAnimator
    ) {
        var value = (animation.animatedValue as? Float)?.toInt() ?: 0
        // This is read before applyHeight, so it holds the previous frame's height; for example,
        // 950 followed by a value of 900 reports -50.
        if (lastViewHeight <= 0) lastViewHeight = view.layoutParams.height
        applyHeight(value)

        LogUtil.debug("ProExpandedViewHelper execution ${view.resources.getResourceEntryName(view.id)} ${lastViewHeight} ${view.layoutParams.height}")
        if (isExpanded) {
            if (value == viewHeight) {
                lock = false
                updateExpandText(true)
                onStateChanged?.invoke(isExpanded)
            }
        } else {
            // Only collapse reports deltas, and only when animated or asked to. Resetting to 0
            // makes the next frame reread the height just applied.
            if(needAnim || updateHeight) {
                onHeightChanged?.invoke(value - lastViewHeight)
                lastViewHeight = 0
            }
            if (value == expandHeight) {
                lock = false
                updateExpandText(false)
                onStateChanged?.invoke(isExpanded)
            }
        }
    }

    fun expand(needAnim:Boolean = true) {
        initHeights()
        if (lock) return
        lock = true
        isExpanded = true
        animateHeight(needAnim, false)
    }

    private fun initHeights() {
        // Heights are captured once; a zero measured height leaves them to be captured on the next
        // call. A nonzero heightValue overrides proportion.
        if (viewHeight == 0) {
            viewHeight = view.measuredHeight
            expandHeight = if (heightValue == 0) (viewHeight * proportion).toInt() else heightValue
        }
    }

    private fun applyHeight(height: Int) {
        view.layoutParams.apply {
            this.height = height
        }.also {
            view.layoutParams = it
        }
    }

    fun toggle(needAnim: Boolean = true) {
        if (isExpanded) collapse(needAnim, false) else expand(needAnim)
    }

    fun updateExpandText(isExpand: Boolean) {
        expandClickTv?.apply {
            if (isExpand) {
                setIconDrawable(ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_up), SizeUtils.dp2px(14f))
                text = "收起"
            } else {
                setIconDrawable(ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_down),SizeUtils.dp2px(14f))
                text = "展开"
            }
        }
    }

    /**
     * Changes only the full height: expandHeight is not recomputed, because initHeights skips its
     * work once viewHeight is nonzero.
     */
    fun updateViewHeight(height: Int) {
        viewHeight = height
    }
}
