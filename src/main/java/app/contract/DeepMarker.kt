/*
 * Memberless marker; implementers are also ChainedMarker, ExtendedMarker and BaseMarker.
 */
package app.contract

interface DeepMarker : ChainedMarker
