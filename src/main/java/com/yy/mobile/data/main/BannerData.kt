/*
 * Holds one banner item and, when actionType is LIVE_TYPE, reads sid and ssid from action text
 * shaped as sid,ssid. Fields are set after construction, so the parse in init finds action empty
 * and does nothing. The sid and ssid getters rerun the parse on every read while their value is
 * still -1, so a malformed action is parsed again each time.
 */
package com.yy.mobile.data.main

import com.yy.mobile.api.HPLog

class  BannerData : HomepageData(){

    var action = ""

    var actionType = -1
    var createTime = ""
    var endTime = ""
    var id = -1
    var image = ""
    var imageType = -1
    var startTime = ""

    var title = ""
    var typeId = -1
    var yyMobile = ""
    var bannerType = -1
    var sort = -1
    /**
     * Stays -1 unless action holds a parsable live pair; parsed when read, since a JSON parser
     * fills action and actionType after construction.
     */
    var sid:Long = -1
        get() { if (field == -1L) parseSid(); return field }
    var ssid:Long = -1
        get() { if (field == -1L) parseSid(); return field }


    companion object{
        /**
         * Only this actionType makes parseSid split action.
         */
        const val LIVE_TYPE =  100
        const val WEB_TYPE =  200

    }

    init {
        parseSid()
    }


    /**
     * Builds a thumbnail query from the size; for example 200 and 100 give
     * ?ips_thumbnail/4/0/w/200/h/100.
     */
    fun getSuffix(width:Int,height:Int):String{

        return "?ips_thumbnail/4/0/w/$width/h/$height"
    }

    /***
     * action , 格式： id（sid）,ssid
     */
    private fun parseSid(){
        if(action.isNotEmpty()){
            if(actionType == LIVE_TYPE){
                // Trailing empty pieces are dropped, so "12,34," still yields two parts, giving
                // sid 12 and ssid 34.
                val split = action.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if(split.size >= 2){
                    try {
                        sid = split[0].toInt().toLong()
                        // If the first part parses but this one throws, sid keeps its new value
                        // while ssid stays -1, and the failure is passed to HPLog.error.
                        ssid = split[1].toInt().toLong()
                    }catch (e:Exception){
                        HPLog.error("BannerData","parseSid",e)
                    }
                }

            }
        }
    }


    override fun toString(): String {
        return "BannerData(action='$action', actionType=$actionType, createTime='$createTime', endTime='$endTime', id=$id, image='$image', imageType=$imageType, startTime='$startTime', title='$title', typeId=$typeId, yyMobile='$yyMobile', bannerType=$bannerType, sort=$sort)"
    }


}
