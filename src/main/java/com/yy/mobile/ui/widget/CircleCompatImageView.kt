/*
 * Clips each frame to the largest circle centred in the view, then draws the image inside it.
 */
package com.yy.mobile.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView drawn inside the largest circle that fits it.
 */
class CircleCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {
    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        // For a 100 by 60 view, the circle is centred at (50, 30) with radius 30. The path is
        // rebuilt on each draw, so it follows size changes.
        clip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW)
        // save and restore keep the clip from reaching anything drawn after this view.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
