package com.ixlalia

/**
 * Base of the response models that the HTTP API and the Realtime Database are mapped to; the
 * response model converters turn them into the app's models.
 */
abstract class BaseResponseModel
