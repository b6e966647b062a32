package com.ixlalia.http.responsemodel.home

import com.ixlalia.BaseResponseModel

data class TypedItemResponse(val type: String,
                             val itemResponseHome: BaseItemResponse
) : BaseResponseModel()
