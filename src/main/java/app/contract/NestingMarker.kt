/*
 * Memberless marker holding NestedMarker, which extends BaseMarker, not NestingMarker.
 */
package app.contract

interface NestingMarker : BaseMarker {
    interface NestedMarker : BaseMarker
}
