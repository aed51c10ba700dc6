// Stand-in for the host's multi-line list framework (com.yy.mobile.plugin.homeapi.ui.multiline),
// which the host app hands to this plug-in; only the members the plug-in calls.
package com.yy.mobile.plugin.homeapi.ui.multiline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One binder per registered row type, made by that type's factory for the mapping's presenter.
 */
public class MultiLineFactory {
    private final List<Integer> types = new ArrayList<>();
    private final ItemViewBinder[] binders;

    private MultiLineFactory(BaseViewHolderMapping mapping) {
        List<ItemViewBinder> made = new ArrayList<>();
        for (Map.Entry<Integer, IBaseViewBinderFactory> entry : mapping.getFactories().entrySet()) {
            types.add(entry.getKey());
            made.add(entry.getValue().getItemViewBinder(mapping.getPresenter()));
        }
        binders = made.toArray(new ItemViewBinder[0]);
    }

    public static MultiLineFactory getInstance(BaseViewHolderMapping mapping) {
        return new MultiLineFactory(mapping);
    }

    public ItemViewBinder[] getBinders() {
        return binders;
    }

    /**
     * The index in getBinders() of the binder for this row type, or -1 when none is registered.
     */
    public int getPosition(int type) {
        return types.indexOf(type);
    }
}
