/*
 * BaseItem holding three test strings, where @Parcelize generates the Parcelable implementation so
 * instances can be written to a Parcel.
 */
package com.ixlalia.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationTrackingParameters(
    val testName: String,
    val testGroup: String,
    val testDistribution: String
) : BaseItem(), Parcelable
