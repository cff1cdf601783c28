/*
 * Memberless marker type extending ExtendedMarker, so also a BaseMarker.
 */
package app.contract

interface ChainedMarker : ExtendedMarker
