// Stand-in for the host's multi-line list framework (com.yy.mobile.plugin.homeapi.ui.multiline),
// which the host app hands to this plug-in; only the members the plug-in calls.
package com.yy.mobile.plugin.homeapi.ui.multiline;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Row type to binder factory table; subclasses fill it in init(), in registration order.
 */
public abstract class BaseViewHolderMapping {
    private final IMultiLinePresenter presenter;
    private final Map<Integer, IBaseViewBinderFactory> factories = new LinkedHashMap<>();

    public BaseViewHolderMapping(IMultiLinePresenter presenter) {
        this.presenter = presenter;
        init();
    }

    protected abstract void init();

    protected void register(int type, IBaseViewBinderFactory factory) {
        factories.put(type, factory);
    }

    public IMultiLinePresenter getPresenter() {
        return presenter;
    }

    public Map<Integer, IBaseViewBinderFactory> getFactories() {
        return factories;
    }
}
