package com.yy.mobile.http

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.yy.mobile.data.base.HomepageData
import com.yy.mobile.data.meipai.MPBaseNetData
import com.yy.mobile.data.meipai.MPBannerData
import com.yy.mobile.data.meipai.MPLineData
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.data.meipai.MPNavigationData
import com.yy.mobile.data.meipai.MPRecommendData
import com.yy.mobile.data.meipai.MPRecommendDesc
import java.lang.reflect.Type

/**
 * Accepts "data" as either a list of rows or one bare row object, and wraps a single known row
 * into a one-element list.
 */
class MoreHomepageDataJsonAdapter: JsonDeserializer<MPBaseNetData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MPBaseNetData {
        val jsonObj = json?.asJsonObject
        val data = jsonObj?.get("data")
        if (data == null || data.isJsonArray) {
            return Gson().fromJson(json, MPBaseNetData::class.java)
        }
        // code and message are read as for a list answer; data keeps its empty default list
        val moreHomepageData = Gson().fromJson(jsonObj.deepCopy().apply { remove("data") }, MPBaseNetData::class.java)
        // An explicit JSON null holds no row
        if (data.isJsonNull) return moreHomepageData
        // A single row object instead of a list: pick its item class by "type"
        val type = data.asJsonObject.get("type")?.asInt
        val listType: Type = when (type) {
            10000, 10010 -> {
                object: TypeToken<MPLineData<MPBannerData>>() {}.type
            }
            10001 -> {
                object: TypeToken<MPLineData<MPNavigationData>>() {}.type
            }
            10002, 10007 -> {
                object: TypeToken<MPLineData<MPLiveInfoData>>() {}.type
            }
            10008 -> {
                object: TypeToken<MPLineData<MPRecommendData>>() {}.type
            }
            10009 -> {
                object: TypeToken<MPLineData<MPRecommendDesc>>() {}.type
            }
            else -> {
                // The else branch marks the row as unknown so it can be handled below.
                object: TypeToken<MPLineData<HomepageData>>() {}.type
            }
        }
        // Token types compare equal by structure, so an unknown code goes back to default parsing
        // of the whole body.
        if (listType == object: TypeToken<MPLineData<HomepageData>>() {}.type) {
            return Gson().fromJson(json, MPBaseNetData::class.java)
        }
        val baseData = Gson().fromJson<MPLineData<HomepageData>>(data, listType)
        // This relies on the body without data giving a non-null, mutable data list.
        moreHomepageData.data.add(baseData)
        return moreHomepageData
    }

}
