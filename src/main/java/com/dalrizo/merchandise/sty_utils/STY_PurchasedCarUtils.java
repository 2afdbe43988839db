/*
 * Holds the state of one quick-shop dialog and opens it. showDialog seeds the inventory, the
 * add-sale flag and the option groups from the product DTO, then shows a bottom STY_NiceDialog.
 * Its PurchasedDialogConvertListener, and the listeners that creates, read and overwrite these
 * public fields as the shopper picks options and quantities. AddToCartClickListener finally reads
 * the SKU, price and inventory fields to place the item. The static helpers copy SKU data into an
 * option child and read the stored size preference.
 */
package com.dalrizo.merchandise.sty_utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_PurchaseCarActivityData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class STY_PurchasedCarUtils {
    /**
     * Inventory of the last selected child, set when add-to-cart is clicked and passed to
     * CartAdder.
     */
    public int selectedInventory;
    /**
     * Upper limit for the quantity; starts as the product inventory and is replaced by the chosen
     * option's inventory in SizeSelectedListener.
     */
    public int totalInventory;
    /**
     * Same list object as dto.optionMap; a child's isClickType flag marks it as selected.
     */
    public List<STY_GoodListOptionMapDTO> optionMap;
    public boolean showOriginPrice = true,showDiscountIcon = true;
    //商品价格
    public String price = "0";
    public String originPrice = "0";
    //子款图片
    public String selectedImageUrl = "";
    /**
     * Set when the product type is "add_sale"; forwarded to CartAdder.
     */
    public boolean isAddSale = false;
    //选择活动
    public List<STY_PurchaseCarActivityData> activityList=new ArrayList<>();
    public String skuId;
    public String sku;
    public String goodsId;

    /**
     * Must run before the dialog's listeners, since they rely on optionMap and totalInventory
     * being set here.
     */
    public void showDialog(Activity activity, Context context,
                           FragmentManager fragmentManager, STY_GoodListDataDTO dto,
                           Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap,
                           Map<String, String> trackMap, TraceDpType traceDpType,
                           STY_ActivityType activityType, String activityId,
                           STY_ActivityPageType pageType, String status,
                           ImageView wishView, int locationX, int locationY,
                           String parentProductId) {
        totalInventory = dto.inventory;
        if (dto.type_name != null && "add_sale".equals(dto.type_name)){
            isAddSale = true;
        }
        optionMap = dto.optionMap;
        //获取屏幕尺寸
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        LogUtils.wTag("asasssssasa", outMetrics.heightPixels);
        // Builds a bottom-anchored dialog with 0.3 dim. Its tag comes from TraceDpType and its
        // height from calculateDialogHeight.
        STY_NiceDialog.init(TraceDpType.quick_shop_btn_dialog.getValue())
                .setLayoutId(R.layout.sty_merchandise_goods_list_purchased)
                .setConvertListener(new PurchasedDialogConvertListener(this, context, dto, activity, activityType,
                        pageType, parentProductId, trackMap, traceDpType, activityId, fragmentManager, wishView,
                        locationX, locationY, skuMap))
                .setDimAmount(0.3f)
                .setGravity(Gravity.BOTTOM)
                .setHeight(calculateDialogHeight(context,dto.images,skuMap))
                .show(fragmentManager);
    }

    /**
     * 计算Dialog的高度
     */
    public final int calculateDialogHeight(Context context, List<STY_GoodsDetails.ImagesDTO> images, Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap) {
        // Gives 0 when there are neither images nor SKU entries. Otherwise it is the screen height
        // in dp minus 120px converted to dp: a 2400px screen at density 3 gives 800 - 40 = 760.
        int dialogHeight = 0;
        if ((null != images && images.size() > 0) || (null != skuMap && skuMap.size() > 0)){
            dialogHeight = SizeUtils.px2dp(ScreenUtils.getScreenHeight()) - SizeUtils.px2dp(120.0F);
        }
        return dialogHeight;
    }

    /**
     * Returns the index of the last entry whose image equals the argument, or 0 when none match or
     * the list is null or empty. For ["a","b","a"] and "a" it returns 2. image must be non-null
     * when the list has entries.
     */
    public int findImageIndex(List<STY_GoodsDetails.ImagesDTO> list, String image) {
        int position = 0;
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                if (image.equals(list.get(i).image)) {
                    position = i;
                }
            }
        }
        return position;
    }

    /******************************
     * * 处理尺寸赋值
     *****************************/
    public static void copySkuToChild(STY_GoodListOptionMapDTO.ChildDTO child,
                                STY_GoodListSkusDTO skus, STY_GoodListDataDTO dto) {
        // Overwrites the child's prices, inventory, id, SKU and image with the SKU's values and
        // takes the size field from the product; the child's other fields are left as they were.
        child.special_price_value = skus.special_price_value;
        child.special_price = skus.special_price;
        child.price_code = skus.price_code;
        child.origin_price_value = skus.origin_price_value;
        child.origin_price = skus.origin_price;
        child.inventory = skus.inventory;
        child.skuId = skus.id;
        child.sku = skus.sku;
        child.image = skus.image;
        child.custom_field_to_size = dto.custom_field_to_size;
    }

    /******************************
     * * 读取保存的商品尺码
     *****************************/
    public static String getSavedGoodsSize(){
        // Both null and empty stored values come back as "".
        return TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("GOODS_SIZE"))?"":STY_UserSPUtils.getInstance().getString("GOODS_SIZE");
    }
}
