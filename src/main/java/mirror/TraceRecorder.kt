package mirror

// The records of one captured accessibility tree (NodeWalker): each node's style text goes to
// textBuffer, its class, name and label text to jsonBuffer; a record keeps the node's ids, kind, flags,
// the start and length of its texts in those buffers, its index among its siblings and its content hash.
class TraceRecorder {
    class Record(
        val id: Long,
        val parentId: Long,
        val kind: Byte,
        val flags: Byte,
        val styleStart: Int,
        val styleLength: Int,
        val classStart: Int,
        val classLength: Int,
        val nameStart: Int,
        val nameLength: Int,
        val labelStart: Int,
        val labelLength: Int,
        val index: Int,
        val hash: Long
    )

    val textBuffer = StringBuilder()
    val jsonBuffer = StringBuilder()
    val records = ArrayList<Record>()

    fun appendRecord(
        id: Long, parentId: Long, kind: Byte, flags: Byte, styleStart: Int, styleLength: Int,
        classStart: Int, classLength: Int, nameStart: Int, nameLength: Int, labelStart: Int,
        labelLength: Int, index: Int, hash: Long
    ) {
        records.add(
            Record(
                id, parentId, kind, flags, styleStart, styleLength, classStart, classLength,
                nameStart, nameLength, labelStart, labelLength, index, hash
            )
        )
        identityCache[id] = hash
    }

    companion object {
        // The content hash last recorded for each node id, across captures (CacheClearer empties it).
        @JvmField
        val identityCache = HashMap<Long, Long>()
    }
}
