/*
 * Holds one person's profile fields and turns raw values into display text. Timestamp and date
 * strings are reparsed into short dates for the default locale, and the role string is mapped to a
 * PersonRole constant.
 */
package com.ixlalia.model.person

import com.ixlalia.model.BaseModel
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

data class Person(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val height: Int?,
    val age: Int,
    val shirtNumber: Int?,
    val birthDate: String,
    val nationality: String,
    val nationalityIso2: String,
    val role: String,
    val robotext: List<Robotext>,
    val robotextGenerationDate: String?,
    val club: PersonClub,
    val playlistUrl: String?,
) : BaseModel() {

    fun ageAsString(): String = "$age"

    /**
     * Parses the generation timestamp and formats it as a short localized date.
     */
    fun getFormattedRobotextGenerationDate(): String? {
        val outputFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        // The trailing Z is matched as literal text, so the time is read in the default time zone.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // Parsing with a ParsePosition returns null instead of throwing, so a missing or
        // unparseable timestamp yields null.
        return robotextGenerationDate?.let { inputFormat.parse(it, ParsePosition(0)) }?.let { outputFormat.format(it) }
    }

    /**
     * Formats the birth date as a short localized date, falling back to the raw value.
     */
    fun getLokalisedBirthDate(): String {
        val outputFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // An unparseable value falls back to the raw birthDate. For example, "1990-05-17" becomes
        // "5/17/90" under a US locale.
        return inputFormat.parse(birthDate, ParsePosition(0))?.let { outputFormat.format(it) } ?: birthDate
    }

    fun getPersonHeight(): String = "$height cm"

    /**
     * Any role that is not an exact constant name, including one that differs only in case, maps
     * to UNKNOWN.
     */
    val personRole: PersonRole get() = try {
        PersonRole.valueOf(role)
    } catch (ex: IllegalArgumentException) {
        PersonRole.UNKNOWN
    }
}
