/*
 * Home item for an article, with four strings declared non-null, including image and content URLs.
 */
package com.ixlalia.http.responsemodel.home

data class ArticleItemResponse(
    val imageUrl: String,
    val contentUrl: String,
    val text: String,
    val editorialNumber: String
) : BaseItemResponse()
