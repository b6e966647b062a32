package com.ixlalia.more.games

class GameValuesProvider {
    /**
     * Only "dflpick5" gives Pick5; null or any other id, such as "pick5", falls back to Fallback.
     */
    fun getFrom(gameHandlerId: String?): GameValues =
        GameValues.Pick5.takeIf { gameHandlerId == GameValues.Pick5.handlerId } ?: GameValues.Fallback
}
