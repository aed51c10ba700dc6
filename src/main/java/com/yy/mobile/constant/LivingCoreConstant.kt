package com.yy.mobile.constant

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object LivingCoreConstant {

    /**
     * Under 10000 the plain number; from 10000 the count in ten-thousands with one decimal, cut
     * down, e.g. 12345 gives "1.2", to be shown beside the unit view.
     */
    fun formatCountNoUnit(count: Long): String {
        if (count < 10000) return count.toString()
        // Locale.US keeps "." as the decimal separator whatever the default locale is.
        val format = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))
        // Cut, not rounded: 19999 gives 1.9999 and so "1.9", not "2.0".
        format.roundingMode = RoundingMode.DOWN
        return format.format(count / 10000.0)
    }

    /**
     * As formatCountNoUnit, with the unit "万" from 10000 on.
     */
    fun formatCount(count: Int): String {
        // 10000 gives "1.0万".
        return if (count < 10000) count.toString() else formatCountNoUnit(count.toLong()) + "万"
    }
}
