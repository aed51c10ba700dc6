package com.yy.mobile.ui.viewholder.factory;

import com.yy.mobile.plugin.homeapi.ui.multiline.IBaseViewBinderFactory;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Returns a fresh SubNavViewHolderBinder for the presenter given, for registration in the
 * multitype list.
 */
class SubNavViewHolderFactory implements IBaseViewBinderFactory {
    @Override
    public ItemViewBinder getItemViewBinder(IMultiLinePresenter callback) {
        return new SubNavViewHolderBinder(callback);
    }
}
