/*
 * Key-value storage contract in which each operation reports success or failure through a Kotlin
 * Result.
 */
package co.evrato.sdk.common.interfaces

interface Storage {
    fun getItem(key: String): Result<Any?>
    fun setItem(key: String, value: Any): Result<Unit>
    fun removeItem(key: String): Result<Unit>
    fun clear(): Result<Unit>
}
