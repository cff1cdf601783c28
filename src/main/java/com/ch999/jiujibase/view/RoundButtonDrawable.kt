/*
 * Builds rounded button backgrounds on GradientDrawable, either from RoundButton styled attributes
 * or from a radius and a color. fromAttributes reads every attribute and recycles the TypedArray
 * before building anything. It then picks a left-to-right linear gradient or a solid fill, applies
 * per-corner or uniform radii, and sets the stroke last. The drawable keeps its stroke width so
 * that setStrokeColor can change only the color.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.R

/**
 * [GradientDrawable] based drawable with optional gradient support for round buttons.
 */
class RoundButtonDrawable : GradientDrawable {

    /**
     * Last width passed to updateStroke. It starts at 0, so calling setStrokeColor before
     * updateStroke draws a zero-width stroke.
     */
    private var strokeWidth: Int = 0

    constructor() : super()

    constructor(orientation: Orientation, @ColorInt colors: IntArray) : super(orientation, colors)

    /**
     * GradientDrawable expects eight values, one x/y pair per corner, in the order top-left,
     * top-right, bottom-right, bottom-left. That is why bottomRight goes to index 4 even though
     * bottomLeft comes first among the parameters.
     */
    fun setRadii(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        val radii = FloatArray(8).apply {
            this[0] = topLeft.toFloat()
            this[1] = topLeft.toFloat()
            this[2] = topRight.toFloat()
            this[3] = topRight.toFloat()
            this[4] = bottomRight.toFloat()
            this[5] = bottomRight.toFloat()
            this[6] = bottomLeft.toFloat()
            this[7] = bottomLeft.toFloat()
        }
        cornerRadii = radii
    }

    fun configureGradient(type: Int, orientation: Orientation?, colors: IntArray?) {
        gradientType = type
        this.orientation = orientation
        this.colors = colors
    }

    fun setGradientColors(colors: IntArray?) {
        configureGradient(GradientDrawable.LINEAR_GRADIENT, Orientation.LEFT_RIGHT, colors)
    }

    fun setStrokeColor(@ColorInt color: Int) {
        updateStroke(strokeWidth, color)
    }

    /**
     * Every stroke change goes through here, so the cached width matches what is drawn.
     */
    fun updateStroke(width: Int, @ColorInt color: Int) {
        strokeWidth = width
        setStroke(width, color)
    }

    companion object {
        @JvmStatic
        fun fromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int): RoundButtonDrawable {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundButton, defStyleAttr, 0)

            val solidColor = ta.getColor(
                R.styleable.RoundButton_bgColor,
                ContextCompat.getColor(context, R.color.white)
            )

            val radius = ta.getDimensionPixelSize(R.styleable.RoundButton_radius, 0)
            val topLeft = ta.getDimensionPixelSize(R.styleable.RoundButton_topLeftRadius, 0)
            val topRight = ta.getDimensionPixelSize(R.styleable.RoundButton_topRightRadius, 0)
            val bottomLeft = ta.getDimensionPixelSize(R.styleable.RoundButton_bottomLeftRadius, 0)
            val bottomRight = ta.getDimensionPixelSize(R.styleable.RoundButton_bottomRightRadius, 0)

            val strokeColor = ta.getColor(
                R.styleable.RoundButton_strokeColor,
                ContextCompat.getColor(context, R.color.white)
            )
            val strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundButton_strokeWidth, 0)

            // A color of 0 (fully transparent) counts as unset, so a transparent gradient color is
            // ignored just like a missing one.
            val gradientStart = ta.getColor(R.styleable.RoundButton_bgColorStart, 0)
            val gradientCenter = ta.getColor(R.styleable.RoundButton_bgColorCenter, 0)
            val gradientEnd = ta.getColor(R.styleable.RoundButton_bgColorEnd, 0)
            ta.recycle()

            val drawable =
                if (gradientStart != 0 && gradientEnd != 0) {
                    val gradientColors = if (gradientCenter == 0) {
                        intArrayOf(gradientStart, gradientEnd)
                    } else {
                        intArrayOf(gradientStart, gradientCenter, gradientEnd)
                    }
                    RoundButtonDrawable(Orientation.LEFT_RIGHT, gradientColors).apply {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                    }
                } else {
                    RoundButtonDrawable().apply {
                        setColor(solidColor)
                    }
                }

            // Any positive corner attribute overrides the uniform radius. For example, topLeft = 8
            // with the others 0 rounds only that corner and ignores radius.
            if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
                drawable.setRadii(topLeft, topRight, bottomLeft, bottomRight)
            } else {
                drawable.cornerRadius = radius.toFloat()
            }

            // The stroke is always applied, and with the defaults it is a 0-width white stroke.
            drawable.updateStroke(strokeWidth, strokeColor)

            return drawable
        }

        /**
         * Solid fill with one radius on all corners and no stroke set.
         */
        fun createWithRadius(radius: Float, @ColorInt color: Int): RoundButtonDrawable {
            return RoundButtonDrawable().apply {
                setColor(color)
                cornerRadius = radius
            }
        }
    }
}
