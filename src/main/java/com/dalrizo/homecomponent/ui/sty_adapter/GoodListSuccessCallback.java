/*
 * Handles the string response for one home goods section. It parses the response into
 * STY_GoodList, refills the caller's row lists in place, and sets which rows, title and more views
 * show. The constructor only stores one bound row's views and lists, and successFul does all the
 * work. It spreads up to 12 products over one or two rows according to multiType.line, then
 * compares the section's start and end times with multiType.now to set the owner's
 * countDownSeconds or hide the section. Last, it attaches fresh STY_HomeZeroBuyAdapter instances
 * to both RecyclerViews and wires exposure, scroll and click handlers, each given this callback.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.homecomponent.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;

public class GoodListSuccessCallback extends STY_StringSuccessCallback {
    /**
     * Owning adapter, whose zeroBuyView, zeroBuyContextLL, zeroBuyLL and countDownSeconds fields
     * this callback writes.
     */
    public final STY_HomeMultiTypeAdapter adapter;
    /**
     * The same list objects the caller passed in, cleared and refilled in place, so the caller
     * sees the new contents.
     */
    public final List<STY_GoodListDataDTO> firstList;
    public final List<STY_GoodListDataDTO> secondList;
    /**
     * Cleared with the other two lists, but successFul never adds to it.
     */
    public final List thirdRowItems;
    /**
     * Supplies the row mode in line and the timestamps now, date_start, date_end and link_detail's
     * start and end.
     */
    public final STY_HomeMultiType multiType;
    public final TextView titleView;
    public final RecyclerView secondRowView;
    public final TextView moreView;
    public final TextView hiddenView;
    public final RecyclerView firstRowView;
    public final BaseViewHolder holder;
    /**
     * Gets a scroll listener only on API 23 and above.
     */
    public final HorizontalScrollView scrollView;

    public GoodListSuccessCallback(STY_HomeMultiTypeAdapter owner, List firstRowItems, List secondRowItems,
            List thirdRowItems, STY_HomeMultiType multiType, TextView titleView, RecyclerView secondRowView,
            TextView moreView, TextView hiddenView, RecyclerView firstRowView, BaseViewHolder holder,
            HorizontalScrollView scrollView) {
        super();
        this.adapter = owner;
        this.firstList = firstRowItems;
        this.secondList = secondRowItems;
        this.thirdRowItems = thirdRowItems;
        this.multiType = multiType;
        this.titleView = titleView;
        this.secondRowView = secondRowView;
        this.moreView = moreView;
        this.hiddenView = hiddenView;
        this.firstRowView = firstRowView;
        this.holder = holder;
        this.scrollView = scrollView;
    }

    @Override
    public void successFul(String s) {
        // TextUtils.isEmpty treats null as empty. The early return comes before the clears, so an
        // empty response keeps the previous items.
        if (TextUtils.isEmpty(s)) return;

        STY_GoodList goodList = STY_JsonUtils.StringToObject(s, STY_GoodList.class);

        // Clearing happens before the code check, so a non-zero code still empties all three
        // lists.
        firstList.clear();
        secondList.clear();
        thirdRowItems.clear();

        if (getCode() == 0) {
            // Default state before the time checks: the placeholder is hidden and the content is
            // shown. The time checks below may reverse this.
            adapter.zeroBuyView.setVisibility(View.GONE);
            adapter.zeroBuyContextLL.setVisibility(View.VISIBLE);
            if (goodList != null) {
                if (goodList.products != null && goodList.products.data != null) {
                    // Only indices 0 to 11 are used. With line "1", all 12 go to the first row.
                    // Otherwise even indices go to the first row and odd ones to the second: nine
                    // products give the first row 0,2,4,6,8 and the second row 1,3,5,7.
                    for (int i = 0; i < goodList.products.data.size(); i++) {
                        if (multiType.line.equals("1")) {
                            if (i <= 11) {
                                firstList.add(goodList.products.data.get(i));
                            }
                        } else {
                            if (i <= 11) {
                                if (i % 2 == 0) {
                                    firstList.add(goodList.products.data.get(i));
                                } else {
                                    secondList.add(goodList.products.data.get(i));
                                }
                            }
                        }

                    }

                    if (multiType.line.equals("2")) {
                        titleView.setVisibility(View.GONE);
                        if (secondList.size() > 0) {
                            secondRowView.setVisibility(View.VISIBLE);
                            // The second row reaches 6 items only when at least 12 products
                            // arrived, and only then is the more view shown.
                            if (secondList.size() == 6) {
                                moreView.setVisibility(View.VISIBLE);
                                hiddenView.setVisibility(View.GONE);
                            } else {
                                moreView.setVisibility(View.GONE);
                                hiddenView.setVisibility(View.GONE);
                            }
                        } else {
                            // Line "2" with an empty second row means 0 or 1 product came back.
                            // The first row shows only if it got that one item.
                            if (firstList.size() > 0) {
                                firstRowView.setVisibility(View.VISIBLE);
                            } else {
                                firstRowView.setVisibility(View.GONE);
                            }
                            titleView.setVisibility(View.GONE);
                            secondRowView.setVisibility(View.GONE);
                            hiddenView.setVisibility(View.GONE);
                            moreView.setVisibility(View.GONE);
                        }
                    } else {
                        secondRowView.setVisibility(View.GONE);
                        moreView.setVisibility(View.GONE);
                        // The title shows only when the single row holds all 12 slots.
                        if (firstList.size() == 12) {
                            titleView.setVisibility(View.VISIBLE);
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                    }

                    // All six timestamps use this pattern and the same default time zone, so their
                    // differences are consistent.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timeNow = multiType.now;
                    String timeEndSpecial = multiType.link_detail.date_end;
                    String timeEndZeroBuy = multiType.date_end;
                    try {
                        long dateNow = sdf.parse(timeNow).getTime();

                        long dateEndSpecial = sdf.parse(timeEndSpecial).getTime();
                        // Seconds left until the link_detail end time. With now at 10:00:00 and
                        // date_end at 10:05:00, this is 300. It is assigned before the later
                        // parses, so it keeps its value if one of them fails.
                        adapter.countDownSeconds = (dateEndSpecial - dateNow) / 1000;

                        long dateEndZeroBuy = sdf.parse(timeEndZeroBuy).getTime();
                        long dateDifZeroBuy = (dateEndZeroBuy - dateNow) / 1000;

                        long stDate = sdf.parse(multiType.date_start).getTime();
                        long dateDifZeroBuyStart = (dateNow - stDate) / 1000;

                        long specialStDate = sdf.parse(multiType.link_detail.date_start).getTime();
                        long dateDifSpecialBuyStart = (dateNow - specialStDate) / 1000;

                        // The content stays shown only when the date_end is still ahead and
                        // link_detail's start has passed. Within that window, a countdown at or
                        // below zero, or a date_start not yet reached, hides the section and
                        // zeroes the countdown.
                        if (dateDifZeroBuy > 0 && dateDifSpecialBuyStart > 0) {
                            if (adapter.countDownSeconds <= 0 || dateDifZeroBuyStart <= 0) {
                                adapter.zeroBuyView.setVisibility(View.VISIBLE);
                                adapter.zeroBuyContextLL.setVisibility(View.GONE);
                                adapter.zeroBuyLL.setVisibility(View.GONE);
                                adapter.countDownSeconds = 0;
                            }
                        } else {
                            adapter.zeroBuyView.setVisibility(View.VISIBLE);
                            adapter.zeroBuyContextLL.setVisibility(View.GONE);
                            adapter.zeroBuyLL.setVisibility(View.GONE);
                        }


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // From here on this local variable shadows the field, so adapter means the new
                    // first-row adapter and not the owner.
                    STY_HomeZeroBuyAdapter adapter = new STY_HomeZeroBuyAdapter(R.layout.sty_homecomponent_zero_buy_item, firstList);
                    firstRowView.setAdapter(adapter);

                    // A 1-based section index passed to the handlers. getAdapterPosition returns
                    // -1 when the holder has no position, which gives 0.
                    int phase = holder.getAdapterPosition() + 1;

                    adapter.setPurchasedCarAdapterDialogListener(new ZeroBuyExposeHandler(this, phase));

                    String acquireLanguage = STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE");
                    // A new Timer runs AutoScrollTask once, 100 ms later, on the Timer's own
                    // background thread, which hands the scroll to the main thread.
                    if (acquireLanguage.equals("ar")) {
                        Timer timer = new Timer();
                        timer.schedule(new AutoScrollTask(this), 100);
                    }

                    // First-row clicks go to ZeroBuyItemClickListener. Second-row clicks go to
                    // GoodsClickListener, set further down.
                    adapter.setOnItemClickListener(new ZeroBuyItemClickListener(this));
                    //二排商品
                    STY_HomeZeroBuyAdapter adapterTow = new STY_HomeZeroBuyAdapter(R.layout.sty_homecomponent_zero_buy_item,
                            secondList);
                    secondRowView.setAdapter(adapterTow);

                    adapterTow.setPurchasedCarAdapterDialogListener(new ZeroBuyScrollExposeHandler(this, phase));
                    // View.setOnScrollChangeListener exists only from API 23, so older devices get
                    // no scroll exposure handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        scrollView.setOnScrollChangeListener(new ZeroBuyScrollListener(this, phase));
                    }


                    adapterTow.setOnItemClickListener(new GoodsClickListener(this));
                }
            }
        } else {
            // A non-zero code shows the placeholder and hides the content. The lists stay cleared,
            // but the RecyclerView adapters are not replaced.
            adapter.zeroBuyView.setVisibility(View.VISIBLE);
            adapter.zeroBuyContextLL.setVisibility(View.GONE);
        }

    }
}
