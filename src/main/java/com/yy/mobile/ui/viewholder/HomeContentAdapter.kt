/*
 * Every feed row is a LineDataMultiType, so the class is registered once against all of
 * MultiLineFactory's binders. For each row, the linker picks a binder from the row's type.
 */
package com.yy.mobile.ui.viewholder

import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.homeapi.ui.multiline.MultiLineFactory
import com.yy.mobile.presenter.MultiLinePresenter
import com.yy.mobile.ui.viewholder.factory.ViewBinderMappingEx
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Linker
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The feed's adapter: each row goes to the binder registered for its type.
 */
class HomeContentAdapter(presenter: MultiLinePresenter) : MultiTypeAdapter() {
    init {
        val factory = MultiLineFactory.getInstance(ViewBinderMappingEx(presenter))
        // The factory's getPosition must return an index into its binders array for every row
        // type; the cast is unchecked.
        register(LineDataMultiType::class.java)
                .to(*(factory.binders as Array<out ItemViewBinder<LineDataMultiType, *>>))
                .withLinker(Linker { _, data -> factory.getPosition(data.type) })
    }
}
