/*
 * A single-method interface that supplies a reflection Type, so a lambda can implement it.
 */
package provider

import java.lang.reflect.Type

fun interface TypeProvider {
    fun provideType(): Type
}
