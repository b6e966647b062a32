/*
 * Empty abstract base type that all three request body data classes here extend; it declares no
 * members.
 */
package com.ixlalia.http.requestmodel.push

abstract class HttpBaseRequestModel {

}
