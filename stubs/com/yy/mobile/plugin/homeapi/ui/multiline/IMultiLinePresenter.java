// Stand-in for the host's multi-line list framework (com.yy.mobile.plugin.homeapi.ui.multiline),
// which the host app hands to this plug-in; only the members the plug-in calls.
package com.yy.mobile.plugin.homeapi.ui.multiline;

/**
 * What a row's holder may ask of the list that shows it.
 */
public interface IMultiLinePresenter {
    Object getNavInfo();

    String getFromType();
}
