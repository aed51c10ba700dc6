/*
 * Checks that the log directory is tieyy/logs under either the cache directory or external
 * storage, and exists on disk, and that the SDK log directory is its sdklog subdirectory, also
 * created.
 */
package com.yy.mobile.logs

import android.os.Environment
import com.yy.mobile.utils.ContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BasicConfigTest {
    @Test
    fun logDirsAreCreated() {
        val app = RuntimeEnvironment.getApplication()
        // The holder's context is set before any path is requested.
        ContextHolder.instance.applicationContext = app
        val log = BasicConfig.mInstance.getLogDirPath()
        val roots = listOf(app.cacheDir.path, Environment.getExternalStorageDirectory().path).map { "$it/tieyy/logs" }
        // The path itself is the failure message, so a wrong root shows up directly.
        assertTrue(log, log in roots && File(log).isDirectory)
        val sdk = BasicConfig.mInstance.getSDKLogDirPath()
        assertEquals("$log/sdklog", sdk)
        assertTrue(File(sdk).isDirectory)
    }
}
