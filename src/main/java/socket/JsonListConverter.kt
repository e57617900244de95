package socket

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings (e.g. a message's seen-by ids) as one JSON column.
 */
class JsonListConverter(@Suppress("unused") private val kind: Int = 0) {

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): ArrayList<String> = toList(json)

    companion object {
        private val gson = Gson()

        /** A null or blank column reads as an empty list. */
        @JvmStatic
        fun toList(json: String?): ArrayList<String> =
            if (json.isNullOrBlank()) ArrayList()
            else gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }
}
