package com.amplitude

/**
 * Rrweb plugin event carrying console plugin data.
 */
class ConsolePluginEvent(
    timestamp: Long,
    data: RRPluginData,
    offsetFromPrevious: Long,
) : RrwebEvent(RRWebEventType.Plugin.code(), timestamp, data, offsetFromPrevious)
