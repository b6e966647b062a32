package co.evrato.sdk.interactkit.data
