package com.yy.mobile

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.google.gson.JsonParser
import com.yy.mobile.api.HP2HostActionCallback
import com.yy.mobile.api.HP2YYBasicActionCallback
import com.yy.mobile.api.HPApiBrige
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.Host2HPFragmentAction
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.stub.server.HomepageDataServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Plays the host in the tests: serves content from the data-server stand-in, records what the
 * plug-in asks of the host and shows the homepage in an activity.
 */
object HomepageHost : HP2YYBasicActionCallback, HP2HostActionCallback {
    /**
     * Everything the plug-in asked of the host, in order; serve clears it.
     */
    val calls = mutableListOf<String>()
    var login = false
    private var server: HomepageDataServer? = null

    override fun enterLiveRoom(sid: Long, ssid: Long, context: Context?) {
        calls += "room $sid,$ssid"
    }

    override fun enterLiveRoom(channelId: String, activity: Activity?) {
        calls += "channel $channelId"
    }

    override fun enterH5page(url: String, context: Context?) {
        calls += "h5 $url"
    }

    override fun enterPersonalCenter() {
        calls += "personal"
    }

    override fun enterSettingPage() {
        calls += "setting"
    }

    override fun loginUid() = if (login) 10001L else 0L

    override fun isLogin() = login

    /**
     * Serves the given content, or the sample (without its recommend lines unless asked, so that
     * no dialog pops up in other jobs' tests), and points the plug-in at it.
     */
    fun serve(content: String? = null, recommend: Boolean = false) {
        // Stopping first lets a test serve again without leaving the old server running.
        stop()
        val sample = JsonParser().parse(File("stubs/data/homepage-content.json").readText()).asJsonObject
        if (!recommend) sample.remove("recommend")
        val file = File.createTempFile("homepage", ".json")
        file.deleteOnExit()
        file.writeText(content ?: sample.toString())
        server = HomepageDataServer(file).apply {
            start()
            System.setProperty("homepage.url.test", baseUrl)
        }
        HPBasicActionHandler.envType = 1
        // Resets per-test state so one test's calls or login never leak into the next.
        calls.clear()
        login = false
        HPBasicActionHandler.setListener(this)
        HPBasicActionHandler.setMPListener(this)
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /**
     * The homepage fragment from HPApiBrige in a new activity, with its first feed loaded.
     */
    fun startHomepage(): Pair<FragmentActivity, Host2HPFragmentAction> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Fails here if HPApiBrige has no action for this type.
        val action = HPApiBrige.getAction(Host2HPFragmentAction::class.java)!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, action.YYHomeFragment).commitNow()
        // The result is ignored; a feed still empty after the wait shows up in the caller's
        // asserts.
        idleUntil { (feed(activity)?.adapter?.itemCount ?: 0) > 0 }
        return activity to action
    }

    fun feed(activity: Activity): RecyclerView? = activity.findViewById(R.id.hp_content_recycler)

    /**
     * The feed's rows on screen, with the view holder each is bound to.
     */
    fun rows(list: RecyclerView): List<Pair<View, RecyclerView.ViewHolder>> =
            (0 until list.childCount).map { list.getChildAt(it).let { row -> row to list.getChildViewHolder(row) } }

    /**
     * Runs the main looper until the condition holds, for at most about five seconds.
     */
    fun idleUntil(condition: () -> Boolean): Boolean {
        // 50 rounds with a 100 ms sleep: about 5 s before giving up with false.
        repeat(50) {
            // Idling first runs posted main-thread work; the sleep gives background requests time
            // to answer.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(100)
        }
        return false
    }
}
