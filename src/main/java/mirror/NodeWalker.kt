/*
 * Turns the accessibility node tree behind a host view into flat records in a TraceRecorder. Each
 * record gets an inline style string with its position and size in dp, plus offsets into shared
 * buffers for its ids and label. captureTree finds a node provider, either the view's own or one
 * read by reflection from a field named accessibilityBridge. It then hands each top-level child to
 * captureNode, which recurses and counts the records it adds. Scratch fields are shared by every
 * call, so captures must not overlap.
 */
package mirror

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.rendering.SensitiveViewUtils
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.HashMap

object NodeWalker {

    /**
     * Reused by every capture. captureNode copies the bounds into locals before recursing, because
     * each child's getBoundsInScreen overwrites tmpBounds.
     */
    val tmpBounds = Rect()
    val tmpLocation = IntArray(2)
    val bridgeFieldCache = HashMap<Class<*>, Field?>(4)

    /**
     * Hidden accessor for a child's node id. It is null when the lookup fails, and getChildNode
     * then reads mChildNodeIds through android.util.LongArray instead.
     */
    val getChildIdMethod: Method? = try {
        AccessibilityNodeInfo::class.java.getDeclaredMethod("getChildId", Int::class.javaPrimitiveType!!).apply { isAccessible = true }
    } catch (_: Throwable) { null }

    val childNodeIdsField: Field? = try {
        AccessibilityNodeInfo::class.java.getDeclaredField("mChildNodeIds").apply { isAccessible = true }
    } catch (_: Throwable) { null }

    val longArrayGetMethod: Method? = try {
        val cls = Class.forName("android.util.LongArray")
        cls.getDeclaredMethod("get", Int::class.javaPrimitiveType!!).apply { isAccessible = true }
    } catch (_: Throwable) { null }

    /**
     * Returns the number of records written, or 0 when no provider or root node can be had. The
     * root itself is never recorded: its children start at depth 1, with their child index as idx
     * and traceId as their parent id.
     */
    fun captureTree(hostView: View, buf: TraceRecorder, traceId: Long, timestamp: Int, maskText: Boolean): Int {
        val provider = hostView.accessibilityNodeProvider ?: run {
            val cls = hostView.javaClass
            var f = bridgeFieldCache[cls]
            if (f == null) {
                var clz: Class<*>? = cls
                while (clz != null && clz != View::class.java) {
                    try { f = clz.getDeclaredField("accessibilityBridge"); break } catch (_: Throwable) { clz = clz.superclass }
                }
                f?.isAccessible = true
                bridgeFieldCache[cls] = f
            }
            try { f?.get(hostView) as? AccessibilityNodeProvider } catch (_: Throwable) { null }
        } ?: return 0

        // The host-view id -1 is tried first. If that throws or returns null, virtual id 0 is
        // tried.
        val root = try {
            provider.createAccessibilityNodeInfo(-1)
        } catch (_: Throwable) { null } ?: try {
            provider.createAccessibilityNodeInfo(0)
        } catch (_: Throwable) { null } ?: return 0

        val loc = tmpLocation
        hostView.getLocationOnScreen(loc)
        val offX = loc[0]; val offY = loc[1]
        val d = hostView.resources.displayMetrics.density
        // A zero or negative density falls back to 1, so the divisions below stay defined.
        val density = if (d > 0f) d else 1f
        val hw = hostView.width; val hh = hostView.height
        var count = 0
        try {
            val childCount = root.childCount
            for (ci in 0 until childCount) {
                val child = getChildNode(provider, root, ci) ?: continue
                count += captureNode(provider, child, buf, traceId, timestamp, ci, 1, offX, offY, hw, hh, density, maskText)
            }
        } finally {
            // The root is recycled in a finally, so a failure inside a child still releases it.
            try { root.recycle() } catch (_: Throwable) {}
        }
        return count
    }

    /**
     * offX and offY are the parent's screen position in pixels, and rootW and rootH are the
     * parent's pixel size. A recorded node passes its own bounds down and uses its encoded id as
     * its children's traceId, so ids chain from parent to child.
     */
    fun captureNode(
        provider: AccessibilityNodeProvider,
        info: AccessibilityNodeInfo,
        buf: TraceRecorder,
        traceId: Long,
        ts: Int,
        idx: Int,
        depth: Int,
        offX: Int,
        offY: Int,
        rootW: Int,
        rootH: Int,
        density: Float,
        maskText: Boolean
    ): Int {
        // Subtrees deeper than 32 levels are dropped. The node is recycled here because this
        // return comes before the try and its finally.
        if (depth > 32) {
            try { info.recycle() } catch (_: Throwable) {}
            return 0
        }
        var added = 0
        try {
        val r = tmpBounds
        info.getBoundsInScreen(r)
        val left = r.left; val top = r.top
        val w = r.width(); val h = r.height()
        if (w == 0 || h == 0) return 0

        // The parent offset and the node edge are rounded to dp separately before subtracting. For
        // example, density 2.75 with left 330 and offX 55 gives 120 - 20 = 100.
        val ox = Math.round(offX.toFloat() / density)
        val oy = Math.round(offY.toFloat() / density)
        val lx = Math.round(left.toFloat() / density) - ox
        val ty = Math.round(top.toFloat() / density) - oy
        val ww = Math.round(w.toFloat() / density)
        val hh = Math.round(h.toFloat() / density)

        val className = info.className
        val willRecord = className != null && className != "android.view.View"

        val resId = info.viewIdResourceName
        // Either of these resource names drops the node and its whole subtree.
        if ("renlera-no-capture" == resId || "renleraNoCapture" == resId) return 0
        val maskExplicit = "renlera-mask-text" == resId || "renleraMaskText" == resId
        val isPassword = info.isPassword
        var isSensitive = false
        // A password node is always sensitive. Otherwise the content description and then the text
        // are matched against the shared pattern, and a mask-text resource name also counts as
        // sensitive.
        if (!isPassword) {
            val desc = info.contentDescription
            if (desc != null && SensitiveViewUtils.sensitivePattern.reset(desc).find()) isSensitive = true
            else {
                val t = info.text
                if (t != null && SensitiveViewUtils.sensitivePattern.reset(t).find()) isSensitive = true
                else if (maskExplicit) isSensitive = true
            }
        } else isSensitive = true

        var sid: String? = null
        var resName: String? = null
        // A renleraId: prefix gives a stable id, unless nothing follows the prefix; any other
        // resource name is shortened instead. Mask-text nodes keep neither.
        if (resId != null && resId.isNotEmpty() && !maskExplicit) {
            if (resId.startsWith("renleraId:")) { val v = resId.removePrefix("renleraId:"); if (v.isNotEmpty()) sid = v }
            else resName = ResourceNames.shortName(resId)
        }

        // An unlabelled plain container that fills its parent is skipped and its children recorded in its place.
        if (!willRecord && sid == null && resName == null) {
            val t = info.text
            if (t == null || t.isEmpty()) {
                val desc = info.contentDescription
                if (desc == null || desc.isEmpty()) {
                    if (!isSensitive) {
                        // A bare childless container adds nothing and is dropped.
                        if (info.childCount == 0) return 0
                        // Within 2 px of the parent in both directions counts as filling it, so
                        // 1079 against 1080 qualifies. Children keep the parent's offsets and
                        // size, so their positions stay relative to the parent. Smaller plain
                        // containers fall through and are recorded.
                        if (Math.abs(w - rootW) <= 2 && Math.abs(h - rootH) <= 2) {
                            val cc = info.childCount
                            var sub = 0
                            for (ci in 0 until cc) {
                                val child = getChildNode(provider, info, ci) ?: continue
                                sub += captureNode(provider, child, buf, traceId, ts, ci, depth + 1, offX, offY, rootW, rootH, density, maskText)
                            }
                            return sub
                        }
                    }
                }
            }
        }

        // Node id: mixed hash in the low 56 bits, ts in the top byte.
        val id = traceId * 7809847782465536322L xor ts.toLong() * -0x61c8864680b583ebL xor ((idx + 1L) * 0x517CC1B727220A95L)
        // Only the low byte of ts survives, so ts 300 puts 44 in the top byte.
        val encoded = id and 0xFFFFFFFFFFFFFFL or (ts.toLong() and 0xFFL shl 56)

        // ss and os give the start and length of this node's style text in textBuffer.
        val ss = buf.textBuffer.length
        buf.textBuffer.append("position:absolute;left:").append(lx).append("px;top:").append(ty).append("px;width:").append(ww).append("px;height:").append(hh).append("px;margin:0")
        if (isSensitive) buf.textBuffer.append(";background-color:#ccc;overflow:hidden")
        val os = buf.textBuffer.length - ss

        // An offset of -1 with length 0 means that part is absent.
        var classId = -1
        var classLen = 0
        if (sid != null) {
            classId = buf.jsonBuffer.length
            buf.jsonBuffer.append(sid)
            classLen = buf.jsonBuffer.length - classId
        }

        val shortClass = ResourceNames.shortName(className)
        var textId = -1
        var viewLen = 0
        var fullHash = 0L
        // The view name is the short class name and the resource name joined by a space. fullHash
        // runs over exactly those characters.
        if (shortClass != null || resName != null) {
            textId = buf.jsonBuffer.length
            if (shortClass != null) buf.jsonBuffer.append(shortClass)
            if (resName != null) { if (shortClass != null) buf.jsonBuffer.append(' '); buf.jsonBuffer.append(resName) }
            viewLen = buf.jsonBuffer.length - textId
            val end = textId + viewLen
            for (i in textId until end) fullHash = fullHash * 31 + buf.jsonBuffer[i].code
        }

        var labelId = -1
        var labelLen = 0
        // A label comes only from unmasked leaf nodes, and non-empty text is preferred over the
        // content description.
        val label: CharSequence? = if (isSensitive || maskText || info.childCount > 0) null else {
            info.text?.takeIf { it.isNotEmpty() } ?: info.contentDescription
        }
        if (label != null && label.isNotEmpty()) {
            labelId = buf.jsonBuffer.length
            buf.jsonBuffer.append(label)
            labelLen = buf.jsonBuffer.length - labelId
        }

        var typeHash = 0L
        if (label != null) { for (i in label.indices) typeHash = typeHash * 31 + label[i].code }

        val h3 = lx.toLong() + traceId * 17L + ty.toLong() * 13L + ww.toLong() * 7L + hh.toLong() * 5L
        val h4 = h3 xor (if (isSensitive) 1L else 0L) xor (typeHash * 1099511628211L) xor (fullHash * 1099511628211L)

        // Flag bits are 1 for a stable id, 2 for a view name, 8 for a label and 4 always. A node
        // with a stable id and a view name but no label gets 7.
        buf.appendRecord(encoded, traceId, classify(info), ((if (classLen > 0) 1 else 0) or 4 or (if (viewLen > 0) 2 else 0) or (if (labelLen > 0) 8 else 0)).toByte(), ss, os, classId, classLen, textId, viewLen, labelId, labelLen, idx, h4)
        added = 1

        // Children of sensitive nodes are never visited, so nothing inside a masked box is
        // recorded.
        if (!isSensitive) {
            val cc = info.childCount
            for (ci in 0 until cc) {
                val child = getChildNode(provider, info, ci) ?: continue
                added += captureNode(provider, child, buf, encoded, ts, ci, depth + 1, left, top, w, h, density, maskText)
            }
        }
        } finally {
            try { info.recycle() } catch (_: Throwable) {}
        }
        return added
    }

    /**
     * Reads the child's node id by reflection and asks the provider for the virtual view in its
     * upper 32 bits. If the accessor throws or yields no Long, getChild is used instead. If
     * neither getChildId nor mChildNodeIds is available, or the ids array is null, null is
     * returned and the caller skips that child.
     */
    fun getChildNode(provider: AccessibilityNodeProvider, info: AccessibilityNodeInfo, index: Int): AccessibilityNodeInfo? {
        val id = try {
            val m = getChildIdMethod
            if (m != null) {
                m.invoke(info, index) as? Long
            } else {
                val arr = childNodeIdsField?.get(info) ?: return null
                longArrayGetMethod?.invoke(arr, index) as? Long
            }
        } catch (_: Throwable) { null }
            ?: return try { info.getChild(index) } catch (_: Throwable) { null }
        return try {
            provider.createAccessibilityNodeInfo((id shr 32).toInt())
        } catch (_: Throwable) { null }
    }

    /**
     * Maps class-name suffixes to codes: Button 4, EditText or TextField 3, TextView or Text 1,
     * ImageView or Image 5, and 0 otherwise. EditText is tested before Text, so
     * android.widget.EditText gets 3 rather than 1.
     */
    fun classify(info: AccessibilityNodeInfo): Byte {
        val cls = info.className?.toString() ?: return 0
        return when {
            cls.endsWith("Button") -> 4
            cls.endsWith("EditText") || cls.endsWith("TextField") -> 3
            cls.endsWith("TextView") || cls.endsWith("Text") -> 1
            cls.endsWith("ImageView") || cls.endsWith("Image") -> 5
            else -> 0
        }
    }
}
