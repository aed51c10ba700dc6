/*
 * Checks what HiidoReportHelper reports on clicks, as seen through the "HiidoSDK" log tag under
 * Robolectric. It also checks how it builds page ids and the recommend field.
 */
package com.yy.mobile.statistic

import com.yy.mobile.data.meipai.MPLiveInfoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HiidoReportHelperTest {
    @Test
    fun clicksAreReported() {
        val live = MPLiveInfoData("a", "", "biz", "", "", 1, 9, "n", 2, 0, 11, 0, 12, 0, "", 4, 5, 6, "", "pg")
        // The second argument is reported as pstn_id, 3 here.
        HiidoReportHelper.sendMPVHolderStatistic(live, 3)
        HiidoReportHelper.sendSubscribeItemClick(7, 8)
        val logs = ShadowLog.getLogsForTag("HiidoSDK").map { it.msg }
        // Exactly one log line per report, in call order.
        assertEquals(2, logs.size)
        // The live item's fields appear as aid=5, sid=11, tag_id=4 and page_id=pg under event
        // 10002, label 0001.
        assertTrue(logs[0], listOf("eventId=10002 labelId=0001", "aid=5", "sid=11", "tag_id=4", "page_id=pg", "pstn_id=3").all { logs[0].contains(it) })
        // The two subscribe-click numbers are reported as key1 and key2.
        assertTrue(logs[1], listOf("eventId=10501 labelId=0002", "key1=7", "key2=8").all { logs[1].contains(it) })
    }

    @Test
    fun pageIdAndRecommendField() {
        // A null first part gives "". A null second part or "idx" gives just the first part. Any
        // other second part is joined with "_", as in "game_lol".
        assertEquals(listOf("", "game", "game", "game_lol"), listOf(null to "x", "game" to null, "game" to "idx", "game" to "lol")
            .map { HiidoReportHelper.getPageId(it.first, it.second) })
        // An empty token falls back to the number as text; a non-empty token is returned
        // unchanged.
        assertEquals("3", HiidoReportHelper.getRecommendField("", 3))
        assertEquals("tk", HiidoReportHelper.getRecommendField("tk", 3))
    }
}
