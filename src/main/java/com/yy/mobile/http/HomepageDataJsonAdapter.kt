/*
 * Parses one homepage row object into a LineData whose item class is picked by the row's string
 * "type" code. The codes 1005 and 2019 give live info items, 1006 gives banners and 1011 gives
 * sub-navigation entries. A missing or unknown code gives an empty LineData, and the chosen type
 * token is then handed to a fresh Gson that parses the whole row.
 */
package com.yy.mobile.http

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.yy.mobile.data.main.BannerData
import com.yy.mobile.data.main.HomepageData
import com.yy.mobile.data.main.LineData
import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.data.main.SubNavInfoData
import java.lang.reflect.Type

class HomepageDataJsonAdapter: JsonDeserializer<LineData<HomepageData>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LineData<HomepageData> {
        val jsonObj = json?.asJsonObject
        // A null body or a row without a "type" field returns an empty LineData instead of
        // failing.
        val type = jsonObj?.get("type")?.asString ?: return LineData()
        val listType: Type
        // The row's "type" code selects the item class
        when (type) {
            "1005", "2019" -> {
                listType = object : TypeToken<LineData<LiveInfoData>>() {}.type
            }
            "1006" -> {
                listType = object : TypeToken<LineData<BannerData>>() {}.type
            }
            "1011" -> {
                listType = object : TypeToken<LineData<SubNavInfoData>>() {}.type
            }
            else -> {
                return LineData()
            }
        }
        // A new Gson has no custom deserializers, so this parse uses reflection and does not come
        // back into this adapter.
        return Gson().fromJson(json, listType)
    }

}
