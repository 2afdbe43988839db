/*
 * Lays out one advertising row per outer item, where each item is a list of ads shown side by
 * side. convert gives the row's RecyclerView a horizontal LinearLayoutManager and a new
 * STY_HomeAdvertisingAdapter over that list, passing on activity, spacing and marginTop. When
 * traceMode is 1, the inner adapter's attach and detach events become advertising impression add
 * or delete events carrying the ad's id, link, image and rank, plus this module's rank. The outer
 * adapter offers the same attach/detach visibility hook for its own rows.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.homecomponent.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STY_HomeAdvertisingVerticalAdapter extends BaseQuickAdapter<List<STY_HomeMultiType.ListDTO>, BaseViewHolder> {

    public Context context;
    public int spacing;
    public int marginTop;
    public Activity activity;
    /**
     * moduleRank is reported as module_rank in every impression; a traceMode of 1 turns impression
     * tracing on.
     */
    public int moduleRank;
    public int traceMode;

    public STY_HomeAdvertisingVerticalAdapter(Activity activity, int layoutResId, @Nullable List<List<STY_HomeMultiType.ListDTO>> data, Context context,
                                              int spacing,int marginTop,int moduleRank,int traceMode) {
        super(layoutResId, data);
        this.activity = activity;
        this.context = context;
        this.spacing = spacing;
        this.marginTop = marginTop;
        this.moduleRank = moduleRank;
        this.traceMode = traceMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<STY_HomeMultiType.ListDTO> itemData) {
        // 获取 RecyclerView
        RecyclerView recyclerView = helper.getView(R.id.homeAdvertisingVerticalView);

        // 创建 LayoutManager 和设置方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL); // 设置为水平方向
        // A new layout manager and a new inner adapter are set on every bind, so a recycled row
        // never keeps the previous row's ads.
        recyclerView.setLayoutManager(layoutManager);

        // 创建 Adapter 并设置数据
        STY_HomeAdvertisingAdapter adapter = new STY_HomeAdvertisingAdapter(activity,R.layout.sty_homecomponent_home_top_advertising_item_fragment, itemData,context,spacing,marginTop);
        recyclerView.setAdapter(adapter);
        adapter.setVisibilityListener(new STY_HomeAdvertisingAdapter.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible,int pos) {
                // Any traceMode other than 1 skips tracing entirely.
                if (traceMode != 1){
                    return;
                }
                ExposeType add = ExposeType.ADD;
                add.getValue();
                // Attach maps to the ADD state and detach to DELETE, so the same traceId opens and
                // closes an impression.
                String state = isVisible?ExposeType.ADD.getValue():ExposeType.DELETE.getValue();
                if (!itemData.isEmpty()) {
                    // The reported position is treated as one ahead of the data index: position 1
                    // maps to itemData[0], position 0 is ignored, and a list of 3 accepts
                    // positions 1 to 3.
                    if (pos > 0 && (pos - 1) < itemData.size()) {
                        int itemPos = pos - 1;
                        STY_HomeMultiType.ListDTO itemDTO = itemData.get(itemPos);
                        // Null fields fall back to empty strings, so the trace maps never hold
                        // null values; traceId is the fixed prefix followed by the ad id.
                        String id = itemDTO != null && itemDTO.id != null ? itemDTO.id : "";
                        String traceId = "homeAdvertising_ads" + id;
                        String advId = itemDTO != null && itemDTO.link_detail!= null && itemDTO.link_detail.id != null ? itemDTO.link_detail.id : "";
                        String advUrl = itemDTO != null &&  itemDTO.deep_path != null ? itemDTO.deep_path : "";
                        String advLink = itemDTO != null && itemDTO.image_path != null ? itemDTO.image_path : "";
                        /*埋点广告曝光*/
                        Map<String, Object> advAttributes = new HashMap<String, Object>();
                        advAttributes.put("adv", advId);
                        // rank is the raw adapter position, not the shifted data index.
                        advAttributes.put("rank", pos);
                        advAttributes.put("module_rank", moduleRank);
                        advAttributes.put("url", advUrl);
                        advAttributes.put("image_link", advLink);
                        Map<String, String> trackingA = new HashMap<String, String>();
                        trackingA.put("bussiness", TraceBussiness.adv.getValue());
                        trackingA.put("page_id", "page_home");
                        trackingA.put("page_name", "page_home");
                        trackingA.put("page_module", "picture");
                        trackingA.put("event_id", "impression_advertise");
                        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(
                                TraceType.IMPRESSION, TraceEvent.ADVERTISE,
                                advAttributes, TraceDpType.HOME_PAGE,
                                TraceLogType.EVENT,
                                TraceEventType.IMPRESSION,
                                trackingA, traceId, state
                        );
                    }
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    public VisibilityListener visibilityListener;

    /**
     * Forwards attach and detach for whole rows in the same way as the inner adapter; this class
     * never sets this listener itself.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false, holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true, holder.getAdapterPosition());
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible, int position);
    }

    public STY_HomeAdvertisingVerticalAdapter setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
        return this;
    }
}
