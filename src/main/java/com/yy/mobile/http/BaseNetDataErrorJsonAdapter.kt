package com.yy.mobile.http

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.yy.mobile.data.main.BaseNetData
import com.yy.mobile.data.main.HomepageData
import com.yy.mobile.data.main.LineData
import com.yy.mobile.data.main.LiveInfoData
import java.lang.reflect.Type

/**
 * Accepts a "data" field that is either a list of rows or one bare row object; any other shape of
 * the body is left to plain Gson.
 */
class BaseNetDataErrorJsonAdapter: JsonDeserializer<BaseNetData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseNetData {
        val jsonObj = json?.asJsonObject
        val data = jsonObj?.get("data")
        if (data == null || data.isJsonArray) {
            // A fresh Gson is used rather than the context, so this adapter is not re-entered for
            // the same type; a null json yields a null result here.
            return Gson().fromJson(json, BaseNetData::class.java)
        } else {
            // A single row object instead of a list: wrap it into a one-element list
            val listType = object : TypeToken<LineData<LiveInfoData>>() {}.type
            val baseData: LineData<LiveInfoData>? = Gson().fromJson<LineData<LiveInfoData>>(data, listType)
            // code and message are read as for a list answer; data keeps its empty default
            val baseNetData = Gson().fromJson(jsonObj.deepCopy().apply { remove("data") }, BaseNetData::class.java)
            // An explicit JSON null holds no row. The cast is unchecked; the list really holds
            // LineData<LiveInfoData>, which works only because generics are erased at runtime.
            if (baseData != null) baseNetData.data = mutableListOf(baseData) as MutableList<LineData<HomepageData>>
            return baseNetData
        }
    }
}
