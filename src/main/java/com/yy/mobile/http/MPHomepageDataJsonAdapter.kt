/*
 * Parses one homepage row into an MPLineData whose item class is picked by the row's numeric
 * "type" code. Banner, navigation, live info, recommendation and recommendation description items
 * each have their own code or pair of codes. A code outside the known set gives an empty
 * MPLineData. Each branch parses the whole row with a new Gson and its own type token.
 */
package com.yy.mobile.http

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.yy.mobile.data.base.HomepageData
import com.yy.mobile.data.meipai.MPBannerData
import com.yy.mobile.data.meipai.MPLineData
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.data.meipai.MPNavigationData
import com.yy.mobile.data.meipai.MPRecommendData
import com.yy.mobile.data.meipai.MPRecommendDesc
import java.lang.reflect.Type

class MPHomepageDataJsonAdapter: JsonDeserializer<MPLineData<HomepageData>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MPLineData<HomepageData> {
        val jsonObj = json?.asJsonObject
        // A null body or a missing field leaves type null, which falls through to the empty
        // MPLineData result.
        val type = jsonObj?.get("type")?.asInt
        // The row's "type" code selects the item class
        when (type) {
            // Both codes parse the same way, so a row with code 10010 is read exactly like one
            // with 10000.
            10000, 10010 -> {
                val listType = object: TypeToken<MPLineData<MPBannerData>>() {}.type
                // The new Gson has no custom deserializers, so the nested items are bound by
                // reflection to the class in the token.
                return Gson().fromJson(json, listType)
            }

            10001 -> {
                val listType = object: TypeToken<MPLineData<MPNavigationData>>() {}.type
                return Gson().fromJson(json, listType)
            }

            10002, 10007 -> {
                val listType = object: TypeToken<MPLineData<MPLiveInfoData>>() {}.type
                return Gson().fromJson(json, listType)
            }

            10008 -> {
                val listType = object: TypeToken<MPLineData<MPRecommendData>>() {}.type
                return Gson().fromJson(json, listType)
            }

            10009 ->  {
                val listType = object: TypeToken<MPLineData<MPRecommendDesc>>() {}.type
                return Gson().fromJson(json, listType)
            }

            else -> return MPLineData()
        }
    }

}
