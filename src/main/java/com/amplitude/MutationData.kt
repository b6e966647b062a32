/*
 * Defines the Gson payload of a mutation incremental snapshot: node additions, removals and
 * attribute changes. Its source is fixed to the mutation value, its texts list is always empty and
 * isAttachIframe is null.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

internal class MutationData(
    @SerializedName("adds") private val adds: List<AddedNode>,
    @SerializedName("removes") private val removes: List<RemovedNode>,
    @SerializedName("attributes") private val attributes: List<AttributeMutation>
) {
    @SerializedName("source") private val source = IncrementalSource.Mutation.value
    @SerializedName("texts") private val texts: List<Any> = listOf()
    @SerializedName("isAttachIframe") private val isAttachIframe: Boolean? = null
}
