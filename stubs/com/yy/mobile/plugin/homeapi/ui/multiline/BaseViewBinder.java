// Stand-in for the host's multi-line list framework (com.yy.mobile.plugin.homeapi.ui.multiline),
// which the host app hands to this plug-in; only the members the plug-in calls.
package com.yy.mobile.plugin.homeapi.ui.multiline;

import android.support.v7.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A multitype binder that hands the list's presenter to the holders it creates.
 */
public abstract class BaseViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    private final IMultiLinePresenter multiLinePresenter;

    public BaseViewBinder(IMultiLinePresenter multiLinePresenter) {
        this.multiLinePresenter = multiLinePresenter;
    }

    public IMultiLinePresenter getMultiLinePresenter() {
        return multiLinePresenter;
    }
}
