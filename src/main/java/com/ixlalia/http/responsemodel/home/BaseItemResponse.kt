/*
 * Open common supertype for the home item models, itself extending BaseResponseModel.
 */
package com.ixlalia.http.responsemodel.home

import com.ixlalia.BaseResponseModel

open class BaseItemResponse : BaseResponseModel()
