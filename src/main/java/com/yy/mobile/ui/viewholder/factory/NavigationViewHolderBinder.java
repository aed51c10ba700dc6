/*
 * Supplies navigation rows to the multi-line list, inflated from the navigation-recyclerview
 * layout and wrapped in NavigationViewHolder with the base class's presenter. Binding passes each
 * LineDataMultiType to the holder. The attach, detach and recycle callbacks are forwarded
 * one-to-one, so the holder sees every stage of its row's life on screen.
 */
package com.yy.mobile.ui.viewholder.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.data.mainbean.LineDataMultiType;
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewBinder;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;
import com.yy.mobile.plugin.pluginunionhomepage.R;
import com.yy.mobile.ui.viewholder.NavigationViewHolder;

public class NavigationViewHolderBinder extends BaseViewBinder<LineDataMultiType, NavigationViewHolder> {
    public NavigationViewHolderBinder(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        final View itemView = getCreateView(inflater, parent);

        return new NavigationViewHolder(itemView,getMultiLinePresenter());
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, LineDataMultiType item) {
        holder.onBindViewHolder(item);
    }

    /**
     * attachToRoot is false: RecyclerView adds the row itself, and parent is used only to build
     * layout params for the inflated view.
     */
    private View getCreateView(LayoutInflater inflater, ViewGroup parent) {
        return LayoutInflater.from(inflater.getContext()).inflate(R.layout.hp_item_navigation_recyclerview, parent, false);
    }

    @Override
    public void onViewAttachedToWindow(NavigationViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(NavigationViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(NavigationViewHolder holder) {
        holder.onViewRecycled();
    }
}
