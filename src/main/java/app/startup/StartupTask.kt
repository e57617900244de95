package app.startup

import android.content.pm.PackageManager
import android.os.Build
import androidx.work.impl.WorkDatabase
import app.alarm.AlarmIdProvider
import app.common.ErrorEvent
import app.preference.PreferenceEntry
import app.storage.JsonFileCodec
import app.storage.PersistedFileHolder
import io.sentry.SentryLevel
import io.sentry.android.core.internal.util.e_2
import io.sentry.android.core.s_2
import io.sentry.v_2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject
import util.Checks

class StartupTask(private val target : Any, private val kind : Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            1 -> {
                target as PersistedFileHolder
                // Reads are serialized on the holder itself. A missing file or invalid JSON yields
                // null, while other IO errors propagate.
                synchronized(target) {
                    var file: FileInputStream? = null
                    try {
                        file = target.context.openFileInput(target.fileName)
                        val available = file.available()
                        val bytes = ByteArray(available)
                        file.read(bytes, 0, available)
                        val content = String(bytes, charset("UTF-8"))

                        val jsonObject: JSONObject = JSONObject(content)
                        return JsonFileCodec.decode(jsonObject)
                    }catch (ex : JSONException){
                        return null
                    }catch (ex: FileNotFoundException){
                        return null
                    }
                    finally {
                        // The stream is closed on every path, including the early returns.
                        file?.close()
                    }
                }
            }
            0 -> {
                target as ErrorEvent
                return target.build()
            }
            2 -> {
                target as AlarmIdProvider
                val database = target.workDatabase as WorkDatabase
                // Returns the stored id (0 if none yet) and saves the next one. For example, a
                // stored 5 returns 5 and saves 6. Int.MAX_VALUE returns itself and saves 0.
                var id = database.preferenceDao().getLongValue("next_alarm_manager_id")
                val nextID = if (id != null) {
                    id.toInt();
                } else {
                    0;
                }
                var value = nextID
                if (value == Int.MAX_VALUE) {
                    value = 0;
                } else {
                    value = nextID + 1;
                }
                database.preferenceDao().insertPreference(PreferenceEntry("next_alarm_manager_id", value.toLong()));
                return nextID
            }
            3 -> {
                target as v_2
                try {
                    val address: InetAddress = target.e.call() as InetAddress
                    target.b = address.canonicalHostName
                    target.c = System.currentTimeMillis() + target.a
                } finally {
                    target.d.set(false)
                }
                return null
            }
            else -> {
                target as io.sentry.android.core.v_2
                val contexts = HashMap<String, Any>()

                // The "rooted" key is added only when the root check is enabled. The first
                // positive check ends the search.
                if (target.F.isEnableRootCheck) {
                    val deviceInfoUtil = target.E
                    val logger = deviceInfoUtil.c
                    val tags = Build.TAGS
                    // Rooted when the build is test-signed, a root file exists, "su" is found or a root package is installed
                    val rooted = run {
                        if (tags != null && tags.contains("test-keys")) {
                            return@run true
                        }
                        for (path in deviceInfoUtil.d) {
                            try {
                                if (File(path).exists()) {
                                    return@run true
                                }
                            } catch (e: RuntimeException) {
                                // A failing path check is logged and skipped, so the later checks
                                // still run.
                                logger.log(SentryLevel.ERROR, e, "Error when trying to check if root file %s exists.", path)
                            }
                        }
                        var process: Process? = null
                        try {
                            process = deviceInfoUtil.f.exec(arrayOf("/system/xbin/which", "su"))
                            val found = BufferedReader(InputStreamReader(process.inputStream, e_2.g)).use { reader ->
                                reader.readLine() != null
                            }
                            if (found) {
                                return@run true
                            }
                        } catch (e: IOException) {
                            logger.log(SentryLevel.DEBUG, "SU isn't found on this Device.")
                        } catch (e: Throwable) {
                            logger.log(SentryLevel.DEBUG, "Error when trying to check if SU exists.", e)
                        } finally {
                            // The child process is destroyed whether the check succeeds or fails.
                            process?.destroy()
                        }
                        Checks.requireNonNull(logger, "The ILogger object is required.")
                        val packageManager = deviceInfoUtil.a.packageManager
                        if (packageManager != null) {
                            for (name in deviceInfoUtil.e) {
                                try {
                                    // API 33 and later use the PackageInfoFlags overload. Either
                                    // lookup succeeding means the package is installed.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        packageManager.getPackageInfo(name, PackageManager.PackageInfoFlags.of(0))
                                        return@run true
                                    }
                                    packageManager.getPackageInfo(name, 0)
                                    return@run true
                                } catch (e: PackageManager.NameNotFoundException) {
                                    // Not installed, check the next package
                                }
                            }
                        }
                        false
                    }
                    contexts["rooted"] = rooted
                }

                // The kernel version and side-load keys are added only when their values are
                // non-null.
                val kernelVersion : String? = s_2.f(target.F.logger)
                if (kernelVersion != null) {
                    contexts["kernelVersion"] = kernelVersion
                }

                val emulatorUtil = target.D
                contexts["emulator"] = emulatorUtil.a()

                val sideLoad : HashMap<*, *>? = s_2.j(target.B, target.F.logger, emulatorUtil)
                if (sideLoad != null) {
                    contexts["sideLoaded"] = sideLoad
                }
                return contexts
            }
        }
    }

}
