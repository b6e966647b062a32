package com.ixlalia.model

//Type of Broadcaster
enum class BroadcasterType {
    BL_PLUS,
    /**
     * Every broadcaster that is not BL_PLUS takes this value.
     */
    OTHER
}
