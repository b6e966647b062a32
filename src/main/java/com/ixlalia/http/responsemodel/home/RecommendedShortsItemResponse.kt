/*
 * Has no fields, so the item's type alone carries its meaning.
 */
package com.ixlalia.http.responsemodel.home

class RecommendedShortsItemResponse: BaseItemResponse()
