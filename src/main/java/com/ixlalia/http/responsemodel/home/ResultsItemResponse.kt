/*
 * Holds groups of string references as a mutable list of lists.
 */
package com.ixlalia.http.responsemodel.home

data class ResultsItemResponse(val referenceGroups: ArrayList<ArrayList<String>>): BaseItemResponse()
