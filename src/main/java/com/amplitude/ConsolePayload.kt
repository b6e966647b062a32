package com.amplitude

// The payload of an rrweb console plugin event (RRPluginData); nothing in the tree builds or reads its
// fields.
class ConsolePayload
