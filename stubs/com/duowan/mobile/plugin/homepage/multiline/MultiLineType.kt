// Stand-in for the host's row-type annotation (com.duowan.mobile.plugin.homepage.multiline), which
// the host app hands to this plug-in: it names the row types, layout and classes of a view holder.
package com.duowan.mobile.plugin.homepage.multiline

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MultiLineType(
    vararg val type: Int,
    val xml: Int = 0,
    val viewClass: KClass<*> = Any::class,
    val contentClass: KClass<*> = Any::class
)
