/*
 * Lays out its three text views itself in one FrameLayout, placing each by gravity. Taps on the
 * two side views go to a single listener, which can be set or cleared at any time. The right view
 * starts empty, and callers set it up through getRightTitleView.
 */
package com.ch999.View

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** Title bar: a back control on the left, the main title in the middle, a title on the right. */
class MDToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnMenuClickListener {
        fun onLeftClick()
        fun onRightClick()
    }

    /**
     * This is 12dp in pixels; for example, at density 3.0 it is 36px on all four sides of both
     * side views.
     */
    private val padding = (12 * resources.displayMetrics.density).toInt()
    /**
     * padding must be declared above this line, because menuView reads it while the properties are
     * still being set. If it came later, the side views would get 0 padding.
     */
    private val leftView = menuView(Gravity.START or Gravity.CENTER_VERTICAL).apply { text = "返回" }
    private val mainTitleView = TextView(context).apply {
        textSize = 17f
        setTypeface(typeface, Typeface.BOLD)
    }
    private val rightTitleView = menuView(Gravity.END or Gravity.CENTER_VERTICAL)
    private var menuClickListener: OnMenuClickListener? = null

    init {
        // The side views add themselves in menuView, so only the title is added here.
        addView(mainTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Each tap reads the listener when it happens, so a later set or a null takes effect at
        // once; with no listener, taps do nothing.
        leftView.setOnClickListener { menuClickListener?.onLeftClick() }
        rightTitleView.setOnClickListener { menuClickListener?.onRightClick() }
    }

    private fun menuView(gravity: Int) = TextView(context).also {
        it.setPadding(padding, padding, padding, padding)
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity))
        it.gravity = Gravity.CENTER
    }

    fun setMainTitle(title: CharSequence?) {
        mainTitleView.text = title
    }

    fun setMainTitleColor(color: Int) {
        mainTitleView.setTextColor(color)
    }

    fun setBackIcon(resId: Int) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }

    fun getRightTitleView(): TextView = rightTitleView

    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        menuClickListener = listener
    }
}
