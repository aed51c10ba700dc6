/*
 * Maps integer item-type codes to view holder factories for a multi-line list. The constructor
 * passes the presenter callback to the base mapping, and init fills the table through register
 * calls.
 */
package com.yy.mobile.ui.viewholder.factory;

import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolderMapping;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;

public class ViewBinderMappingEx extends BaseViewHolderMapping {

    public ViewBinderMappingEx(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    protected void init() {
        register(20251, new FollowLivingViewHolderFactory());
        // Several codes share one factory class, but each register call passes its own new
        // instance, so no factory object is shared between codes.
        register(1, new LiveModuleViewHolderFactory());
        register(2, new LiveModuleViewHolderFactory());
        register(4, new LiveModuleViewHolderFactory());
        register(8, new LiveModuleViewHolderFactory());
        register(10002, new LiveModuleViewHolderFactory());
        register(108, new MarginViewHolderFactory());
        register(101, new TitleViewHolderFactory());
        register(1005, new DoubleLiveViewHolderFactory());
        register(1007, new DoubleLiveViewHolderFactory());
        register(1008, new DoubleLiveViewHolderFactory());
        register(2019, new DoubleLiveViewHolderFactory());
        register(2026, new DoubleLiveViewHolderFactory());
        register(1006, new BannerViewHolderFactory());
        register(10000, new BannerViewHolderFactory());
        register(10010, new BannerViewHolderFactory());

        // These three codes each map to a factory class used nowhere else in the table.
        register(109, new NoMoreViewHolderFactory());
        register(10001, new NavigationViewHolderFactory());
        register(1011,new SubNavViewHolderFactory());
    }
}
