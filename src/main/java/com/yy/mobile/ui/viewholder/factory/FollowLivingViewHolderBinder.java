/*
 * Supplies list rows for followed live streams, inflated from the follow-live layout and driven by
 * FollowLivingViewHolder. Unlike most binders here, each row is bound to a LiveInfoData item
 * rather than a LineDataMultiType. Creation, binding and every lifecycle hook are handed straight
 * to the holder.
 */
package com.yy.mobile.ui.viewholder.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.data.main.LiveInfoData;
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewBinder;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;
import com.yy.mobile.plugin.pluginunionhomepage.R;
import com.yy.mobile.ui.viewholder.FollowLivingViewHolder;

public class FollowLivingViewHolderBinder extends BaseViewBinder<LiveInfoData, FollowLivingViewHolder> {
    public FollowLivingViewHolderBinder(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    public FollowLivingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        final View itemView = getCreateView(inflater, parent);

        return new FollowLivingViewHolder(itemView,getMultiLinePresenter());
    }

    @Override
    public void onBindViewHolder(FollowLivingViewHolder holder, LiveInfoData item) {
        holder.onBindViewHolder(item);
    }

    /**
     * attachToRoot is false so the row only borrows the parent's layout params. RecyclerView adds
     * the view itself; attaching it here would make inflate return the parent.
     */
    private View getCreateView(LayoutInflater inflater, ViewGroup parent) {
        return LayoutInflater.from(inflater.getContext()).inflate(R.layout.hp_item_follow_live_living, parent, false);
    }

    @Override
    public void onViewAttachedToWindow(FollowLivingViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(FollowLivingViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(FollowLivingViewHolder holder) {
        holder.onViewRecycled();
    }
}
