/*
 * Memberless marker type adding nothing to BaseMarker beyond a distinct type.
 */
package app.contract

interface ExtendedMarker : BaseMarker
