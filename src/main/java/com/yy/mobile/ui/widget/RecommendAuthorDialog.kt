/*
 * Shows a dialog recommending one live stream chosen by the supplied data: its cover, tag, title,
 * viewer count and a button that counts down in seconds. setDialogData can run before or after the
 * view exists; it always stores the data, and binds only once rootView is set, so onCreateView
 * replays stored data. Tapping the cover or button, or the countdown reaching its end, enters the
 * room and dismisses. The countdown subscription is kept in one field and disposed on tap and in
 * onDestroy.
 */
package com.yy.mobile.ui.widget

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.HPLog
import com.yy.mobile.constant.LivingCoreConstant
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.data.meipai.MPRecommendDialogData
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.utils.DensityUtil
import com.yy.mobile.utils.ScreenUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RecommendAuthorDialog : DialogFragment() {
    /**
     * The countdown subscription; it is disposed before a manual jump so its completion cannot
     * enter the room a second time.
     */
    private var disposable: Disposable? = null

    private var rootView: View? = null
    private var dialogData: MPRecommendDialogData? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // rootView must be assigned before the replay below, because setDialogData binds nothing
        // while rootView is null.
        rootView = inflater?.inflate(R.layout.hp_dialog_recommend_author, container, false)
        rootView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dialog.dismiss()
        }

        // Binds data that was passed in before the view was created.
        dialogData?.let {
            this.setDialogData(it)
        }

        return rootView
    }


    override fun onStart() {
        super.onStart()
        // The dialog closes only through the close icon, a tap, or the end of the countdown; back
        // presses and outside touches are ignored.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 75% of the screen, e.g. 1080px gives 810px.
            setLayout((ScreenUtil.getScreenWidth(dialog.context) * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    public fun setDialogData(dialogData: MPRecommendDialogData) {
        this.dialogData = dialogData
        rootView?.run {
            var liveInfo = dialogData.getRandomLive()
            // With no live picked, nothing is bound and no countdown starts.
            if (liveInfo == null) {
                return
            }

            //推荐主播标题
            val title = findViewById<TextView>(R.id.tv_recommend_title)
            title.text = dialogData.title

            //直播封面
            val coverIv = findViewById<ImageView>(R.id.iv_author_cover)
            // A flat placeholder colour shows while loading; the image is center-cropped, then
            // given 8dp rounded corners.
            Glide.with(coverIv).load(liveInfo.coverPic)
                    .apply(
                            RequestOptions()
                                    .placeholder(ColorDrawable(Color.parseColor("#d7d7d7")))
                                    .centerCrop()
                    )
                    .apply(
                            RequestOptions()
                                    .transforms(
                                            CenterCrop(),
                                            RoundedCorners(DensityUtil.dp2px(8f))
                                    )
                    )
                    .into(coverIv)
            coverIv.setOnClickListener {
                disposable?.dispose()
                jumpToChannel(liveInfo)
                this@RecommendAuthorDialog.dismissAllowingStateLoss()
            }

            //直播内容标签
            val tag = findViewById<TextView>(R.id.tv_live_tag)
            // The tag is shown only when tagStyle is nonzero and the text is non-empty.
            if(liveInfo.tagStyle != 0 && liveInfo.tag.isNotEmpty()) {
                tag.text = liveInfo.tag
                tag.visibility = View.VISIBLE
            }else{
                tag.visibility = View.GONE
            }

            //直播内容标题
            val tvLiveTitle = findViewById<TextView>(R.id.tv_live_title)
            tvLiveTitle.text = liveInfo.desc

            //直播间在线人数
            val onlineTv = findViewById<TextView>(R.id.tv_online_number)
            // Zero or negative counts leave the text empty; the trailing space separates the
            // number from the unit label.
            val onlineNum = if (liveInfo.users > 0) LivingCoreConstant.formatCountNoUnit(liveInfo.users) + " " else ""
            onlineTv.text = onlineNum

            //单位
            val unitTv = findViewById<TextView>(R.id.tv_unit_wan)
            // The unit label appears only for 10000 viewers or more.
            unitTv.visibility = if (liveInfo.users >= 10000) View.VISIBLE else View.GONE

            //进入观看按钮
            val enterTv = findViewById<TextView>(R.id.tv_go_watching)
            // Starts at the full countdown, e.g. 5.
            enterTv.text = getGoWatchingText(dialogData.countdown.toLong())

            //弹窗倒计时跳转
            disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(dialogData.countdown.toLong())
                    .subscribe(
                            { t -> enterTv.text = getGoWatchingText(dialogData.countdown - t - 1) },
                            { e ->
                                dismissAllowingStateLoss()
                                // On error the dialog closes without entering a room.
                                HPLog.error(TAG, e)
                            },
                            {
                                jumpToChannel(liveInfo)
                                dismissAllowingStateLoss()
                            }
                    )

            //点击进入观看
            enterTv.setOnClickListener {
                disposable?.dispose()
                jumpToChannel(liveInfo)
                this@RecommendAuthorDialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun jumpToChannel(liveInfo: MPLiveInfoData) {
        // platType 1 enters by sid as a string, 2 by sid and ssid; any other value enters nothing,
        // though callers still dismiss.
        when (liveInfo.platType) {
            //美拍
            1 -> {
                HPBasicActionHandler.handleEnterMPLiveRoom(liveInfo.sid.toString(), this@RecommendAuthorDialog.activity)
            }
            2 -> {
                HPBasicActionHandler.handleEnterLiveRoom(liveInfo.sid, liveInfo.ssid, this@RecommendAuthorDialog.activity)
            }
        }
    }

    private fun getGoWatchingText(time: Long): String {
        // Puts the remaining seconds into the button's format string.
        return String.format(getString(R.string.hp_go_watching_format), time)
    }

    override fun onDestroy() {
        // Stops the timer so it cannot update views or enter a room after destruction.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val TAG = "RecommendAuthorDialog"
    }
}
