/*
 * An open base for item models that itself extends BaseModel.
 */
package com.ixlalia.model.home

import com.ixlalia.model.BaseModel

open class BaseItem : BaseModel()
