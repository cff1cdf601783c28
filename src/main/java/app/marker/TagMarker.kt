/*
 * Another runtime-retained marker, allowed only on annotation class declarations.
 */
package app.marker

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TagMarker
