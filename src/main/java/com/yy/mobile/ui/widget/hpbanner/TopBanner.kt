/*
 * The banner row wraps an HPTopBannerGallery. setData keeps the gallery's data and adapter on the
 * same list. Once startAutoScroll posts the autoScroll runnable, it reposts itself every
 * SCROLL_INTERVAL and advances the gallery only while inWindow is true and there is more than one
 * banner.
 */
package com.yy.mobile.ui.widget.hpbanner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.data.meipai.MPBannerData

/**
 * The banner row: one banner image at a time, moving on to the next every few seconds while the
 * row is in the window.
 */
class TopBanner(context: Context) : FrameLayout(context) {
    private val gallery = HPTopBannerGallery(context)
    /**
     * Stored only; nothing in this class reads it.
     */
    private var bannerId = 0

    /**
     * Set by the row's holder as it attaches and detaches; the banner moves on only while true.
     */
    var inWindow = false

    private val autoScroll = object : Runnable {
        override fun run() {
            // A single banner never flips, and a row out of the window keeps its current banner.
            if (inWindow && gallery.data.size > 1) {
                gallery.showNext()
            }
            // Reposts whether or not it advanced, so the loop keeps running while the row is out
            // of the window.
            postDelayed(this, SCROLL_INTERVAL)
        }
    }

    init {
        addView(gallery, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBannerId(id: Int) {
        bannerId = id
    }

    fun setData(list: List<MPBannerData>, bannerType: Int) {
        // getItemInfo reads this list, so it must match the adapter's list for positions to agree.
        gallery.data = list
        gallery.adapter = BannerAdapter(list)
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        gallery.onItemClickListener = listener
    }

    fun startAutoScroll() {
        // Removing any pending run first means repeated calls leave a single chain of posts, not
        // several.
        removeCallbacks(autoScroll)
        postDelayed(autoScroll, SCROLL_INTERVAL)
    }

    private class BannerAdapter(val list: List<MPBannerData>) : BaseAdapter() {
        override fun getCount() = list.size

        override fun getItem(position: Int) = list[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled view when it is an ImageView; otherwise it makes a full-size,
            // centre-cropped one.
            val image = convertView as? ImageView ?: ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // Glide.with(image) ties the load to the view; the placeholder colour shows until the
            // image arrives.
            Glide.with(image).load(list[position].image)
                    .apply(RequestOptions().placeholder(ColorDrawable(Color.parseColor("#90A4AE"))))
                    .into(image)
            return image
        }
    }

    companion object {
        /**
         * Three seconds, in milliseconds, between banner moves.
         */
        const val SCROLL_INTERVAL = 3000L
    }
}
