/*
 * Resolves and creates the directories used for logs, SDK logs and config. External storage is
 * chosen when it is mounted, the app holds the write permission and the storage is not removable;
 * otherwise the app's internal cache is used. A single lazily built instance keeps each chosen
 * directory in a field, so it is resolved once and then reused. The SDK log directory sits inside
 * the log directory, so resolving it sets up the log directory first. Failures are logged through
 * HPLog and swallowed, and the path getters then return fixed fallback paths.
 */
package com.yy.mobile.logs

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import com.yy.mobile.api.HPLog
import com.yy.mobile.utils.ContextHolder
import com.yy.mobile.utils.FP
import java.io.File

class BasicConfig private constructor() {
    private val yyMobileDir = "tieyy"
    private val yyLogsDir = "logs"
    private val yySdkLogsDir = "sdklog"
    /**
     * isExternalStorageAvailable always returns false, so external storage is picked only when it
     * is mounted, WRITE_EXTERNAL_STORAGE is granted and the storage is non-removable. For example,
     * uniqueName "tieyy" on such a device gives the external storage root plus "/tieyy".
     */
    fun getCacheDir(context: Context, uniqueName: String): File {
        val cachePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                && hasExternalStoragePermission(context)
                && (isExternalStorageAvailable() || !isExternalStorageRemovable())
        ) {
            getExternalCacheDir().path
        } else {
            context.cacheDir.path
        }

        return File(cachePath + File.separator + uniqueName)
    }



    val mPackageName: String = "com.unionyy"

    private var mRoot : File? = null

    private var mConfigDir: File? = null
    private var mLogDir: File? = null
    private var mSdkLogDir: File? = null



    fun setRoot(dirName: String) {
        val file =
            getCacheDir(ContextHolder.instance.applicationContext!!, yyMobileDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        mRoot = file
    }

    fun setConfigDir(dir: String) {
        try {
            // The config directory sits directly under the location chosen by getCacheDir and is
            // named by the caller, not by yyMobileDir.
            mConfigDir =
                getCacheDir(ContextHolder.instance.applicationContext!!, dir)
            if (!mConfigDir!!.exists()) {
                if (!mConfigDir!!.mkdirs()) {
                    HPLog.error("BasicConfig","Can't create config dir $mConfigDir")
                    return
                }
            }
        } catch (e: Exception) {
            HPLog.error("BasicConfig","Set config dir error", e)
        }
    }

    fun setLogDir() {
        try {
            // An already resolved directory is reused only while it still exists on disk; if it
            // has been deleted, it is resolved again.
            if (mLogDir != null && mLogDir!!.exists()) {
                HPLog.info("BasicConfig","log dir " + mLogDir!!.getAbsolutePath())
                return
            }
            var cacheDir =
                getCacheDir(ContextHolder.instance.applicationContext!!, yyMobileDir)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            if (cacheDir.exists()) {
                mLogDir = File(cacheDir.absolutePath + File.separator + yyLogsDir)
                if (!mLogDir!!.exists()) {
                    if (!mLogDir!!.mkdirs()) {
                        HPLog.error("BasicConfig","Can't create log dir ")
                    }
                }
            }
            // Fall back to the internal cache dir when the chosen log dir is not writable
            if (mLogDir!!.exists() && !mLogDir!!.canWrite()) {
                // This path is built straight from the internal cache rather than through
                // getCacheDir, so external storage is not considered again on this fallback.
                cacheDir =
                    File(ContextHolder.instance.applicationContext!!.cacheDir.path + File.separator + yyMobileDir)
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }

                if (cacheDir.exists()) {
                    mLogDir = File(cacheDir.absolutePath + File.separator + yyLogsDir)
                    if (!mLogDir!!.exists()) {
                        if (!mLogDir!!.mkdirs()) {
                            HPLog.error("BasicConfig","Can't create log dir ")
                        }
                    }
                }

            }
            HPLog.info("BasicConfig","create mLogDir dir $mLogDir")
        } catch (throwable: Throwable) {
            // Any failure, including a missing application context, is only logged, and mLogDir
            // keeps whatever value it had reached.
            HPLog.error("BasicConfig","Set log dir error", throwable)
        }
    }

    private fun isExternalStorageRemovable(): Boolean {
        return if (Build.VERSION.SDK_INT >= 9) {
            Environment.isExternalStorageRemovable()
        } else true
    }

    private fun isExternalStorageAvailable(): Boolean {
        return false
    }

    private fun getExternalCacheDir(): File {
        return File(Environment.getExternalStorageDirectory().path)
    }

    private fun hasExternalStoragePermission(context: Context): Boolean {
        val perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
        return perm == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Returns the fixed /storage/emulated/0 path when no directory could be resolved or its
     * absolute path is empty.
     */
    fun getLogDirPath() : String {
        return getLogDir() ?.let {
            if (FP.empty(it.absolutePath)) {
                "/storage/emulated/0/$yyMobileDir/$yyLogsDir"
            } else {
                "${it.absolutePath}"
            }

        } ?: "/storage/emulated/0/$yyMobileDir/$yyLogsDir"
    }

    private fun getLogDir(): File? {
        try {
            // Setup runs only while the field is null; once the field is set, its value is
            // returned without checking whether it still exists.
            if (mLogDir == null) {
                setLogDir()
            }
        } catch (e: Throwable) {
            HPLog.error("BasicConfig","getLogDir log dir error", e)
        }
        return mLogDir
    }


    /**
     * Uses the same fallback scheme as getLogDirPath, with the sdklog segment appended.
     */
    fun getSDKLogDirPath() : String {
        return getSDKLogDir() ?.let {
            if (FP.empty(it.absolutePath)) {
                "/storage/emulated/0/$yyMobileDir/$yyLogsDir/$yySdkLogsDir"
            } else {
                "${it.absolutePath}"
            }

        } ?: "/storage/emulated/0/$yyMobileDir/$yyLogsDir/$yySdkLogsDir"
    }
    private fun getSDKLogDir(): File? {
        try {
            if (mSdkLogDir == null) {
                setSDKLogDir()
            }
        } catch (e: Throwable) {
            HPLog.error("BasicConfig","getLogDir log dir error", e)
        }
        return mSdkLogDir
    }


    /**
     * Depends on getLogDir. If that returns null, the SDK log dir stays unset.
     */
    fun setSDKLogDir() {
        try {
            if (mSdkLogDir != null && mSdkLogDir!!.exists()) {
                HPLog.info("BasicConfig","mSdkLogDir dir " + mSdkLogDir!!.absolutePath)
                return
            }
            val logDir = getLogDir() ?: return
            // The log directory's string form is its path, so this nests sdklog inside it, e.g.
            // <cache>/tieyy/logs/sdklog.
            mSdkLogDir = File("$logDir" + File.separator + yySdkLogsDir)
            if (!mSdkLogDir!!.exists()) {
                if (!mSdkLogDir!!.mkdirs()) {
                    HPLog.error("BasicConfig","Can't create log dir ")
                }
            }
            HPLog.info("BasicConfig","create mSdkLogDir dir $mSdkLogDir")
        } catch (throwable: Throwable) {
            HPLog.error("BasicConfig","Set log dir error", throwable)
        }
    }


    companion object {
        const val TAG = "BasicConfig"
        /**
         * Kotlin's default lazy is synchronized, and the constructor is private, so every caller
         * shares this single instance.
         */
        val mInstance: BasicConfig by lazy { BasicConfig() }
    }
}
