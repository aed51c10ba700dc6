/*
 * Sends Hiido statistics events for live navigation tabs, recommended items and subscriptions.
 * Each send method fills a string map under a fixed event id and label id and hands it to the
 * private report overloads. The overload without a uid looks up the current uid and delegates. The
 * full overload logs the call, copies the map into a Hiido Property and calls reportTimesEvent.
 * getPageId joins the nav and sub-nav biz values into the page id that several events carry, and
 * currentFragmentVisible is the one mutable field, read by exposure.
 */
package com.yy.mobile.statistic

import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.HPLog
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.ui.viewholder.LiveModuleViewHolder
import com.yy.mobile.utils.FP

object HiidoReportHelper {
    /**
     * Public and mutable on a singleton, so any caller can change it; within this object only
     * exposure reads it.
     */
    var currentFragmentVisible: Boolean = true

    /**
     * A null properties map sends an empty Property, and null values in the map are passed to
     * putString as they are.
     */
    private fun report(uid: Long, eventId: String, labelId: String, properties: Map<String, String?>?) {
        HPLog.info("HiidoReportHelper", "report: uid = $uid, eventId = $eventId, labelId = $labelId, properties = $properties")
        val sdk = HiidoSDK.instance()
        val property = Property()
        properties?.run {
            forEach {
                property.putString(it.key, it.value)
            }
        }
        sdk.reportTimesEvent(uid, eventId, labelId, property)
    }

    private fun report(eventId: String, labelId: String, properties: Map<String, String?>?) {
        // Uses the uid that HPBasicActionHandler.getUid returns at the moment of the call, not one
        // captured earlier.
        report(HPBasicActionHandler.getUid(), eventId, labelId, properties)
    }
    //meipai report begin

    /**
     * 分区Tab曝光
     */
    fun sendLiveNavExposure(navInfo: LiveNavInfo?) {
        // A null navInfo reports nothing; otherwise key1 is biz as text, so a null biz becomes the
        // text "null".
        navInfo?.run {
            report("10301", "0001", HashMap<String, String?>().also {
                it.put("key1", "" + biz)
            })
        }
    }

    /**
     * 推荐曝光
     * [VHolderHiidoInfo]
     */
    private fun sendHPVHolderExposure(info: VHolderHiidoInfo) {
        report("10301", "0002", HashMap<String, String?>().also {
            // Zero ids become empty parts. For example, uid 5 and sid 0 give "5_#", and both zero
            // give "_#".
            it["key1"] = info.run { "" + (if (uid != 0L) uid else "") + "_" + (if (sid != 0L) sid else "") + "#" }
            it["key3"] = info.run { "" + (getPageId(this.navInfo?.biz, subNavBiz) ?: "") }
            it["key5"] = info.run { "" + position }
            it["key5"] = ""
            it["key6"] = info.run { token ?: "" }
        })
    }

    /**
     * 推荐点击
     * [VHolderHiidoInfo]
     */
    fun sendHPVHolderClick(info: VHolderHiidoInfo) {
        report("10002", "0001", HashMap<String, String?>().also {
            // Falls back from sid to ssid to an empty string. For example, sid 0 and ssid 7 give
            // "7".
            it["key1"] = info.run { "" + (if (sid != 0L) sid else (if (ssid != 0L) ssid else "")) }
            it["key2"] = info.run { "" + (if (uid != 0L) uid else "") }
            it["key3"] = ""
            it["key5"] = info.run { "" + (getPageId(this.navInfo?.biz, subNavBiz) ?: "") }
            // A position of -1 is sent as an empty string instead of "-1".
            it["key6"] = info.run { "" + if (position != -1) position else "" }
            it["key7"] = info.run { token ?: "" }
        })
    }

    //MeiPai专用



    /**
     * 美拍ViewHolder点击
     * Method For MeiPai:Begin [MPLiveInfoData] 数据类型
     */
    fun sendMPVHolderStatistic(data: MPLiveInfoData, position: Int) {
        report("10002", "0001", HashMap<String, String?>().also {
            it.put("aid", "" + data.uid)
            it.put("sid", "" + data.sid)
            it.put("tag_id", "" + data.tagStyle)
            // pageId goes in unconverted, so the map may hold whatever the data object supplies.
            it.put("page_id", data.pageId)
            it.put("pstn_id", "" + position)
        })
    }

    /**
     * 美拍ViewHolder中频道列表点击曝光
     */
    fun sendMPVHolderListStatistic(pageId: String) {
        report("10001", "0001", HashMap<String, String?>().also {
            it.put("page_id", pageId)
            // Reads the list held by LiveModuleViewHolder at call time, so it must be filled
            // before this event is sent.
            it.put("exp_list", LiveModuleViewHolder.expList)
        })
    }

    /**
     * 美拍ViewHolder中更多点击
     */
    fun sendMoreVHolderClick(pageId: String?, sid: Long, uid: Long) {
        report("10302", "0004", HashMap<String, String?>().also {
            // A null pageId is sent as an empty string.
            it.put("key1", pageId?.run { "" + this } ?: "")
            it.put("key2", "" + sid)
            it.put("key3", "" + uid)
        })
    }

    /**
     * 美拍子项点击事件
     */
    fun sendSubItemClick(pageId: String?) {
        report("10302", "0002", HashMap<String, String?>().also {
            it.put("key1", pageId?.run { "" + this } ?: "")
        })
    }

    /**
     * 美拍ViewHolder中更多列表曝光
     */
    fun sendMoreVHolderExposure(info: VHolderHiidoInfo) {
        report("10302", "0003", HashMap<String, String?>().also {
            it.put("key1", info.run { "" + (getPageId(this.navInfo?.biz, subNavBiz) ?: "") })
            it.put("key2", info.run { "" + (if (sid != 0L) sid else (if (ssid != 0L) ssid else "")) })
            it.put("key3", info.run { "" + position })
        })
    }
    /**
     * Method For MeiPai:End
     */

    /**
     * 按频道Tab的类型标签曝光
     * [LiveNavInfo]
     */
    fun sendTagVHolderExposure(navInfo: LiveNavInfo, subNavInfo: SubLiveNavItem) {
        report("10302", "0001", HashMap<String, String?>().also {
            it.put("key1", "" + (getPageId(navInfo.biz, subNavInfo.biz) ?: ""))
        })
    }

    /**
     * 订阅按钮点击
     */
    fun sendSubscribeBtnClick() {
        // No properties, so report sends an empty Property.
        report("10401", "0001", null)
    }

    /**
     * 关注直播
     * [VHolderHiidoInfo]
     */
    fun sendSubscribeVHolderExposure(info: VHolderHiidoInfo) {
        report("10501", "0001", HashMap<String, String>().also {
            it.put("key1", "" + info.uid)
        })
    }

    /**
     * 关注直播点击
     */
    fun sendSubscribeItemClick(uid: Long, sid: Long) {
        report("10501", "0002", HashMap<String, String>().also {
            it.put("key1", "" + uid)
            it.put("key2", "" + sid)
        })
    }


    /**
     * meipai 统计工具方法start
     */
    /**
     * 生成子频道pageId
     */
    fun getPageId(navInfoBiz: String?, subNavInfoBiz: String?): String? {
      // Traced cases: ("a","idx") gives "a", ("a","b") gives "a_b", ("a",null) gives "a", and a
      // null navInfoBiz gives "". The final ?: means the result is never null.
      return  navInfoBiz?.run {
            subNavInfoBiz?.run {
                if ("idx" == subNavInfoBiz) {
                    navInfoBiz
                } else {
                    navInfoBiz + "_" + subNavInfoBiz
                }
            } ?: navInfoBiz
        } ?: ""
    }

    fun getRecommendField(token: String, recommend: Int): String {
        // When FP.empty treats token as empty, the number is used instead. For example, ("",3)
        // gives "3", and ("t9",3) gives "t9".
        return ((if (FP.empty(token)) recommend else token).toString())
    }



    fun exposure() {
        if (!currentFragmentVisible) {
            return
        }

    }
    /**
     * meipai 统计工具方法end
     */
}
