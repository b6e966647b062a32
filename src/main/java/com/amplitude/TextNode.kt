/*
 * Gson-serialized text node of type NodeType.Text that carries its content, with isStyle always
 * set to true.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

class TextNode(textContent: String, id: Int) : SessionNode(id, type = NodeType.Text.value()) {
    @SerializedName("textContent")
    private var textContent: String

    @SerializedName("isStyle")
    private var isStyle: Boolean?

    init {
        this.textContent = textContent
        this.isStyle = true
    }
}
