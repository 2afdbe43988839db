/*
 * Shows one cart group as a list that mixes three kinds of row: a group header (TYPE_TOP), product
 * rows (TYPE_ITEM) and a group footer (TYPE_BOTTOM). The constructor registers a layout for each
 * kind, and convert picks the binding by the item's type. Product rows do not change the cart
 * themselves. Minus, plus, select and typed-quantity actions go to the OnCartChangeListener with
 * an action code. The size/quantity pull-up instead fetches product details and passes them to
 * SkuAllMapUtils. Header rows can request up to two add-on products and show them in a horizontal
 * list. Fields such as adapterPosition, itemListView, tagsAdapter, condition_tips and ok are
 * overwritten on each bind, so they hold values from the row bound most recently.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.ActivityInfo;
import app.image.ImageLoader;
import app.settings.cache.ResponseSettingsCache;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dalrizo.cartcomponent.R;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_DataTimeUtils;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_InputMethodUtils;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityGoodList;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog;
import com.dalrizo.merchandise.sty_utils.SkuAllMapUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import events.RefreshEvent;

/**
 * @describe 购物车凑单商品列表适配器，负责多类型条目的渲染，并将数量修改、增删、选中/取消等操作通过 listener 回调出去
 */
public class STY_CartNeedGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * @describe  回调接口，用于同步购物车操作：
     *     参数：
     *  -position RecyclerView 适配器中的条目位置；
     * -actionType  操作类型：5=选中/取消，1=减少，2=增加，3=输入数量后确认；
     * -cardId  购物车中该商品的唯一标识；
     * -quantity  当前输入框中的数量；
     * -skuId  商品条目 id；
     * -type  是否为“add_sale”凑单商品
     */
    public interface OnCartChangeListener{
        /**
         * The quantity argument is text read from a view, not the model's count: the row's
         * quantity label for codes 1, 2 and 5, and the dialog's edit box for code 3. The receiver
         * must parse it itself.
         */
        void onCartChanged(int position, String actionType, String cardId, String quantity, String skuId, boolean type);
    }

    /**
     * These values must equal what each entity's getItemType returns; convert switches on them and
     * has no default branch, so any other type gets no binding here.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_BOTTOM = 3;
    /**
     * Fixed at construction. When true, every product row is greyed and loses its tick and its
     * plus/minus controls.
     */
    public boolean isOverdue;
    /**
     * Used to show the quantity dialog and the activity dialogs, and passed to SkuAllMapUtils and
     * STY_CartAddSaleAdapter.
     */
    public FragmentManager fragmentManager;
    /**
     * Points to the tag list of the product row bound last, because each TYPE_ITEM bind reassigns
     * it.
     */
    public RecyclerView itemListView;
    public Activity activity;
    public Context context;
    public List<String> tagsList = new ArrayList<>();
    public OnCartChangeListener listener;
    /**
     * Set on every product bind and again when the pull-up is tapped; fetchGoodsDetails reads it
     * when it sends its request. It is not a stable position for any single row.
     */
    public int adapterPosition;
    /**
     * Replaced with a new adapter on every product bind, so it holds the tag adapter of the row
     * bound last.
     */
    public STY_CartTagsAdapter tagsAdapter;
    public int cursorPosition;
    public String tips = "";
    /**
     * Controls whether a struck-through compare-at price may appear. It keeps its default of true
     * unless the constructor finds a site setting list that lacks "5".
     */
    public boolean isOriginalPrice = true;
    /**
     * Copied from the add_sale_info of the header bound last; it decides whether that header shows
     * its add-on goods area.
     */
    public String condition_tips = "";
    /**
     * Set from add_sale_info.ok only when a header has non-empty condition tips.
     */
    public Boolean ok = false;
    /**
     * @describe 构造方法
     * @param activity
     * @param context
     * @param data
     * @param isOverdue 是否为失效商品列表
     * @param fragmentManager
     */
    public STY_CartNeedGroupAdapter(Activity activity,Context context, @Nullable List<MultiItemEntity> data, boolean isOverdue,FragmentManager fragmentManager) {
        // Each row kind must be paired with its layout before any bind, because the base adapter
        // inflates rows by type.
        super(data);
        addItemType(TYPE_TOP, R.layout.sty_cartcomponentcart_cart_need_group_top);
        addItemType(TYPE_ITEM, R.layout.sty_cartcomponentcart_cart_item1);
        addItemType(TYPE_BOTTOM, R.layout.sty_cartcomponentcart_cart_need_group_bottom);
        this.activity =activity;
        this.context = context;
        this.isOverdue =isOverdue;
        this.fragmentManager = fragmentManager;
        // Reads the cached site settings once, so a change to them later does not affect an
        // adapter that already exists.
        List<String> openProductOriginPrice = ((STY_ResponseSettingsDataNew)(ResponseSettingsCache.INSTANCE.getResponseSettingsProvider()).getValue()).getSite_product().getOpenProductOriginPrice();
        // A null list keeps isOriginalPrice true. Only a list that exists and does not contain the
        // string "5" turns the original price off.
        if(openProductOriginPrice!=null && !openProductOriginPrice.contains("5")){
            isOriginalPrice = false;
        }
    }

    /**
     * @describe    调用 listener.onCartChanged(...)，附带当前条目位置、操作类型“5”、购物车 ID、TextView 中的数量、条目 id，以及是否为“add_sale”凑单商品；
     *     参数
     *     -holder RecyclerView 的 ViewHolder，用于定位当前条目；
     *     -skus 需要处理的 cart 条目数据；
     *     -textView 当前显示数量的视图；
     *     -view 被点击的选中控件；
     */
    private void notifySelectAction(BaseViewHolder holder, STY_Cart.SkusDTO skus, TextView textView, View view)
    {
        // If no listener is set, the tap does nothing.
        if(listener!=null){
            LogUtils.wTag("dsadsdsadsdsada",holder.getAdapterPosition()+"-------"+ adapterPosition);
            // Action "5" means select/deselect. The position comes from the holder at click time,
            // not from the shared adapterPosition field.
            listener.onCartChanged(holder.getAdapterPosition(),"5",skus.cart_id,textView.getText().toString(),skus.id,"add_sale".equals(skus.type_name));
        }
    }

    /**
     * 显示凑单活动的活动详情弹窗，位于“凑单”入口卡片的点击响应中：
     * 1.判断当前活动是否为“add_sale”（购物车凑单类型），如果是才继续后续操作；
     * 2.创建 STY_ActivityListDialog 对象，用于展示优惠、凑单说明列表；
     * 3.调用 showListDialog 方法，将活动ID、类型、提示语等信息传递给弹窗；
     * 4.用 ActivityInfo 对象通过 EventBus 发布事件
     *     参数
     * -activitiesDTO STY_Cart.SkusTiTleDTO，载有凑单活动的文字信息和类型；
     * -view 被点击的视图；
     */
    private void showAddSaleDialog(STY_Cart.SkusTiTleDTO activitiesDTO, View vie)
    {
        // Only add_sale headers react to this button; other activity types ignore the tap.
        if ("add_sale".equals(activitiesDTO.activity_type)) {
            STY_ActivityListDialog activityDialog = new STY_ActivityListDialog();
            // The message falls back to show_tips only when condition_tips equals the empty
            // string; a null condition_tips is passed on as is. The ok flag fills both of the last
            // two arguments.
            activityDialog.showListDialog( activity,context, activitiesDTO.activity_id,
                    activitiesDTO.activity_type, fragmentManager, context.getString(R.string.sty_commonbase_add_sale_content_add_on_title),
                    "".equals(activitiesDTO.add_sale_info.condition_tips) ? activitiesDTO.add_sale_info.show_tips:activitiesDTO.add_sale_info.condition_tips, STY_ActivityPageType.ISLAYOUTTYPE, false, "add_sale", "0",activitiesDTO.add_sale_info.ok,activitiesDTO.add_sale_info.ok);
            // Posts the dialog inside an ActivityInfo so that EventBus subscribers can reach the
            // dialog that is now showing.
            STY_EventBusUtil.post(new ActivityInfo(true, activitiesDTO.activity_id, activityDialog));
        }
    }

    /**
     * 点击活动标题后的行为，用于展示具体活动或跳转：
     * 1.如果活动类型是“add_sale”，构建传参数据，调用 schemeUrlMapActivity 跳转到商品列表页；
     * 2.否则如果类型为“9”，直接用 Activity 进行深链路跳转；
     * 3.其他情况创建 STY_ActivityListDialog，调用 showListDialog 并通过 EventBus 发布 ActivityInfo；
     * 4.调用 sendClickTrace，记录点击行为埋点
     * @param activitiesDTO  本地用于界面展示的活动对象，包含文字、活动 ID、类型等信息；
     * @param view  被点击的视图（未使用）
     * @describe 控制跳转或显示详情弹窗
     */
    private void onTitleClick(STY_Cart.SkusTiTleDTO activitiesDTO, View view)
    {
        // equals is called on activity_type, so activity_type must be non-null when the title is
        // tapped.
        if (activitiesDTO.activity_type.equals("add_sale")) {
            Map<String, String> map = new HashMap<>();
            map.put("id", activitiesDTO.activity_id);
            // Routes to the add-on product list, with the activity id in a map under the key
            // "goodListKey".
            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/add_sale"), "goodListKey", map);
        }else if(activitiesDTO.activity_type.equals("9")){
            // For type "9" the deep link is opened directly, with its query parameters parsed by
            // STY_UriParams.
            STY_DeepPathLinkUtil.deepPathHome(activity, activitiesDTO.deeplink,activitiesDTO.activity_type,activitiesDTO.activity_id,STY_UriParams.getUriParams(activitiesDTO.deeplink),"");
        }else {
            // Any other type opens the automatic-discount dialog. It uses addon_auto_discount_tip
            // as the title, leaves the second text empty, and passes addon_auto_is_enough as the
            // enough flag.
            STY_ActivityListDialog activityDialog = new STY_ActivityListDialog();
            activityDialog.showListDialog( activity,context, activitiesDTO.activity_id,
                    activitiesDTO.activity_type, fragmentManager, activitiesDTO.addon_auto_discount_tip,"",
                    STY_ActivityPageType.ISLAYOUTTYPE, activitiesDTO.addon_auto_is_enough, "automatic", "0",true,false);

            STY_EventBusUtil.post(new ActivityInfo(true, activitiesDTO.activity_id, activityDialog));
        }

        // Runs after all three branches, so every title tap is tracked.
        sendClickTrace(activitiesDTO.activity_type);
    }

    /**
     * 点击标题时上报点击埋点
     * @param activityType  活动类型
     */
    public final void sendClickTrace(String activityType) {
        // No payload is sent; all details go in the dimensions map.
        HashMap<String,Object> hashMap = new HashMap<>();
        Map<String,Object> dimensions = new HashMap<>();
        dimensions.put("bussiness", TraceBussiness.cart.getValue());
        dimensions.put("page_id","page_cart");
        dimensions.put("page_name","page_cart");
        // activityType must be non-null. For example, an add_sale or automatic-discount tap is
        // logged as click_automatic_makeup, and only type "9" is logged as click_banner.
        if(activityType.equals("9")){
            dimensions.put("event_id","click_banner");
        }else{
            dimensions.put("event_id","click_automatic_makeup");
        }
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA,hashMap,
                TraceDpType.CART, TraceLogType.EVENT,TraceEventType.BEHAVIOR, dimensions);
    }

    /**
     * @describe 根据条目类型渲染对应 ViewHolder 内容
     *     分支：
     *     -TYPE_ITEM：处理 STY_Cart.SkusDTO 的展示逻辑（倒计时、数量按钮、优惠标签、图片点击、失效灰显等）；
     *     -TYPE_BOTTOM：控制顶部/底部组件切换；
     *     -TYPE_TOP：初始化凑单描述、活动入口，并通过 STY_CartAddSaleAdapter 展示凑单活动商品
     * @param holder viewHolder
     * @param item 条目数据
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        // The type decides which entity class the item is cast to, so a mismatched type and class
        // throws a ClassCastException.
        int itemType= item.getItemType();
        switch (itemType){
            case TYPE_ITEM:
                STY_Cart.SkusDTO skus=(STY_Cart.SkusDTO) item;
                STY_RoundAllImageView roundAllImageView = holder.getView(R.id.cartRoundAllImageView);
                CountdownView countDown = holder.getView(R.id.cartCountdownView);
                TextView cutStyle = holder.getView(R.id.cartOutPriceTv);
                ImageView selectedIv=  holder.findView(R.id.cartSelectedIv);
                LinearLayout bgLL = holder.findView(R.id.cartSelectedIv_bg);
                ImageView lessIv=holder.findView(R.id.cart_icon_less);
                TextView editText=holder.findView(R.id.cartEditText);
                ImageView addIv=holder.findView(R.id.cart_icon_add);
                LinearLayout cartPullUpRl=holder.findView(R.id.cartPullUpRl);
                LinearLayout cartAddLessLL =holder.findView(R.id.cartAddLessLL);
                // The row's tag list is written to the shared field here and filled near the end
                // of this branch.
                itemListView = holder.findView(R.id.cartItemRecyclerView);
                // The label shows the model's quantity. Click handlers later read this text and
                // pass it to the listener.
                editText.setText(skus.quantity+"");
                // A product is treated as unavailable when its status or its product's status is
                // "0", or when stock is zero or less. Only unavailable rows show cartItemListView,
                // and they hide the description, the item body and the tag list.
                if("0".equals(skus.status)||"0".equals(skus.product.status)||skus.inventory<=0){
                    //下架
                    holder.setGone(R.id.cartItemListView,false);
                    holder.setGone(R.id.groupingDescribeRl,true);
                    holder.setGone(R.id.cartItemView,true);
                    itemListView.setVisibility(View.GONE);
                }else{
                    holder.setGone(R.id.groupingDescribeRl,false);
                    holder.setGone(R.id.cartItemView,false);
                    itemListView.setVisibility(View.VISIBLE);
                    // A row shown on its own (0) gets all four corners rounded. A grouped row gets
                    // rounded bottom corners only if it is the last in its group, and a plain
                    // white background otherwise.
                    if(skus.showSingleDescription==0){
                        holder.setBackgroundResource(R.id.cartItemAllLl,R.drawable.sty_commonbase_ffffff_8dp);

                    }else if(skus.showSingleDescription==1){
                        if(skus.groupingLastOne){
                            holder.setBackgroundResource(R.id.cartItemAllLl,R.drawable.sty_commonbase_ffffff_8_bottom);
                        }else{
                            holder.setBackgroundResource(R.id.cartItemAllLl,R.color.sty_commonbase_FFFFFF);
                        }

                    }else {
                        if(skus.groupingLastOne){
                            holder.setBackgroundResource(R.id.cartItemAllLl,R.drawable.sty_commonbase_ffffff_8_bottom);
                        }else{
                            holder.setBackgroundResource(R.id.cartItemAllLl,R.color.sty_commonbase_FFFFFF);
                        }
                    }
                }

                // An empty end time hides the countdown and does not start it.
                if("".equals(skus.flash_sale_date_end)){
                    holder.setGone(R.id.cartCountdownViewRl,true);
                }else{
                    // timeInterval is treated as the time left in milliseconds; that is why it is
                    // compared with a day's worth of milliseconds below.
                    long timeLong = STY_DataTimeUtils.timeInterval(skus.flash_sale_date_end);
                    if (timeLong > 0) {
                        holder.setGone(R.id.cartCountdownViewRl,false);
                    }else{
                        holder.setGone(R.id.cartCountdownViewRl,true);
                    }
                    // The countdown starts even when the time is not positive, while its container
                    // is hidden.
                    countDown.start(timeLong);
                    // Days are shown only when one day or more is left. For example, 90,000,000 ms
                    // is at least 86,400,000, so days are shown; 3,600,000 ms hides them.
                    boolean isShowDay = timeLong < 1000 * 60 * 60 * 24 ? false : true;
                    countDown.dynamicShow(new DynamicConfig.Builder().setShowDay(isShowDay).build());
                }
                // Attached on every bind, even for rows with no flash sale. When a countdown ends,
                // the whole cart is asked to refresh.
                countDown.setOnCountdownEndListener(countdownView -> onCountdownEnd(countdownView));

                // These icons only show state; the click handlers below check the limits again. At
                // quantity 1 the minus icon is disabled, and plus is disabled when stock is used
                // up or the item is zero_buy.
                if(skus.quantity==1){
                    lessIv.setBackgroundResource(R.mipmap.sty_cartcomponenticoncart_icon_less_no);
                    if(skus.quantity>=skus.inventory){
                        addIv.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                    }else{
                        if(skus.zero_buy!=null && skus.zero_buy){
                            addIv.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                        }else{
                            addIv.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                        }
                    }

                }else{
                    // At 99, plus is disabled. A logged-out user sees plus enabled whatever the
                    // stock. For example, quantity 3 and stock 3 while logged out shows an active
                    // plus, but tapping it still gets the stock toast.
                    if(skus.quantity==99){
                        addIv.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                    }else {
                        if(STY_GlobalFunc.INSTANCE.getLoginStatus()){
                            if(skus.quantity>=skus.inventory){
                                addIv.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add_no);
                            }else{
                                addIv.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                            }
                        }else{
                            addIv.setBackgroundResource(R.mipmap.sty_merchandise_get_the_look_icon_add);
                        }
                    }
                    // Above 1 the minus icon is always enabled.
                    lessIv.setBackgroundResource(R.mipmap.sty_cartcomponenticoncart_icon_less);
                }

                roundAllImageView.setRadius(SizeUtils.dp2px(4.0F));    //四角圆角 单位dp
                // Uses the SKU image first and falls back to the product image; if both are empty,
                // no load is started.
                if(TextUtils.isEmpty(skus.image)){
                    if(skus.product!=null && !TextUtils.isEmpty(skus.product.image)){
                        ImageLoader.loadImageWithUrlHeader(
                                skus.product.image,
                                roundAllImageView,
                                false,
                                "99_132",
                                ImageView.ScaleType.CENTER_CROP);
                    }
                }else{
                    ImageLoader.loadImageWithUrlHeader(
                            skus.image,
                            roundAllImageView,
                            false,
                            "99_132",
                            ImageView.ScaleType.CENTER_CROP);
                }
                holder.setText(R.id.cartDescribeTv, skus.product.name);
                // Records this row's position in the shared field, which later binds overwrite.
                adapterPosition=holder.getAdapterPosition();
                // Only check_status 1 shows the ticked icon; any other value shows it unticked.
                if(skus.check_status==1){
                    selectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
                }else{
                    selectedIv.setBackgroundResource(R.mipmap.sty_cartcomponentcart_icon_gou_nor);
                }

                // The handler tests skus.quantity as it was at bind time, so a row that shows 1
                // sends no action until it is bound again with new data.
                lessIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(skus.quantity==1){
                            return;
                        }
                        LogUtils.wTag("dsadsdsadsdsada",holder.getAdapterPosition()+"-------"+ adapterPosition);

                        if(listener!=null){
                            // Action "1" means decrease; the listener receives the current label
                            // text and applies the change itself.
                            listener.onCartChanged(holder.getAdapterPosition(),"1",skus.cart_id,editText.getText().toString(),skus.id,"add_sale".equals(skus.type_name));
                        }

                    }
                });
                // Tapping the image does nothing for unavailable products, using the same test as
                // the greying above.
                roundAllImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if("0".equals(skus.status)||"0".equals(skus.product.status)){
                            //下架
                            return;
                        }else{
                            if(skus.inventory<=0){
                                //下架
                                return;
                            }
                        }
                        // Saves the full image URL (URL header plus path) so the detail page can
                        // show it at once; if both images are empty, the earlier saved value
                        // stays.
                        if(TextUtils.isEmpty(skus.image)){
                            if(skus.product!=null && !TextUtils.isEmpty(skus.product.image)){
                                STY_UserSPUtils.getInstance().put("GOODS_DETAILS_IMAGE", STY_GlobalVariable.INSTANCE.getUrlHeard() + skus.product.image);
                            }
                        }else{
                            STY_UserSPUtils.getInstance().put("GOODS_DETAILS_IMAGE", STY_GlobalVariable.INSTANCE.getUrlHeard() + skus.image);
                        }
                        Map<String,String> map = new HashMap<>();
                        map.put("GOODS_TYPE_NAME",skus.type_name);
                        // Opens product details with the first option's value_id, so options must
                        // hold at least one entry. The product handle is passed as the last
                        // argument.
                        STY_DeepPathLinkUtil.deepPathHome(getActivity(STY_CartNeedGroupAdapter.this), STY_DeepPath.goods_detail,"",skus.options.get(0).value_id,map,skus.product.handle);
                    }
                });
                cartPullUpRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The displayed quantity is parsed into amount, and the shared position is
                        // refreshed so that fetchGoodsDetails captures this row.
                        int amount = STY_NumberUtils.piceInt(editText.getText().toString());
                        adapterPosition=holder.getAdapterPosition();
                        // skus.id goes into the parameter named quantity and the parsed amount
                        // into skuPrice; fetchGoodsDetails passes both in the same slots to
                        // prepareAndAddToCart.
                        updateQuantity(STY_CartNeedGroupAdapter.this,skus.product.handle,skus.id,amount,skus.product.id,skus.sku,skus.check_status+"",skus.cart_id,skus.zero_buy,"add_sale".equals(skus.type_name));
                    }
                });
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zero-buy items cannot have their quantity typed in, so the dialog is not
                        // opened.
                        if(skus.zero_buy!=null && skus.zero_buy){
                            return;
                        }
                        // Wires the quantity dialog each time it is built. Its edits stay inside
                        // the dialog until confirm reports them.
                        STY_ViewConvertListener viewConvertListener=new STY_ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder1, STY_BaseNiceDialog dialog) {
                                holder1.getView(R.id.cartItemAddCancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismissDialog(dialog,v);
                                    }
                                });
                                EditText cartItemEditText=holder1.getView(R.id.cartItemEditText);
                                ImageView cartItemIconLess=holder1.getView(R.id.cart_item_icon_less);
                                ImageView cartItemIconAdd=holder1.getView(R.id.cart_item_icon_add);
                                TextView cartItemAddConfirm=holder1.getView(R.id.cartItemAddConfirm);
                                // The box is filled with the model quantity and the keyboard is
                                // opened so the user can type at once.
                                cartItemEditText.setText(skus.quantity+"");
                                STY_InputMethodUtils.open(cartItemEditText);
                                cartItemIconLess.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Lowers the value by one but not below 1; for example 2
                                        // becomes 1, and 1 stays 1.
                                        decreaseQuantity(cartItemEditText,v);
                                    }
                                });
                                cartItemIconAdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Plus is capped at stock with a toast. For example, with
                                        // stock 5, "5" stays "5" and shows the toast, while "4"
                                        // becomes "5".
                                        if(skus.inventory<=STY_NumberUtils.piceInt(cartItemEditText.getText().toString())){
                                            STY_AppToastUtils.showShort(context.getString(R.string.sty_cartcomponentcart_cart_products_up) + skus.inventory + context.getString(R.string.sty_cartcomponentcart_cart_products_pieces));
                                            cartItemEditText.setText(skus.inventory+"");

                                        }else{
                                            cartItemEditText.setText((STY_NumberUtils.piceInt(cartItemEditText.getText().toString()) + 1) + "");
                                        }

                                    }
                                });
                                // Each typed value is clamped. Setting the text inside
                                // onTextChanged fires this watcher again, and the nested call
                                // leaves text that is already in range unchanged.
                                cartItemEditText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        if (!TextUtils.isEmpty(s)) {
                                            // Zero, negative or unparsable input, as piceInt reads
                                            // it, is replaced by "1".
                                            if(STY_NumberUtils.piceInt(s.toString()) <= 0){
                                                cartItemEditText.setText("1");
                                            }else  if(skus.inventory>=STY_NumberUtils.piceInt(cartItemEditText.getText().toString())){
                                                if (STY_NumberUtils.piceInt(cartItemEditText.getText().toString()) > 99) {
                                                    cartItemEditText.setText("99");
                                                }
                                            }else {
                                                // Above stock, the user is warned and the value is
                                                // set to the stock. For example, with stock 10,
                                                // typing "12" becomes "10".
                                                STY_AppToastUtils.showLong(context.getString(R.string.sty_cartcomponentcart_cart_products_up)+skus.inventory+context.getString(R.string.sty_cartcomponentcart_cart_products_pieces));
                                                cartItemEditText.setText(STY_NumberUtils.piceString(skus.inventory));
                                            }
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) { }
                                });
                                cartItemAddConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty box is rejected with a toast and the dialog
                                        // stays open.
                                        if (TextUtils.isEmpty(cartItemEditText.getText().toString())) {
                                            STY_AppToastUtils.showShort(context.getString(R.string.sty_cartcomponentcart_payment_value_null));
                                            return;
                                        }
                                        LogUtils.wTag("dsadsdsadsdsada",holder.getAdapterPosition()+"-------"+ adapterPosition);

                                        if(listener!=null){
                                            // Action "3" sends the typed text as the new quantity.
                                            // The dialog is closed after the listener call, and it
                                            // is closed even when no listener is set.
                                            listener.onCartChanged(holder.getAdapterPosition(),"3",skus.cart_id,cartItemEditText.getText().toString(),skus.id,"add_sale".equals(skus.type_name));
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            }

                            void dismissDialog(STY_BaseNiceDialog dialog, View v) {
                                dialog.dismiss();
                            }

                            void decreaseQuantity(EditText editText, View v) {
                                // The value is only lowered while it is above 1.
                                if (STY_NumberUtils.piceInt(editText.getText().toString()) > 1) {
                                    editText.setText((STY_NumberUtils.piceInt(editText.getText().toString()) - 1) + "");
                                }
                            }
                        };
                        // The dialog is centered with a 0.3 dim, and setOutCancel(false) is
                        // passed, so the cancel and confirm buttons close it.
                        STY_NiceDialog.init()
                                .setLayoutId(R.layout.sty_cartcomponentcart_cart_item_add)
                                .setConvertListener(viewConvertListener)
                                .setDimAmount(0.3f)
                                .setGravity(Gravity.CENTER)
                                .setOutCancel(false)
                                .setMargin(30)
                                .show(fragmentManager);
                    }
                });
                addIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: zero-buy items get their own toast, the 99 cap
                        // stops without a message, and running out of stock shows the stock limit.
                        // For example, quantity 4 with stock 4 shows the toast.
                        if(skus.zero_buy!=null && skus.zero_buy){
                            STY_AppToastUtils.showShort(context.getResources().getString(R.string.sty_commonbase_goods_details_zero_buy));
                            return;
                        }
                        if(skus.quantity==99){
                            return;
                        }
                        if(skus.quantity>=skus.inventory){
                            STY_AppToastUtils.showLong(context.getString(R.string.sty_cartcomponentcart_cart_products_up) + skus.inventory + context.getString(R.string.sty_cartcomponentcart_cart_products_pieces));
                            return;
                        }

                        LogUtils.wTag("dsadsdsadsdsada",holder.getAdapterPosition()+"-------"+ adapterPosition);

                        if(listener!=null){
                            // Action "2" means increase, with the current label text as quantity.
                            listener.onCartChanged(holder.getAdapterPosition(),"2",skus.cart_id,editText.getText().toString(),skus.id,"add_sale".equals(skus.type_name));
                        }
                    }
                });
                // The tick and its wider background area both report action "5", so either one
                // toggles selection.
                selectedIv.setOnClickListener(view -> notifySelectAction(holder,skus,editText,view));
                bgLL.setOnClickListener(view -> notifySelectAction(holder,skus,editText,view));

                // This visibility is provisional. The overdue block, the original-price block and
                // the badge block below can set these same views again, and the last call wins.
                if(skus.compare_at_price!=null && !TextUtils.isEmpty(skus.compare_at_price.price)){
                    holder.setGone(R.id.cartPreferentialTv,false);
                    holder.setGone(R.id.cartOutPriceTv,false);
                }else{
                    holder.setGone(R.id.cartPreferentialTv,true);
                    holder.setGone(R.id.cartOutPriceTv,true);
                }
                // Expired rows hide the selection and quantity controls and grey out every text.
                if(isOverdue){//失效的数据
                    holder.setGone(R.id.overdueListRl,false);
                    holder.setGone(R.id.cartSelectedIv,true);
                    holder.setGone(R.id.cartAddLessLL,true);
                    holder.setGone(R.id.cartPreferentialTv,true);
                    holder.setTextColor(R.id.cartDescribeTv,context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    holder.setTextColor(R.id.cartOutPriceTv,context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    holder.setTextColor(R.id.cartSkuTv,context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    holder.setText(R.id.cartPriceTv, skus.price.price);
                    holder.setTextColor(R.id.cartPriceTv,context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                }else{//有效的数据
                    holder.setGone(R.id.overdueListRl,true);
                    holder.setGone(R.id.cartSelectedIv,false);
                    holder.setGone(R.id.cartAddLessLL,false);
                    holder.setGone(R.id.cartPreferentialTv,false);
                    holder.setTextColor(R.id.cartDescribeTv,context.getResources().getColor(R.color.sty_commonbase_595959));
                    holder.setTextColor(R.id.cartSkuTv,context.getResources().getColor(R.color.sty_commonbase_141414));
                    holder.setText(R.id.cartPriceTv, skus.price.price);
                    // The price turns red when the row has any tag; otherwise it is dark.
                    if(skus.tags!=null && skus.tags.size()>0){
                        holder.setTextColor(R.id.cartPriceTv,context.getResources().getColor(R.color.sty_commonbase_FD0300));

                    }else{
                        holder.setTextColor(R.id.cartPriceTv,context.getResources().getColor(R.color.sty_commonbase_141414));
                    }

                    holder.setTextColor(R.id.cartOutPriceTv,context.getResources().getColor(R.color.sty_commonbase_8C8C8C));

                }
                LogUtils.wTag("cdssfsdffsdf", skus.compare_at_price == null ? "null" : skus.compare_at_price.price+"--------"+skus.compare_at_price.value);

                // A struck-through original price is shown only when the site allows it and the
                // compare-at price has text and a value above 0. For example, a value of "0" hides
                // it.
                if(isOriginalPrice){
                    if(skus.compare_at_price!=null && !TextUtils.isEmpty(skus.compare_at_price.price) && STY_NumberUtils.piceDouble( skus.compare_at_price.value)>0){
                        holder.setGone(R.id.cartOutPriceTv,false);
                        holder.setText(R.id.cartOutPriceTv, skus.compare_at_price.price);
                        // setFlags replaces all paint flags with the strike-through flag, rather
                        // than adding it to the existing ones.
                        cutStyle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }else{
                        holder.setGone(R.id.cartOutPriceTv,true);
                    }
                }else{
                    holder.setGone(R.id.cartOutPriceTv,true);
                }
                // Grouped rows (showSingleDescription 1 or 2) drop auto_discount tags. For
                // example, tags [auto_discount, x] become [x], while a row shown on its own keeps
                // both.
                List<STY_Cart.SkusDTO.TagsDTO> tagsDTOS = new ArrayList<>();
                if(skus.tags!=null && skus.tags.size()>0){
                    for(int tag=0;tag<skus.tags.size();tag++){
                        if(skus.showSingleDescription==1||skus.showSingleDescription==2){
                            // 分组展示时不显示 auto_discount 标签
                            if("auto_discount".equals(skus.tags.get(tag).tag)){

                            }else{
                                tagsDTOS.add(skus.tags.get(tag));
                            }
                        }else {
                            tagsDTOS.add(skus.tags.get(tag));
                        }
                    }
                }

                // The divider is shown when there is at most one tag and hidden when there are
                // more.
                if(tagsDTOS.size()<=1){
                    holder.setGone(R.id.cartLineDividerTv,false);
                }else {
                    holder.setGone(R.id.cartLineDividerTv,true);
                }
                LogUtils.wTag("dsadsdsdsdsdsadsa",tagsDTOS.size());

                // A new flex layout manager and tag adapter are made on every bind, so tags wrap
                // onto new lines from the start edge.
                FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
                manager.setFlexWrap(FlexWrap.WRAP);
                manager.setJustifyContent(JustifyContent.FLEX_START);
                itemListView.setLayoutManager(manager);
                tagsAdapter=new STY_CartTagsAdapter(R.layout.sty_merchandise_include_preferential_item, tagsDTOS);
                itemListView.setAdapter(tagsAdapter);

                holder.setText(R.id.cartSkuTv, skus.skuTypeNum);
                // The size/quantity pull-up is hidden when there is no SKU description to show.
                if(TextUtils.isEmpty(skus.skuTypeNum)){
                    holder.setGone(R.id.cartPullUpRl,true);
                }else{
                    holder.setGone(R.id.cartPullUpRl,false);
                }

                holder.setText(R.id.cartSkuTv, skus.skuTypeNum);
                    // This block sets the badge and the tick last. Zero-buy hides the badge.
                    // add_sale shows the add-on label and makes the tick INVISIBLE, which keeps
                    // its space. Otherwise a differing compare-at value produces a discount
                    // percentage.
                    if(skus.zero_buy!=null&&skus.zero_buy){
                        holder.setGone(R.id.cartPreferentialTv,true);
                        selectedIv.setVisibility(View.VISIBLE);
                    }else if("add_sale".equals(skus.type_name)){
                        holder.setGone(R.id.cartPreferentialTv,false);
                        holder.setText(R.id.cartPreferentialTv,context.getString(R.string.sty_commonbase_add_sale_content_add_on));
                        selectedIv.setVisibility(View.INVISIBLE);
                    }
                    else if(!TextUtils.isEmpty(skus.price.value) && skus.compare_at_price!=null && !TextUtils.isEmpty(skus.compare_at_price.price) && !skus.price.value.equals(skus.compare_at_price.value) && STY_NumberUtils.piceFloat(skus.compare_at_price.value)!=0){
                        holder.setGone(R.id.cartPreferentialTv,false);
                        selectedIv.setVisibility(View.VISIBLE);
                        // The discount is 100 minus the floor of price/compare×100. For example,
                        // 30 against 50 gives 60, shown as "-40%"; 33.33 against 50 gives 66.66,
                        // floored to 66, shown as "-34%".
                        holder.setText(R.id.cartPreferentialTv,"-"+ (int)(100-Math.floor((STY_NumberUtils.piceFloat(skus.price.value)/STY_NumberUtils.piceFloat(skus.compare_at_price.value)*100)))+"%");
                    }else{
                        holder.setGone(R.id.cartPreferentialTv,true);
                        selectedIv.setVisibility(View.VISIBLE);
                    }

                    // Expired rows lose the tick altogether, overriding the visibility set above.
                    if(isOverdue){
                        selectedIv.setVisibility(View.GONE);
                    }

                break;
            case TYPE_BOTTOM:
                LogUtils.wTag("aeaeaeaeaeee",item);
                // Footer rows carry a title DTO; topType 0 shows the bottom layout and any other
                // value shows the group layout.
                STY_Cart.SkusTiTleDTO skusTiTleDTO=(STY_Cart.SkusTiTleDTO)item;
                if(skusTiTleDTO.topType==0){
                    holder.setGone(R.id.cartGroupItemListView,true);
                    holder.setGone(R.id.cartGroupBottomItemListView,false);
                }else{
                    holder.setGone(R.id.cartGroupItemListView,false);
                    holder.setGone(R.id.cartGroupBottomItemListView,true);

                }
                break;
            case TYPE_TOP:

                STY_Cart.SkusTiTleDTO titleDTO=(STY_Cart.SkusTiTleDTO)item;
                // Mirrors the back arrow when the layout must be flipped, for example for
                // right-to-left languages.
                if(STY_Tools.INSTANCE.isNeedFlip()){
                    holder.getView(R.id.cartGroupingDescribeBackIv).setScaleX(-1f);
                }
                // The header's group list area shows only while addon_auto_discount_status is
                // true.
                if(!titleDTO.addon_auto_discount_status){
                    holder.getView(R.id.cartGroupItemListRL).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.cartGroupItemListRL).setVisibility(View.VISIBLE);
                }
                STY_Cart.AddSaleInfoDTO addSaleInfoDTO = titleDTO.add_sale_info;
                // An add_sale header shows show_tips, and shows condition tips plus a goods
                // preview when those tips are non-empty. A header without add_sale_info shows the
                // automatic-discount tip and hides the goods area.
                if(null != addSaleInfoDTO){
                    holder.setText(R.id.cartGroupingDescribeTv, addSaleInfoDTO.show_tips);
                    condition_tips =  titleDTO.add_sale_info.condition_tips;

                    if(condition_tips != null && !"".equals(condition_tips)){
                        holder.getView(R.id.cartGroupingGoodsRl).setVisibility(View.VISIBLE);
                        holder.getView(R.id.groupingDescribeRl1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.groupingDescribeTv1).setVisibility(View.VISIBLE);
                        holder.setText(R.id.groupingDescribeTv1, titleDTO.add_sale_info.condition_tips);
                        ok = titleDTO.add_sale_info.ok;
                        HashMap<String,String> paramMap1 = new HashMap<>();
                        paramMap1.put("activity_type", "add_sale");
                        // Asks for the first page with two products of this add_sale activity;
                        // activity_id must be non-null because toString is called on it.
                        paramMap1.put("id",titleDTO.add_sale_info.activity_id.toString());
                        paramMap1.put("get_trade", "1");
                        paramMap1.put("collection_id", "0");
                        paramMap1.put("limit", "2");
                        paramMap1.put("page", "1");

                        // A new request is sent every time this header is bound, and the response
                        // writes into the holder captured here.
                        STY_BaseApi.get(STY_Api.goodsDetailsActivityList,
                                paramMap1,
                                new STY_StringSuccessCallback() {
                                    @Override
                                    public void successFul(@NonNull String result) {
                                        if(TextUtils.isEmpty(result)){
                                            return;
                                        }
                                        STY_ActivityGoodList goodsDetailsActivityList = STY_JsonUtils.StringToObject(result, STY_ActivityGoodList.class);
                                        // An empty product list hides the goods area that was made
                                        // visible above.
                                        if(!CollectionUtils.isEmpty(goodsDetailsActivityList.products.data)){
                                            List<STY_GoodListDataDTO> goodsList = goodsDetailsActivityList.products.data;
                                            holder.getView(R.id.cartGroupingGoodsRl).setVisibility(View.VISIBLE);
                                            RecyclerView addSaleGoodsRecyclerView = holder.getView(R.id.cartGroupingAddSaleGoodsIv);
                                            // The layout manager turns off horizontal scrolling,
                                            // so the preview shows only the products that fit in
                                            // one row.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                                                @Override
                                                public boolean canScrollHorizontally() {
                                                    return false;
                                                }
                                            };
                                            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                            addSaleGoodsRecyclerView.setLayoutManager(layoutManager);

                                            // The fetched products fill the preview using the
                                            // cart_item5 layout and this adapter's activity and
                                            // fragment manager.
                                            addSaleGoodsRecyclerView.setAdapter(new STY_CartAddSaleAdapter(getActivity(STY_CartNeedGroupAdapter.this),context, R.layout.sty_cartcomponentcart_cart_item5,goodsList,fragmentManager));
                                        }else{
                                            holder.getView(R.id.cartGroupingGoodsRl).setVisibility(View.GONE);
                                        }

                                    }
                                },
                                null
                        );
                    }else{
                        // Condition tips that are null or empty hide the whole goods preview.
                        holder.getView(R.id.cartGroupingGoodsRl).setVisibility(View.GONE);
                        holder.getView(R.id.groupingDescribeRl1).setVisibility(View.GONE);
                        holder.getView(R.id.groupingDescribeTv1).setVisibility(View.GONE);
                    }
                }else{
                    holder.setText(R.id.cartGroupingDescribeTv, titleDTO.addon_auto_discount_tip);
                    holder.getView(R.id.cartGroupingGoodsRl).setVisibility(View.GONE);
                    holder.getView(R.id.groupingDescribeRl1).setVisibility(View.GONE);
                }

                // The goods button only acts for add_sale headers, while tapping the description
                // navigates or opens a dialog for any activity type.
                holder.getView(R.id.cartGroupingViewGoodsIv).setOnClickListener(view -> showAddSaleDialog(titleDTO, view));
                holder.getView(R.id.cartGroupingDescribeRl).setOnClickListener(view -> onTitleClick(titleDTO, view));

                break;

        }
    }

    /**
     * 通过 STY_BaseApi.get 拉取商品详情（凑单商品附加 add_on=1 参数），成功后交给 GoodsDetailsDialogHelper.prepareAndAddToCart 处理
     * @param handle 商品 handle
     * @param quantity 条目 id
     * @param skuPrice 当前数量
     * @param productId 商品 id
     * @param sku sku
     * @param selected 选中状态
     * @param id 购物车 id
     * @param instock 是否零元购
     * @param addSale 是否为凑单商品
     */
    public final void fetchGoodsDetails(
            String handle,
             String quantity,
                            int skuPrice, String productId, String sku, String selected, String id, Boolean instock ,Boolean addSale) {
        // For example, handle "abc" with addSale true requests goodsDetails + "/abc?add_on=1".
        // addSale is unboxed here, so it must be non-null.
        String urlDetails = STY_Api.goodsDetails + "/" + handle;
        if (addSale) {
            urlDetails = urlDetails + "?add_on=1";
        }
        LogUtils.wTag("dsdsdsdssdago", urlDetails);
        final int position = adapterPosition;
        // The callback is tied to the adapter's activity, and the request passes no query map.
        STY_BaseApi.get(
                urlDetails,
                new STY_StringSuccessDialogCallback(this.activity, context) {
                    @Override
                    public void successFul(@NonNull String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        // The parsed details are marked with addSale, so the helper knows whether
                        // this is an add-on product.
                        STY_GoodsDetails detailsDTO = STY_JsonUtils.StringToObject(result, STY_GoodsDetails.class);
                        detailsDTO.addSale = addSale;
                        SkuAllMapUtils dialogHelper = new SkuAllMapUtils();
                        // The position was taken from adapterPosition when the request was sent,
                        // so binds or clicks in between do not change the position handed to the
                        // dialog helper.
                        dialogHelper.prepareAndAddToCart(detailsDTO, context, fragmentManager, quantity, skuPrice,productId, sku, selected, id, position, instock, "");
                    }
                },
                null
        );
    }

    /**
     * Gives the anonymous click listeners the adapter's activity.
     */
    public static Activity getActivity(STY_CartNeedGroupAdapter adapter) {
        return adapter.activity;
    }

    // 拉取商品详情，用于修改规格/数量
    public static void updateQuantity(STY_CartNeedGroupAdapter adapter, String handle , String quantity, int skuPrice, String productId, String sku,
                                String selected, String id, Boolean instock, Boolean addSale){
        // Forwards every argument unchanged; the position used is the one adapterPosition holds
        // when the request is sent.
        adapter.fetchGoodsDetails( handle, quantity, skuPrice, productId, sku, selected, id,instock,addSale);
    }

    /**
     * Every row's countdown posts the same RefreshEvent(true, 2), whichever countdown ended.
     */
    public static void onCountdownEnd(CountdownView cv) {
        STY_EventBusUtil.post(new RefreshEvent(true, 2));
    }

    /**
     * Replaces any listener set before and returns the adapter so calls can be chained.
     */
    public STY_CartNeedGroupAdapter setOnCartChangeListener(OnCartChangeListener listener){
        this.listener=listener;
        return this;
    }

}
