package mirror

// Short names for the captured tree: a resource name "package:id/name" becomes "name", a class name
// "android.widget.TextView" becomes "TextView"; nothing (null or empty) gives null.
object ResourceNames {
    @JvmStatic
    fun shortName(name: CharSequence?): String? {
        if (name == null || name.isEmpty()) return null
        val s = name.toString()
        val slash = s.lastIndexOf('/')
        val short = if (slash >= 0) s.substring(slash + 1) else s.substring(s.lastIndexOf('.') + 1)
        return short.ifEmpty { null }
    }
}
