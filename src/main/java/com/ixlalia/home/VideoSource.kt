/*
 * One parcelable rendition of a clip: file URL, type, optional width, height and label.
 */
package com.ixlalia.home

import android.os.Parcelable

import com.ixlalia.model.home.BaseItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoSource(
    val fileUrl: String,
    val type: String,
    val width: Int?,
    val height: Int?,
    val label: String?
): BaseItem(), Parcelable{

}
