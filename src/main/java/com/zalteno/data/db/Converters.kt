/*
 * Lets Room store nested objects and lists in single text columns by writing them as JSON with
 * Gson and parsing them back. Each from/to pair must stay inverse, because Room picks a converter
 * by its parameter and return type when writing and reading a column.
 */
package com.zalteno.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalteno.data.model.Data
import com.zalteno.data.model.Device
import com.zalteno.data.model.DeviceDetail
import com.zalteno.data.model.Location
import com.zalteno.data.model.NotesItem
import com.zalteno.data.model.PlaybackItem
import com.zalteno.data.model.RecordingPlayback
import com.zalteno.data.model.Tag

class Converters {

    /**
     * A new Gson is built on each call; a null value is written as the JSON text null, which
     * parses back to null.
     */
    @TypeConverter
    fun fromDeviceDetail(value: DeviceDetail?): String? = Gson().toJson(value)

    /**
     * A null column value reaches Gson as a null string, for which fromJson returns null.
     */
    @TypeConverter
    fun stringToDeviceDetail(value: String?): DeviceDetail? =
        Gson().fromJson(value, DeviceDetail::class.java)

    @TypeConverter
    fun fromDeviceLocation(value: Location?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToLocation(value: String?): Location? =
        Gson().fromJson(value, Location::class.java)

    /**
     * Device is itself an entity, but when it is a field of another entity it is stored whole as
     * JSON, not as a reference to its own row.
     */
    @TypeConverter
    fun fromDevice(value: Device?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToDevice(value: String?): Device? =
        Gson().fromJson(value, Device::class.java)

    @TypeConverter
    fun fromNoteItem(value: NotesItem?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToNoteItem(value: String?): NotesItem? =
        Gson().fromJson(value, NotesItem::class.java)


    @TypeConverter
    fun fromListString(value: List<String>?): String? = Gson().toJson(value)

    /**
     * The anonymous TypeToken subclass keeps the List<String> type argument at runtime, so Gson
     * builds a list of strings; the notes and tag lists below use the same pattern.
     */
    @TypeConverter
    fun stringToListString(value: String?): List<String>? =
        Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)

    @TypeConverter
    fun fromListNotesItem(value: List<NotesItem>?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToListNotesItem(value: String?): List<NotesItem>? =
        Gson().fromJson(value, object : TypeToken<List<NotesItem>>() {}.type)


    @TypeConverter
    fun fromListTag(value: List<Tag>?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToListTag(value: String?): List<Tag>? =
        Gson().fromJson(value, object : TypeToken<List<Tag>>() {}.type)


    @TypeConverter
    fun fromData(value: Data?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToData(value: String?): Data? =
        Gson().fromJson(value, Data::class.java)


    @TypeConverter
    fun fromRecordingPlayback(value: RecordingPlayback?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToRecordingPlayback(value: String?): RecordingPlayback? =
        Gson().fromJson(value, RecordingPlayback::class.java)

    @TypeConverter
    fun fromPlaybackItem(value: PlaybackItem?): String? = Gson().toJson(value)

    @TypeConverter
    fun stringToPlaybackItem(value: String?): PlaybackItem? =
        Gson().fromJson(value, PlaybackItem::class.java)


}
