/*
 * Supplies the multi-line list with rows that show a TopBanner, built in code rather than inflated
 * from a layout. The multitype adapter calls onCreateViewHolder for each new row and
 * onBindViewHolder each time a LineDataMultiType is shown. The attach, detach and recycle hooks
 * all pass straight through to the BannerViewHolder.
 */
package com.yy.mobile.ui.viewholder.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.data.mainbean.LineDataMultiType;
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewBinder;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;
import com.yy.mobile.ui.viewholder.BannerViewHolder;
import com.yy.mobile.ui.widget.hpbanner.TopBanner;

public class BannerViewHolderBinder extends BaseViewBinder<LineDataMultiType, BannerViewHolder> {
    public BannerViewHolderBinder(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        final View itemView = getCreateView(inflater, parent);

        return new BannerViewHolder(itemView,getMultiLinePresenter());
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, LineDataMultiType item) {
        holder.onBindViewHolder(item);
    }

    /**
     * parent is unused here. The TopBanner is built only from the inflater's context, so it takes
     * no layout params from the list.
     */
    private View getCreateView(LayoutInflater inflater, ViewGroup parent) {
        return new TopBanner(inflater.getContext());
    }

    /**
     * Each lifecycle hook forwards to the holder method of the same name. Dropping one would leave
     * the holder's own handling for that stage uncalled.
     */
    @Override
    public void onViewAttachedToWindow(BannerViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BannerViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(BannerViewHolder holder) {
        holder.onViewRecycled();
    }
}
