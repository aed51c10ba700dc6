package com.yy.mobile.utils

import android.content.Context
import android.view.View
import android.widget.TextView

object TextViewUtil {

    /**
     * A tag shows only with a tag style and a text; otherwise the view is gone.
     */
    fun setLiveTagFromTagStyle(context: Context, textView: TextView, tagStyle: Int, tag: String) {
        // Style 0 or an empty tag hides the view and leaves its old text in place.
        if (tagStyle != 0 && tag.isNotEmpty()) {
            textView.text = tag
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }
}
