/*
 * Memberless marker type; implementers count as SimpleMarker and BaseMarker.
 */
package app.contract

interface LeafMarker : SimpleMarker
