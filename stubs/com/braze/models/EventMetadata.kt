// Stand-in for com.braze.models.EventMetadata (a Braze SDK internal that no served artifact holds):
// the metadata a trigger event carries; the tree's only caller (PushClickEvent) hands it on unread.
package com.braze.models

class EventMetadata
