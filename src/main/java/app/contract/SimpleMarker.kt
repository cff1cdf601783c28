/*
 * Memberless marker type directly extending BaseMarker, with no added members.
 */
package app.contract

interface SimpleMarker : BaseMarker
