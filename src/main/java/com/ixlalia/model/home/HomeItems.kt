/*
 * Wraps a nullable list of BaseItem entries as a BaseModel, so a null list stays distinct from an
 * empty one.
 */
package com.ixlalia.model.home

import com.ixlalia.model.BaseModel
import java.util.ArrayList

data class HomeItems(val items: ArrayList<BaseItem>?) : BaseModel()
