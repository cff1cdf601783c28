/*
 * Memberless marker type; implementers are also ChainedMarker and BaseMarker.
 */
package app.contract

interface AltChainedMarker : ChainedMarker
