/*
 * Runs the homepage the way a host would, inside a Robolectric activity, against a local
 * HomepageDataServer that serves a JSON file. Setup comes first: the server's base URL goes into
 * the "homepage.url.test" system property, and the log handler and both host callbacks are
 * installed. Only then is the fragment from HPApiBrige added. The test then pumps the main looper
 * until the feed has rows, prints each visible row and the tips text, and draws the decor view
 * into a PNG. Native graphics mode and the screen qualifiers set how the picture is rendered.
 */
package com.yy.mobile.example

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.api.HP2HostActionCallback
import com.yy.mobile.api.HP2YYBasicActionCallback
import com.yy.mobile.api.HPApiBrige
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.HPLog
import com.yy.mobile.api.HPLogCallback
import com.yy.mobile.api.Host2HPFragmentAction
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.stub.server.HomepageDataServer
import com.yy.mobile.ui.widget.hpbanner.HPTopBannerGallery
import com.yy.mobile.ui.widget.hpbanner.TopBanner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Plays the host app: serves the sample content from the data-server stand-in, registers the
 * host's callbacks, shows the homepage fragment in an activity, prints the rows on screen and
 * saves a picture of it to target/example/homepage.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class HostExample {

    @Test
    fun run() {
        val server = HomepageDataServer(File("stubs/data/homepage-content.json"))
        server.start()
        // UrlSettings looks up "homepage.url.<env>" in system properties before its bundled file,
        // so this key sends the "test" environment to the local server.
        System.setProperty("homepage.url.test", server.baseUrl)
        // Must be installed before the fragment starts, so the plug-in's first log lines are
        // printed too.
        HPLog.setLogHandler(PrintingLog)
        HPBasicActionHandler.setListener(object : HP2YYBasicActionCallback {
            override fun enterLiveRoom(sid: Long, ssid: Long, context: Context?) = println("host: enterLiveRoom $sid $ssid")
            override fun enterH5page(url: String, context: Context?) = println("host: enterH5page $url")
            override fun enterPersonalCenter() = println("host: enterPersonalCenter")
            override fun enterSettingPage() = println("host: enterSettingPage")
            // A fixed uid and a logged-in state, so any code that checks login takes its logged-in
            // path.
            override fun loginUid() = 10001L
            override fun isLogin() = true
        })
        HPBasicActionHandler.setMPListener(object : HP2HostActionCallback {
            override fun enterLiveRoom(channelId: String, activity: Activity?) = println("host: enter channel $channelId")
        })
        // In UrlSettings.init, 1 selects the "test" key, which is the one overridden above.
        HPBasicActionHandler.envType = 1

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Throws if no Host2HPFragmentAction has been registered with the bridge.
        val homepage = HPApiBrige.getAction(Host2HPFragmentAction::class.java)!!
        // commitNow runs the transaction at once, so the fragment's views exist before the waits
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, homepage.YYHomeFragment).commitNow()
        // Looked up again on each call, because the list lives in a pager page that is created
        // later; until then this returns null.
        val feed = { activity.findViewById<RecyclerView?>(R.id.hp_content_recycler) }
        waitFor { (feed()?.adapter?.itemCount ?: 0) > 0 }
        // The condition never holds, so this always runs all 30 rounds, giving later callbacks and
        // image loads time to finish.
        waitFor { false } // let the subscribe tips and images settle

        println("rows on screen:")
        val list = feed()!!
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // A banner row shows images, so its titles are read from the gallery's data; the
            // gallery is the TopBanner's first child, added in its init.
            val shown = if (row is TopBanner) (row.getChildAt(0) as HPTopBannerGallery).data.map { it.title } else texts(row)
            println("  ${list.getChildViewHolder(row).javaClass.simpleName}: ${shown.joinToString(" | ")}")
        }
        println("tips: " + activity.findViewById<TextView>(R.id.hp_subscribe_tips).text)

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates target/example if it is
        // missing.
        val png = File("target/example/homepage.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to ${png.absolutePath}")
        server.stop()
    }

    /**
     * Depth-first, in child order, collects the text of every shown, non-empty TextView under the
     * view. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the main looper until the condition holds, for at most about three seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        // 30 rounds with a 100 ms sleep give about three seconds, plus idle time. The condition is
        // checked only after an idle, so the looper always runs at least once. The sleep gives
        // background threads, such as network calls, time to post their results.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
    }

    /**
     * Prints only the format string with a level letter and the tag object; the vararg arguments
     * are not substituted.
     */
    private object PrintingLog : HPLogCallback {
        override fun verbose(obj: Any, format: String, vararg args: Any) = println("V/$obj: $format")
        override fun debug(obj: Any, format: String, vararg args: Any) = println("D/$obj: $format")
        override fun info(obj: Any, format: String, vararg args: Any) = println("I/$obj: $format")
        override fun warn(obj: Any, format: String, vararg args: Any) = println("W/$obj: $format")
        override fun error(obj: Any, format: String, vararg args: Any) = println("E/$obj: $format")
        override fun error(obj: Any, format: String, t: Throwable, vararg args: Any) = println("E/$obj: $format $t")
        override fun error(obj: Any, t: Throwable) = println("E/$obj: $t")
    }
}
