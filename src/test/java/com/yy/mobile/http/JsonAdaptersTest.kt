/*
 * Checks the Gson adapters that choose each row's item class from its type field. The MP adapter
 * reads a list of rows, and its "more" variant reads a single row object into a one-row list. The
 * main adapters read string or numeric types and also a single data object, and keep code and
 * message on errors. Unknown or missing types yield empty rows.
 */
package com.yy.mobile.http

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.yy.mobile.data.base.HomepageData
import com.yy.mobile.data.main.BannerData
import com.yy.mobile.data.main.BaseNetData
import com.yy.mobile.data.main.LineData
import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.data.meipai.MPBaseNetData
import com.yy.mobile.data.meipai.MPLineData
import org.junit.Assert.assertEquals
import org.junit.Test
import com.yy.mobile.data.main.HomepageData as MainHomepageData

class JsonAdaptersTest {
    /**
     * Builds one row with id 5 and a single item; the type is pasted in raw, so callers choose a
     * JSON number or a quoted string.
     */
    private fun row(type: Any) = """{"type":$type,"id":5,"data":[{"id":1}]}"""
    /**
     * The simple class name of the row's only item; it fails unless exactly one non-null item was
     * parsed.
     */
    private fun item(items: List<*>) = items.single()!!.javaClass.simpleName

    @Test
    fun meipaiRowsGetTheirItemClass() {
        val mpGson = GsonBuilder()
            .registerTypeAdapter(object : TypeToken<MPLineData<HomepageData>>() {}.type, MPHomepageDataJsonAdapter()).create()
        // This adapter is registered for the whole response, because there "data" is one row
        // object rather than a list.
        val mpMoreGson = GsonBuilder().registerTypeAdapter(MPBaseNetData::class.java, MoreHomepageDataJsonAdapter()).create()
        val classes = mapOf(10000 to "MPBannerData", 10010 to "MPBannerData", 10001 to "MPNavigationData", 10002 to "MPLiveInfoData",
            10007 to "MPLiveInfoData", 10008 to "MPRecommendData", 10009 to "MPRecommendDesc")
        // Appends the unknown type 4242 after the seven known ones; the map's insertion order
        // fixes the expected order.
        val body = mpGson.fromJson("""{"data":[${(classes.keys + 4242).joinToString(",") { row(it) }}]}""", MPBaseNetData::class.java)
        assertEquals(classes.values.toList(), body.data.dropLast(1).map { item(it.data) })
        // The unknown type yields a row equal to a default, empty MPLineData, not one holding id
        // 5.
        assertEquals(MPLineData<HomepageData>(), body.data.last())
        classes.forEach { (type, name) ->
            val more = mpMoreGson.fromJson("""{"data":${row(type)}}""", MPBaseNetData::class.java)
            assertEquals(listOf(5 to name), more.data.map { it.id to item(it.data) })
        }
        val busy = """{"code":1,"message":"busy","data":%s}"""
        // With null data, only code 1 and message "busy" are filled, and the result equals a
        // response built from those two.
        assertEquals(MPBaseNetData(1, "busy"), mpMoreGson.fromJson(busy.format("null"), MPBaseNetData::class.java))
        // Code and message are kept when data is present too.
        assertEquals(1 to "busy", mpMoreGson.fromJson(busy.format(row(10002)), MPBaseNetData::class.java).run { code to message })
    }

    @Test
    fun mainRowsGetTheirItemClass() {
        val lineType = object : TypeToken<LineData<MainHomepageData>>() {}.type
        val gson = GsonBuilder()
            .registerTypeAdapter(BaseNetData::class.java, BaseNetDataErrorJsonAdapter())
            .registerTypeAdapter(lineType, HomepageDataJsonAdapter()).create()
        val parse = { json: String -> gson.fromJson<LineData<MainHomepageData>>(json, lineType) }
        assertEquals(listOf("LiveInfoData", "LiveInfoData", "BannerData", "SubNavInfoData"),
            listOf(1005, 2019, 1006, 1011).map { item(parse(row("\"$it\"")).data) })
        // An unknown type "9" and a missing type each give type -1 and no items.
        assertEquals(listOf(-1 to 0, -1 to 0), listOf(row("\"9\""), """{"data":[{"id":1}]}""").map { parse(it).run { type to data.size } })
        // A banner whose action is "7,8" with actionType 100 parses into sid 7 and ssid 8.
        val live = parse("""{"type":"1006","data":[{"action":"7,8","actionType":100}]}""").data.single() as BannerData
        assertEquals(7L to 8L, live.sid to live.ssid)
        // Here data is one row object with a numeric type; the error adapter wraps it in a one-row
        // list and keeps code and message.
        val single = gson.fromJson("""{"code":1,"message":"busy","data":{"type":1005,"data":[{"uid":7}]}}""", BaseNetData::class.java)
        assertEquals(listOf(7L), single.data.map { (it.data.single() as LiveInfoData).uid })
        assertEquals(1 to "busy", single.code to single.message)
        // Null data gives an empty list, not null.
        assertEquals(0, gson.fromJson("""{"data":null}""", BaseNetData::class.java).data.size)
    }
}
