/*
 * A property reference whose get returns the size of the list passed as receiver.
 */
package stories.lib

import kotlin.jvm.internal.PropertyReference0Impl

class ListSizeProperty(list: List<*>) : PropertyReference0Impl(list, List::class.java, "size", "size()I", 0) {
    override fun get(): Any {
        return (receiver as List<*>).size
    }
}
