// Stand-in for the host's multi-line list framework (com.yy.mobile.plugin.homeapi.ui.multiline),
// which the host app hands to this plug-in; only the members the plug-in calls.
package com.yy.mobile.plugin.homeapi.ui.multiline;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row's holder: binds one item and hears the row's window and recycle events from its binder.
 */
public abstract class BaseViewHolder<T, P extends IMultiLinePresenter> extends RecyclerView.ViewHolder {
    private final P multiLinePresenter;

    public BaseViewHolder(View itemView, P multiLinePresenter) {
        super(itemView);
        this.multiLinePresenter = multiLinePresenter;
    }

    public P getMultiLinePresenter() {
        return multiLinePresenter;
    }

    public abstract void onBindViewHolder(T data);

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void onViewRecycled() {
    }
}
