/*
 * A BaseItem whose image URL, content URL, text and editorial number are all non-null.
 */
package com.ixlalia.model.home

data class ArticleItem(
    val imageUrl: String,
    val contentUrl: String,
    val text: String,
    val editorialNumber: String
) : BaseItem()
