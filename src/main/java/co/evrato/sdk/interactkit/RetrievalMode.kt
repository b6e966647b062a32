/*
 * Names the two retrieval modes; declaration order fixes their ordinals.
 */
package co.evrato.sdk.interactkit

enum class RetrievalMode {
    LIVE,
    ON_DEMAND
}
