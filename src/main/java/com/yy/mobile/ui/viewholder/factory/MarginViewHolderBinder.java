/*
 * Supplies spacer rows between list modules, inflated from the module-margin layout and run by
 * MarginViewHolder. The adapter calls onCreateViewHolder for new rows and onBindViewHolder for
 * each LineDataMultiType. The attach, detach and recycle hooks go straight to the holder's
 * matching methods, so any per-row logic lives in the holder.
 */
package com.yy.mobile.ui.viewholder.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.data.mainbean.LineDataMultiType;
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewBinder;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;
import com.yy.mobile.plugin.pluginunionhomepage.R;
import com.yy.mobile.ui.viewholder.MarginViewHolder;

public class MarginViewHolderBinder extends BaseViewBinder<LineDataMultiType, MarginViewHolder> {
    public MarginViewHolderBinder(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    public MarginViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        final View itemView = getCreateView(inflater, parent);

        return new MarginViewHolder(itemView,getMultiLinePresenter());
    }

    @Override
    public void onBindViewHolder(MarginViewHolder holder, LineDataMultiType item) {

        holder.onBindViewHolder(item);
    }

    /**
     * Inflates with attachToRoot false so the view gets the list's layout params but is not added
     * to it. RecyclerView attaches item views itself.
     */
    private View getCreateView(LayoutInflater inflater, ViewGroup parent) {
        return LayoutInflater.from(inflater.getContext()).inflate(R.layout.hp_item_living_module_margin, parent, false);
    }

    @Override
    public void onViewAttachedToWindow(MarginViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(MarginViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(MarginViewHolder holder) {
        holder.onViewRecycled();
    }
}
