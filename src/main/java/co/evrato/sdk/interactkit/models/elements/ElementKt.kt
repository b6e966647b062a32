package co.evrato.sdk.interactkit.models.elements
