package com.ixlalia.blypp.shared_ui;

/** Empty resource class of the shared UI module. */
public final class SharedUiResources {}
