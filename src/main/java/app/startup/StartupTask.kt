/*
 * Callable that runs one of three jobs on an untyped target, chosen by kind. Kind 0 builds an
 * ErrorEvent. Kind 1 reads the holder's app-private file and decodes its JSON. Kind 2 hands out
 * the next alarm id kept in WorkDatabase preferences. Any other kind returns null. The target is
 * cast to the type its kind expects, so a mismatch throws ClassCastException.
 */
package app.startup

import androidx.work.impl.WorkDatabase
import app.alarm.AlarmIdProvider
import app.common.ErrorEvent
import app.preference.PreferenceEntry
import app.storage.JsonFileCodec
import app.storage.PersistedFileHolder
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

class StartupTask(private val target : Any, private val kind : Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            1 -> {
                target as PersistedFileHolder
                // Holding the holder's monitor keeps other code that locks the same holder out
                // while the file is read.
                synchronized(target) {
                    var file: FileInputStream? = null
                    try {
                        file = target.context.openFileInput(target.fileName)
                        // The buffer is sized from available(), and a single read call fills what
                        // it can.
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
                var id = database.preferenceDao().getLongValue("next_alarm_manager_id")
                // With no stored value, the first id handed out is 0.
                val nextID = if (id != null) {
                    id.toInt();
                } else {
                    0;
                }
                var value = nextID
                // The counter wraps: a stored 2147483647 returns 2147483647 and saves 0; a stored
                // 5 returns 5 and saves 6.
                if (value == Int.MAX_VALUE) {
                    value = 0;
                } else {
                    value = nextID + 1;
                }
                database.preferenceDao().insertPreference(PreferenceEntry("next_alarm_manager_id", value.toLong()));
                // The id from before the increment is returned.
                return nextID
            }
            else -> null
        }
    }

}
