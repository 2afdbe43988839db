/*
 * Holds the state shared by one purchase dialog and its listeners, and opens that dialog.
 * showPurchaseDialog stores the source page, builds a DetailsConvertListener around this instance,
 * and shows it as a bottom dialog. From then on convertView, the quantity listeners and
 * SubmitClickListener read and write these public fields: stock, selected child, prices, SKU ids,
 * image URL and the keyboard flag.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_PurchaseCarActivityData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class STY_PurchasedDetailsCarCartUtils {
    /**
     * Inventory of the chosen child. SubmitClickListener copies it here and passes it to CartAdder
     * or to AddToCartEvent.
     */
    public int inventory;
    //库存
    public int stockCount = 99;
    public STY_GoodListOptionMapDTO selectedOption;
    public STY_GoodListOptionMapDTO.ChildDTO selectedChild;
    public String selectedCode;
    /**
     * Set while KeyboardLayoutListener judges the keyboard open. Its quantity correction runs only
     * when the flag is true and the keyboard is seen closed.
     */
    public boolean keyboardOpen = false;
    public String skuId ;
    public String sku ;
    public String source = "";
    /**
     * Price value strings used only for tracking. Both stay "0" until an option with prices is
     * applied.
     */
    public String specialPrice = "0";
    public String originalPrice = "0";
    public String imageUrl = "";
    public List<STY_PurchaseCarActivityData> activityList = new ArrayList<>();
    public List<STY_GoodListOptionsDTO> options;

    /**
     * 计算对话框高度
     */
    public final int getDialogHeight(Context context, List<STY_GoodsDetails.ImagesDTO> images, Map<String, Map<String, List<STY_GoodListSkusDTO>>> skusdta) {
        // Gives the screen height minus 120 px, both converted to dp, when there are images or SKU
        // data, and 0 otherwise. For example, a 2400 px screen at density 3 gives 800 − 40 = 760.
        return (images != null && images.size() > 0) || (skusdta != null && skusdta.size() > 0)
                ? SizeUtils.px2dp(com.blankj.utilcode.util.ScreenUtils.getScreenHeight()) - SizeUtils.px2dp(120.0f)
                : 0;
    }

    /**
     * 查找图片索引
     */
    public int findImageIndex(List<STY_GoodsDetails.ImagesDTO> images,String url) {
        // Keeps the last index whose image equals url, so duplicate pictures resolve to the last
        // one. No match, or a null or empty list, gives 0. url must not be null, because equals is
        // called on it.
        int picImgNum = 0;
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (url.equals(images.get(i).image)) {
                    picImgNum = i;
                }
            }
        }
        return picImgNum;
    }

    // 核心显示方法-------------------------------------------------------------------------
    public void showPurchaseDialog(
            Context context,
            FragmentManager manager,
            STY_GoodsDetails details,
            List<STY_GoodListOptionMapDTO> optionMapDTOList,
            Map<String, Map<String, List<STY_GoodListSkusDTO>>> skusdta,
            Map<String, String> selectkey,
            int cartAmount,
            String checkStatus,
            String sourcePage,
            int total,
            Boolean zeroBuy,
            String type,
            String guid,
            String gcode,
            String queueId,
            String city
    ) {
        // In the listener built below, guid becomes originalSkuId, gcode becomes extra1, and
        // queueId becomes extra2.
        this.source = sourcePage;
        STY_NiceDialog dialog = STY_NiceDialog.init();
        dialog.setPageTag(TraceDpType.page_activity_topic_app.getValue());
        dialog.setLayoutId(R.layout.sty_merchandise_goods_list_purchased)
                .setConvertListener(new DetailsConvertListener(this, optionMapDTOList, details, context, zeroBuy, type,
                        selectkey, cartAmount, skusdta, manager, sourcePage, guid, gcode, queueId, checkStatus))
                .setDimAmount(0.3f)
                .setGravity(Gravity.BOTTOM)
                .setHeight(getDialogHeight(context, details.images, skusdta))
                .show(manager);
    }
}
