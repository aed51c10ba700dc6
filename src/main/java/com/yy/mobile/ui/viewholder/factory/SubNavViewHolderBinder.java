/*
 * Supplies sub-navigation rows to the multi-line list, using SubNavViewHolder for display.
 * onCreateViewHolder inflates the row and pairs it with the base class's presenter. Binding and
 * the attach, detach and recycle hooks are forwarded to the holder unchanged.
 */
package com.yy.mobile.ui.viewholder.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.data.mainbean.LineDataMultiType;
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewBinder;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;
import com.yy.mobile.plugin.pluginunionhomepage.R;
import com.yy.mobile.ui.viewholder.SubNavViewHolder;

public class SubNavViewHolderBinder extends BaseViewBinder<LineDataMultiType, SubNavViewHolder> {
    public SubNavViewHolderBinder(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    public SubNavViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        final View itemView = getCreateView(inflater, parent);

        return new SubNavViewHolder(itemView,getMultiLinePresenter());
    }

    @Override
    public void onBindViewHolder(SubNavViewHolder holder, LineDataMultiType item) {
        holder.onBindViewHolder(item);
    }

    /**
     * Uses the same horizontal-recyclerview layout as DoubleLiveViewHolderBinder, and only the
     * holder differs, so editing that layout changes both row types. attachToRoot stays false
     * because RecyclerView attaches rows itself.
     */
    private View getCreateView(LayoutInflater inflater, ViewGroup parent) {
        return LayoutInflater.from(inflater.getContext()).inflate(R.layout.hp_item_living_horizontal_recyclerview, parent, false);
    }

    @Override
    public void onViewAttachedToWindow(SubNavViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(SubNavViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(SubNavViewHolder holder) {
        holder.onViewRecycled();
    }
}
