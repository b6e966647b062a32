package com.ixlalia.model

/** Holds a list of broadcasters */
data class Broadcasters(val broadcasters: List<Broadcaster>) : BaseModel() {}
