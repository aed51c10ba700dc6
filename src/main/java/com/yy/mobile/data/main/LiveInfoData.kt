/*
 * Holds one live-stream entry of a homepage row. Every field is mutable and starts at -1 or an
 * empty string, so a value the response did not set can be told apart. sid, ssid, uid, yyNum and
 * score are Long, while the other numeric fields are Int.
 */
package com.yy.mobile.data.main

class LiveInfoData : HomepageData(){

    var img = ""
    var ru = -1
    var distance = -1
    var srcVstreamType = -1
    var type = -1
    /**
     * These are Long here, unlike the Int id fields of rows, so ids beyond the Int range still
     * fit.
     */
    var ssid:Long = -1
    var sid:Long = -1
    var uid:Long = -1
    var giftPk = -1
    var biz = ""
    var contribution = -1
    var frameQa = -1
    var dau = -1
    var liveTime = -1
    var startTime = ""
    var tag = ""
    var audio = -1
    var gameStyle = -1
    var linkMic = -1
    var yyNum:Long = -1
    var tagStyle = -1
    var sort = -1
    var avatar = ""
    var users = -1
    var fans = -1
    var tpl = ""

    var name = ""
    var rtTagStyle = -1
    var playPriority = -1
    var snapshot  =""

    var desc  =""
    var token  =""
    /**
     * Unlike the other numeric fields, score is Long.
     */
    var score:Long  =-1

    var category = ""
    var mode = -1
    var fromType = ""
    /**
     * Prints most fields but leaves out score, category and mode, so those never show in printed
     * output.
     */
    override fun toString(): String {
        return "LiveInfoData(img='$img', ru=$ru, distance=$distance, srcVstreamType=$srcVstreamType," +
                " type=$type, ssid=$ssid, sid=$sid, uid=$uid, giftPk=$giftPk, biz='$biz', " +
                "contribution=$contribution, frameQa=$frameQa, dau=$dau, liveTime=$liveTime, " +
                "startTime='$startTime', tag='$tag', audio=$audio, gameStyle=$gameStyle, " +
                "linkMic=$linkMic, yyNum=$yyNum, tagStyle=$tagStyle, sort=$sort, " +
                "avatar='$avatar', users=$users, fans=$fans, tpl='$tpl', name='$name'," +
                " rtTagStyle=$rtTagStyle, playPriority=$playPriority, snapshot='$snapshot'," +
                " desc='$desc', token='$token', fromType='$fromType')"
    }


}
