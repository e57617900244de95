package app.chat

import androidx.room.TypeConverter
import java.util.Date

/** Room converters of chat_messages: dates as epoch milliseconds, the seen-by list comma-joined. */
class ChatMessageConverters {

    @TypeConverter
    fun fromDate(date: Date): Long = date.time

    @TypeConverter
    fun toDate(time: Long): Date = Date(time)

    @TypeConverter
    fun fromList(list: List<String>): String = list.joinToString(",")

    @TypeConverter
    fun toList(value: String): List<String> = if (value.isEmpty()) emptyList() else value.split(",")
}
