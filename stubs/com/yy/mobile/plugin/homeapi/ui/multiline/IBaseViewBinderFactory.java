// Stand-in for the host's multi-line list framework (com.yy.mobile.plugin.homeapi.ui.multiline),
// which the host app hands to this plug-in; only the members the plug-in calls.
package com.yy.mobile.plugin.homeapi.ui.multiline;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Makes the binder of one row type for a given presenter.
 */
public interface IBaseViewBinderFactory {
    ItemViewBinder getItemViewBinder(IMultiLinePresenter callback);
}
