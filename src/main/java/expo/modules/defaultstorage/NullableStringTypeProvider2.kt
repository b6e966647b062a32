/*
 * Returns the reflected Kotlin type of a nullable String each time it is called.
 */
package expo.modules.defaultstorage

import kotlin.jvm.functions.Function0
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object NullableStringTypeProvider_2 : Function0<KType> {
  override fun invoke(): KType = typeOf<String?>()
}
