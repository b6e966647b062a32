package com.ixlalia.blypp.debug;

/** Empty resource class of the debug module. */
public final class DebugResources {}
