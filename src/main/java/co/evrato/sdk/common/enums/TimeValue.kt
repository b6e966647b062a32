/*
 * Gives the length of each time unit in milliseconds; for example, Minutes is 60000.
 */
package co.evrato.sdk.common.enums

enum class TimeValue(val value: Int) {
    Seconds(1000),
    Minutes(60000),
    Hours(3600000)
}
