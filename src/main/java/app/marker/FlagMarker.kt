/*
 * Runtime-retained meta-annotation that can only be applied to other annotation classes.
 */
package app.marker

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FlagMarker
