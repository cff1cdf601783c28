/*
 * Memberless marker type; SimpleMarker, ExtendedMarker and NestingMarker extend it directly.
 */
package app.contract

interface BaseMarker
