/*
 * Binds a mixed product feed into a RecyclerView: product cards, ad cells and, when the adapter is
 * built for the collection page, full-width horizontal product rows and a sign-in header. convert
 * switches on each item's type, and collection rows fall through into the product-card code, so
 * both share image sizing, colour swatches, prices, the stock overlay and click handling. A card
 * tap opens product detail. A cart tap goes through quickShop, which builds per-option SKU maps
 * and opens the purchase dialog. Site settings read once in the constructor, together with the
 * public flags selectMode, pageType and parentProductId, shape later binds and tracking events.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import events.LoginStateEvent;
import app.image.ImageLoader;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.settings.cache.ResponseSettingsCache;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundImageView;
import com.dalrizo.commonbase.sty_utils.STY_ARouterFunc;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListAggregatiomActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData;
import com.dalrizo.merchandise.sty_utils.ColorSizeSelectUtils;
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils;
import com.dalrizo.merchandise.sty_utils.STY_PurchasedCarUtils;
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils;
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger;
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 商品列表适配器
 */
public class STY_GoodListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * View-type keys registered with addItemType and returned by each item's getItemType. convert
     * and onBindViewHolder switch on them. Types 3 and 4 only get layouts when the adapter is
     * constructed for the collection page.
     */
    public static final int TYPE_GOODS = 1; // 商品类型
    public static final int TYPE_AD = 2; // 广告类型
    public static final int TYPE_COLLECTION_GOODS = 3; // 收藏页横向商品类型
    public static final int TYPE_COLLECTION_HEADER = 4; // 收藏页头部类型

    /**
     * Host activity used for navigation, the wish-list toggle and the quick-shop dialog. The
     * context field below is used for resources, image loading and the login gate.
     */
    public Activity activity;

    public Context context;
    /**
     * Handed to the quick-shop dialog so it can be shown over the list.
     */
    public FragmentManager fragmentManager;
    public String title = "";
    /**
     * showOriginPrice and showDiscountIcon start true and can only be turned off by the settings
     * read in the constructor. useColorBlock takes the setting's value whenever that setting is
     * present. Every bind reads all three again.
     */
    public boolean showOriginPrice = true;       //判断是否显示原价
    public boolean useColorBlock = true;       //判断是否显示 真的颜色色块
    public boolean showDiscountIcon = true;       //判断是否显示 折扣标签icon

    /**
     * Product ids whose default SKU colour has already been matched to a swatch. An entry stops
     * later binds from repeating that match, so after the first successful match the swatch choice
     * comes from the item's typeClick instead.
     */
    public Map<String, Integer> defaultSkuSelected = new HashMap<>();

    /**
     * Rebuilt on every quickShop call and handed to the dialog. It maps each option map's name to
     * that option's child value_ids, and each value_id to the SKUs carrying that value, so it
     * reflects only the product opened last.
     */
    public Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMapByOption;

    public STY_ActivityPageType activityPageType;
    public String zeroBuyActivityId = "";
    public STY_GoodListOptionMapDTO.ChildDTO childDTOChild;
    public String pageListHandle = "";
    public String pageListTitle = "";
    public Boolean showCardIcon = true;  // 是否显示加购按钮
    public String pageVersion = "1";
    public String selectedColor;
    public String selectedSize;
    /**
     * Tracking page code. The card-click and quick-shop events map codes 1 through 11 and 13 to
     * page ids and modules. Any other code leaves the page fields as page_Unknown.
     */
    public Integer pageType = 7;

    /**
     * Pixel size of the main image stored by the most recent convert call for a product row. Both
     * values are shared by all rows and are read again when a cart button is tapped, so at that
     * point they hold whatever the latest bind stored.
     */
    public int imageWidthSelect;
    public int imageHeightSelect;
    /**
     * Optional callback told when a row is attached to or detached from the window. Set it with
     * setVisibilityListener.
     */
    public VisibilityListener visibilityListener;
    public ConcurrentHashMap<String, List<STY_GoodListSkusOptionsDTO>> skuOptionsCache;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's data list.
     */
    public List<MultiItemEntity> dataList = new ArrayList<>(); // 存储实际数据
    /**
     * Sent with tracking only when pageType is 6. It is set through setParentProductId and read at
     * tap time.
     */
    public String parentProductId = "";

    // 选择模式状态
    public boolean selectMode = false;

    /**
     * Registers item layouts, stores the page context and reads the site product settings.
     * pageType must be null or a numeric string, because it goes straight to Integer.parseInt.
     * activityPageType decides whether collection layouts exist at all.
     */
    public STY_GoodListAdapter(Activity activity,
                               Context context,
                               List<MultiItemEntity> data,
                               FragmentManager fragmentManager,
                               String pageVersion,
                               String pageType,
                               STY_ActivityPageType activityPageType,
                               String pageListHandle,
                               String pageListTitle,
                               Boolean showCardIcon) {
        super(data);
        // Example: "3" yields 3, which maps to the search-list page in tracking, and null yields
        // 7. A non-numeric string makes Integer.parseInt throw NumberFormatException.
        this.pageType = pageType != null ? Integer.parseInt(pageType) : 7;

        this.pageListHandle = pageListHandle;
        this.pageListTitle = pageListTitle;
        this.showCardIcon = showCardIcon;

        // 收藏页面
        if (activityPageType == STY_ActivityPageType.COLLECTION) {
            // Only collection pages register the horizontal row and header layouts, so items of
            // type 3 or 4 need this adapter to be built with COLLECTION.
            addItemType(TYPE_COLLECTION_GOODS, R.layout.sty_merchandise_include_horizontal_goods_list_item);
            addItemType(TYPE_COLLECTION_HEADER, R.layout.sty_merchandise_heard_item_collection);
        }
        // Product and ad layouts are registered for every page type.
        addItemType(TYPE_GOODS, R.layout.sty_merchandise_include_goods_list_item);
        addItemType(TYPE_AD, R.layout.sty_merchandise_include_goods_list_all_item);


        this.activity = activity;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.activityPageType = activityPageType;

        // Keeps a reference to the same list object the base adapter draws from, not a copy, so
        // changes through either are seen by both.
        this.dataList = data;

        //判断是否需要显示原价
        List<String> openProductOriginPrice = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product().getOpenProductOriginPrice();
        // A null setting leaves the original price on. A list that lacks the pageVersion argument
        // turns it off. Example: a list of "1" and "2" with pageVersion "3" hides the
        // struck-through price in every row.
        if(openProductOriginPrice != null && !openProductOriginPrice.contains(pageVersion) ) {
            showOriginPrice = false;
        }
        List<String>  showProductDiscountIcon = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product().getShowProductDiscountIcon();
        // Same rule for the discount badge: a list that is present but lacks this pageVersion
        // disables the percentage tag.
        if(showProductDiscountIcon != null && !showProductDiscountIcon.contains(pageVersion)){
            showDiscountIcon = false;
        }
        Boolean collectionColorBlock = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product().getCollectionColorBlock();
        // Unlike the two lists, this Boolean replaces useColorBlock outright when present, so a
        // false value hides the colour swatches in every product bind.
        if(collectionColorBlock != null ){
            useColorBlock  = collectionColorBlock;
        }
    }

    /**
     * Fills one recycled row for item. Every branch sets the view states it uses on each call,
     * because holders are reused across items. TYPE_COLLECTION_GOODS sets up its select toggle and
     * then falls through without a break into TYPE_GOODS, so all product-card code below also runs
     * for collection rows, with extra item-type checks where the two differ.
     */
    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case TYPE_COLLECTION_HEADER: // 收藏页头部类型
                STY_GoodListDataDTO goodListDataDTO = (STY_GoodListDataDTO) item;
                // itemShowType 0 hides the sign-in block, and any other value shows it.
                if (goodListDataDTO.itemShowType == 0) {
                    holder.getView(R.id.noLoginSignAllRL).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.noLoginSignAllRL).setVisibility(View.VISIBLE);
                }
                TextView signInAndNow = holder.getView(R.id.collectionSignIn);
                // The button text follows the login state at bind time. The click handler checks
                // login again, so a login change after binding still picks the right action.
                if (STY_GlobalFunc.INSTANCE.hasLogin()) {
                    signInAndNow.setText(context.getResources().getString(R.string.sty_commonbase_collection_cart_shop_now));
                } else {
                    signInAndNow.setText(context.getResources().getString(R.string.sty_commonbase_personalcenter_Sign_In_Register));
                }
                signInAndNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged-in users go back to the main page with argument 1. Others are
                        // sent through isLoginAndGo first.
                        if (STY_GlobalFunc.INSTANCE.hasLogin()) {
                            // 已登录跳转首页
                            STY_ARouterFunc.INSTANCE.closeAllPageAndBackToMainPage(1);
                        } else {
                            STY_GlobalFunc.INSTANCE.isLoginAndGo(context, new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean) {
                                    // LoginStateEvent(true) is posted only after a successful login.
                                    if (aBoolean) {
                                        STY_EventBusUtil.post(new LoginStateEvent(true));
                                    }
                                    return null;
                                }
                            });
                        }
                    }
                });

                break;
            case TYPE_COLLECTION_GOODS: // 收藏页横向商品类型
                STY_GoodListDataDTO goodListDataDTO5 = (STY_GoodListDataDTO) item;
                // For collection rows, tapping the title area flips isInWish, which drives the
                // select-mode check icon further down. It is not the wish-list flag in_wish.
                RelativeLayout goodsListItemTitleSelectedRL = holder.getView(R.id.goodsListItemTitleSelectedRL);
                goodsListItemTitleSelectedRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodListDataDTO5.isInWish = !goodListDataDTO5.isInWish;
                        // A full refresh rebinds every row, so the check icon, drawn from isInWish
                        // during the bind, follows the new value.
                        notifyDataSetChanged();
                    }
                });
            // Reached directly and also by fall-through from the case above, so each later test of
            // item.getItemType() separates the two row kinds.
            case TYPE_GOODS: // 商品类型
                // 商品类型和收藏页横向商品类型都需要设置
                //设置角标
                RelativeLayout imageTop_corner_View = holder.getView(R.id.imageTop_corner_View);
                ImageView imageTop_corner = holder.getView(R.id.imageTop_corner);
                STY_GoodListDataDTO goodListDataDTO1 = (STY_GoodListDataDTO) item;
                STY_RoundImageView goodsListItemIv = holder.getView(R.id.goodsListItemIv);
                LinearLayout goodsListItem = holder.getView(R.id.goodsListItem);
                RelativeLayout overdueListRl = holder.getView(R.id.overdueListRl);
                RecyclerView pictureRecyclerView = holder.getView(R.id.pictureRecyclerView);
                //按颜色查看更多按钮
                ImageView pictureLetRecyclerView = holder.getView(R.id.pictureLetRecyclerView);
                ImageView goodListCollectionIv = holder.getView(R.id.goodListCollectionIv);
                RelativeLayout goodListCollectionRL = holder.getView(R.id.goodListCollectionRL);

                // For collection rows the fixed 300 by 300 value goes only into the shared size
                // fields. Their image, overlay and corner views keep the layout params from their
                // own layout.
                if (item.getItemType() == TYPE_COLLECTION_GOODS) {
                    imageWidthSelect = 300;
                    imageHeightSelect = 300;

                } else {
                    // Server dimensions are used only when both are non-empty and neither is the
                    // plain string "0", which keeps that value out of the divisor below.
                    if (!TextUtils.isEmpty(goodListDataDTO1.image_width) && !goodListDataDTO1.image_width.equals("0") && !TextUtils.isEmpty(goodListDataDTO1.image_height) && !goodListDataDTO1.image_height.equals("0")) {
                        // Width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(41.0F), halved. The ad branch uses the
                        // same formula.
                        imageWidthSelect = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2;
                        // Multiplying before dividing keeps the server aspect ratio in integer
                        // math. Example: a width of 486 px with image_width "750" and image_height
                        // "1000" gives 486 * 1000 / 750 = 648 px.
                        imageHeightSelect = imageWidthSelect * STY_NumberUtils.piceInt(goodListDataDTO1.image_height) / STY_NumberUtils.piceInt(goodListDataDTO1.image_width);
                        // One params object is applied to the image, the sold-out overlay and the
                        // corner-mark container, so all three cover the same area.
                        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidthSelect, imageHeightSelect);
                        // 获取对应的 ImageView 并设置参数
                        goodsListItemIv.setLayoutParams(imageParams);
                        // 获取对应的 ImageView 并设置参数
                        overdueListRl.setLayoutParams(imageParams);
                        imageTop_corner_View.setLayoutParams(imageParams);

                        LogUtils.wTag("dsadssddsadsadsa", imageWidthSelect);
                        LogUtils.wTag("dsadssddsadsadsa", imageHeightSelect);
                    } else {
                        imageWidthSelect = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2;
                        // Fallback ratio 223:166. Example: a 486 px width gives 486 * 223 / 166 =
                        // 108378 / 166, which is 652 px after integer division.
                        imageHeightSelect = imageWidthSelect * 223 / 166;
                        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidthSelect, imageHeightSelect);
                        // 获取对应的 ImageView 并设置参数
                        goodsListItemIv.setLayoutParams(imageParams);
                        // 获取对应的 ImageView 并设置参数
                        overdueListRl.setLayoutParams(imageParams);
                        imageTop_corner_View.setLayoutParams(imageParams);
                    }
                }
                // Collection rows never show a corner mark.
                if (item.getItemType() == TYPE_COLLECTION_GOODS) {
                    imageTop_corner.setVisibility(View.GONE);
                } else {
                    //角标
                    if (goodListDataDTO1.corner_mark != null) {
                        String topCorner = goodListDataDTO1.corner_mark.toString();
                        // corner_mark is serialised with toString and parsed into Corner_mark by
                        // STY_JsonUtils. A mark with no image hides the icon.
                        STY_GoodListDataDTO.Corner_mark cornerPart = STY_JsonUtils.StringToObject(topCorner, STY_GoodListDataDTO.Corner_mark.class);
                        if (cornerPart.image != null && !cornerPart.image.isEmpty()) {
                            // Visibility is decided in the load callback: the mark shows only
                            // after its image loads and hides when loading fails. The URL is the
                            // global URL head followed by the relative image path.
                            ImageLoader.loadImageWithCallback(STY_GlobalVariable.INSTANCE.getUrlHeard() + cornerPart.image, imageTop_corner, null, new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    if (!success) {
                                        imageTop_corner.setVisibility(View.GONE);
                                    } else {
                                        imageTop_corner.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                            // 获取 LayoutParams
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageTop_corner.getLayoutParams());
                            // 设置 margin
                            layoutParams.setMargins(SizeUtils.dp2px(Integer.parseInt(cornerPart.left)), SizeUtils.dp2px(Integer.parseInt(cornerPart.top)), SizeUtils.dp2px(Integer.parseInt(cornerPart.right)), SizeUtils.dp2px(Integer.parseInt(cornerPart.bottom)));
                            // 调整蒙层位置
                            String position = cornerPart.position;
                            // Margins come from the mark's left, top, right and bottom strings,
                            // parsed as whole dp values and converted to pixels. The params are
                            // copied from getLayoutParams(), whose static type is
                            // ViewGroup.LayoutParams, so they take only width and height and start
                            // with no rules. Only the matching case adds alignment. An unknown
                            // position adds none, and the icon takes RelativeLayout's default
                            // placement.
                            switch (position) {
                                case "lt": // 左上
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    break;
                                case "lb": // 左下
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    break;
                                case "rt": // 右上
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    break;
                                case "rb": // 右下
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    break;
                                default:
                                    break;
                            }
                            // Fresh params on each bind mean alignment or margins from a previous
                            // item on this recycled view do not carry over.
                            imageTop_corner.setLayoutParams(layoutParams);

                        } else {
                            imageTop_corner.setVisibility(View.GONE);
                        }
                    } else {
                        imageTop_corner.setVisibility(View.GONE);

                    }
                }

                // Wish-list heart. The tap passes through the login gate, then toggles this single
                // product id with the inverse of in_wish. The callback's Boolean picks the filled
                // or empty icon, and that icon swap is all this handler does to the row.
                goodListCollectionRL.setOnClickListener(new STY_NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        STY_GlobalFunc.INSTANCE.isLoginAndGo(context, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    ArrayList<Integer> wishGoodsIds = new ArrayList<>();
                                    wishGoodsIds.add(STY_NumberUtils.piceInt(goodListDataDTO1.id));
                                    STY_CollectionOperationUtils stcuT = new STY_CollectionOperationUtils();
                                    // holder.getAdapterPosition() is read at tap time, so it
                                    // reflects the row's current position rather than its
                                    // bind-time position.
                                    stcuT.toggleCollection(activity, context, !goodListDataDTO1.in_wish, wishGoodsIds, holder.getAdapterPosition(), goodListDataDTO1, new Function1<Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(Boolean variable) {
                                            if (variable) {
                                                goodListCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_collection_icon);
                                            } else {
                                                goodListCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_no_collection_icon);
                                            }
                                            return null;

                                        }
                                    });
                                }
                                return null;
                            }
                        });

                    }
                });
                // A null in_wish leaves the heart icon untouched in this bind.
                if (goodListDataDTO1.in_wish != null) {
                    if (goodListDataDTO1.in_wish) {
                        goodListCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_collection_icon);
                    } else {
                        goodListCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_no_collection_icon);

                    }
                }

                TextView moneyLinePriceTextView = holder.getView(R.id.moneyLinePriceTextView);
                TextView moneyLinePriceTextView1 = holder.getView(R.id.moneyLinePriceTextView1);

                // Both original-price views are struck through on every bind, whichever one ends
                // up visible.
                moneyLinePriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                moneyLinePriceTextView1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Swatch image paths chosen for this row. The list is rebuilt on each bind and
                // captured by the swatch click handler below, which indexes into it.
                List<String> colorImages = new ArrayList<>();
                ViewGroup pictureLL = holder.getView(R.id.pictureLL);
                // Cleared because the holder is recycled.
                pictureLL.removeAllViews();
                LayoutInflater.from(context);

                if (item.getItemType() == TYPE_COLLECTION_GOODS) {
                    // The check icon appears only in select mode, and its image follows isInWish.
                    if (selectMode) {

                        holder.getView(R.id.goodsListItemTitleSelectedIv).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.goodsListItemTitleSelectedIv).setVisibility(View.GONE);
                    }
                    if (goodListDataDTO1.isInWish) {
                        holder.getView(R.id.goodsListItemTitleSelectedIv).setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
                    } else {
                        holder.getView(R.id.goodsListItemTitleSelectedIv).setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_nor);
                    }

                }

                // colorShowCount counts colours with at least one SKU in stock. rColor becomes the
                // index into colorImages of the swatch that drives the main image.
                int colorShowCount = 0;
                int rColor = 0;
                // Walks every colour image. Swatches come only from positions 0 to 2 for product
                // rows and 0 to 4 for collection rows, and only when that colour has stock, so a
                // row shows at most 3 or 5 swatches. Example: four colours where position 1 is
                // sold out give swatches from positions 0 and 2, while colorShowCount is 3.
                for (int colorSizeIndex = 0; colorSizeIndex < goodListDataDTO1.listItemImageData.size(); colorSizeIndex++) {
                    // 设置defaultSku颜色区色块选中
                    if (goodListDataDTO1.defaultSku != null && defaultSkuSelected.get(goodListDataDTO1.id) == null) {
                        // The match needs the image to equal the default SKU's image and the
                        // product-level inventory to be above zero. rColor is set to 0 whichever
                        // position matched.
                        if (goodListDataDTO1.listItemImageData.get(colorSizeIndex).equals(goodListDataDTO1.defaultSku.image) && goodListDataDTO1.inventory > 0) {
                            defaultSkuSelected.put(goodListDataDTO1.id, 1);
                            rColor = 0;
                        }
                    } else {
                        rColor = goodListDataDTO1.typeClick;

                    }
                    // Empty image strings are skipped: they add no swatch and are not counted.
                    if (!TextUtils.isEmpty((CharSequence) goodListDataDTO1.listItemImageData.get(colorSizeIndex))) {
                        boolean hasStock = false;
                        LogUtils.wTag("dsaddddadsaads", goodListDataDTO1.listItemImageData.get(colorSizeIndex));
                        // inventorySkuMap must hold a list for every non-empty colour image. The
                        // loop stops at the first SKU with inventory above zero.
                        for (int skuIndex = 0; skuIndex < goodListDataDTO1.inventorySkuMap.get(goodListDataDTO1.listItemImageData.get(colorSizeIndex)).size(); skuIndex++) {
                            if (goodListDataDTO1.inventorySkuMap.get(goodListDataDTO1.listItemImageData.get(colorSizeIndex)).get(skuIndex).inventory > 0) {
                                colorShowCount++;
                                hasStock = true;
                                break;
                            }
                        }
                        LogUtils.wTag("dsadsdsdsdsda", hasStock);

                        // The limit compares the list position, not the number of swatches already
                        // added, so a sold-out colour at position 0 still uses one of the slots.
                        if (colorSizeIndex <= ((item.getItemType() == TYPE_COLLECTION_GOODS) ? 4 : 2) && hasStock) {
                            colorImages.add(goodListDataDTO1.listItemImageData.get(colorSizeIndex));
                        }
                    }

                }


                // Swatches are hidden when the product has fewer than two colours or the setting
                // turns them off. goodsColorListIv is hidden in both branches.
                if (goodListDataDTO1.listItemImageData.size() < 2 || !useColorBlock) {
                    // 颜色少于两个或不显示色块，隐藏 RecyclerView
                    holder.setGone(R.id.goodsColorListIv, true); // 隐藏图片
                    holder.setGone(R.id.pictureRecyclerViewRL, true); // 隐藏 RecyclerView


                } else {
                    // 显示 RecyclerView
                    holder.setGone(R.id.goodsColorListIv, true); // 隐藏图片
                    holder.setGone(R.id.pictureRecyclerViewRL, false); // 显示 RecyclerView


                    // The more arrow needs more in-stock colours than the threshold: 3 for product
                    // rows and 6 for collection rows. Example: 4 in-stock colours on a product row
                    // show it.
                    if (colorShowCount > ((item.getItemType() == TYPE_COLLECTION_GOODS) ? 6 : 3)) {
                        pictureLetRecyclerView.setVisibility(View.VISIBLE);  // 显示更多按钮
                    } else {
                        pictureLetRecyclerView.setVisibility(View.GONE);  // 隐藏更多按钮
                    }
                }


                // With swatches, the main image is the selected swatch's image, and
                // defaultEnterSkuId becomes the first SKU of that colour. A card tap opens that
                // SKU, and quickShop prefers it. rColor must be a valid index into colorImages,
                // because a typeClick from an earlier tap is reused as it is.
                if (colorImages.size() > 0) {
                    if (TextUtils.isEmpty(colorImages.get(rColor))) {
                        ImageLoader.loadImageFromUrl(context, goodListDataDTO1.image, (ImageView) holder.getView(R.id.goodsListItemIv), false, "335_446", "335x446", null);
                        // imagerAppListP keeps the full URL of the picture shown. The card tap
                        // stores it in preferences before navigating.
                        goodListDataDTO1.imagerAppListP = STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO1.image;

                    } else {
                        ImageLoader.loadImageFromUrl(context, colorImages.get(rColor), (ImageView) holder.getView(R.id.goodsListItemIv), false, "335_446", "335x446", null);
                        goodListDataDTO1.imagerAppListP = STY_GlobalVariable.INSTANCE.getUrlHeard() + colorImages.get(rColor);

                    }
                    goodListDataDTO1.defaultEnterSkuId = goodListDataDTO1.inventorySkuMap.get(colorImages.get(rColor)).get(0).id;
                } else if (goodListDataDTO1.defaultSku != null) {
                    // Without any in-stock swatch, the default SKU supplies the image and the
                    // entry SKU when it has them. Otherwise both stay as they were.
                    if (!TextUtils.isEmpty(goodListDataDTO1.defaultSku.image)) {
                        ImageLoader.loadImageFromUrl(context, goodListDataDTO1.defaultSku.image, (ImageView) holder.getView(R.id.goodsListItemIv), false, "335_446", "335x446", null);

                    }
                    if (!TextUtils.isEmpty(goodListDataDTO1.defaultSku.id)) {
                        goodListDataDTO1.defaultEnterSkuId = goodListDataDTO1.defaultSku.id;
                    }
                }


                // A new horizontal layout manager and a new swatch adapter are created on every
                // bind, so the swatch list always matches this item's colorImages.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                pictureRecyclerView.setLayoutManager(manager);
                STY_PictureSwitchAdapter pictureColorAdapter = new STY_PictureSwitchAdapter(goodListDataDTO1.image, R.layout.sty_merchandise_include_goods_lis_picture_item2, colorImages, item.getItemType());
                pictureRecyclerView.setAdapter(pictureColorAdapter);
                // The highlighted swatch is the same rColor that chose the main image.
                pictureColorAdapter.setSelectedPosition(rColor);
                // typeClick is the tapped swatch's position. The tap stores it on the item and
                // updates the discount badge from that colour's first SKU. It then rebinds this
                // row through notifyItemChanged and finally passes the choice to
                // ColorSizeSelectUtils.updateSelectedSku.
                pictureColorAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int typeClick) {
                        // typeClick is used as an index into colorImages. A tap on an image
                        // that has no SKU list in inventorySkuMap is ignored.
                        if (goodListDataDTO1.inventorySkuMap.get(colorImages.get(typeClick)) == null) {
                            return;
                        }
                        STY_GoodListSkusDTO skuDTOS = goodListDataDTO1.inventorySkuMap.get(colorImages.get(typeClick)).get(0);
                        skuDTOS.options.entrySet().iterator();
                        // Stored on the item, so the rebind picks this swatch as rColor once the
                        // default SKU has been matched, or when the product has no default SKU.
                        goodListDataDTO1.typeClick = typeClick;
                        if (activityPageType == STY_ActivityPageType.COLLECTION) {
                            holder.setGone(R.id.goodsListPreferentialAl, true);
                            holder.setGone(R.id.goodsListPreferentialTv, true);

                        } else {
                            // Collection pages never show the badge. Elsewhere it needs two
                            // differing price values, neither "0", and the discount setting on.
                            if (!skuDTOS.special_price_value.equals(skuDTOS.origin_price_value) && (!"0".equals(skuDTOS.special_price_value)) && (!"0".equals(skuDTOS.origin_price_value)) && showDiscountIcon) {
                                holder.setGone(R.id.goodsListPreferentialAl, false);
                                holder.setGone(R.id.goodsListPreferentialTv, false);
                                // The percentage is 100 minus the floored ratio. Example: special
                                // 59.99 and origin 99.99 give floor(59.996) = 59, so the text is
                                // "-41%".
                                holder.setText(R.id.goodsListPreferentialTv, "-" + (int) (100 - (Math.floor(STY_NumberUtils.piceFloat(goodListDataDTO1.inventorySkuMap.get(colorImages.get(typeClick)).get(0).special_price_value) / STY_NumberUtils.piceFloat(goodListDataDTO1.inventorySkuMap.get(colorImages.get(typeClick)).get(0).origin_price_value) * 100f))) + "%");

                            } else {
                                holder.setGone(R.id.goodsListPreferentialAl, true);
                                holder.setGone(R.id.goodsListPreferentialTv, true);

                            }
                        }
                        // Rebinds only this row, and the swatch adapter is rebuilt during that
                        // bind.
                        notifyItemChanged(holder.getAdapterPosition());
                        ColorSizeSelectUtils.updateSelectedSku(goodListDataDTO1, colorImages, typeClick);

                    }

                });

                // Card tap, ignored in select mode on collection rows. Otherwise it sends a click
                // trace and an AppsFlyer event, tries a Firebase select_item event, stores the
                // shown image URL, and opens product detail.
                goodsListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getItemType() == TYPE_COLLECTION_GOODS && selectMode) {
                            return;
                        }
                        STY_GoodListDataDTO dataDTO = (STY_GoodListDataDTO) item;
                        LogUtils.wTag("sdassasddsdsa", parentProductId);
                        if (dataDTO != null) {
                            Map<String, Object> properties = new HashMap<>();
                            //原价
                            TextView moneyLinePriceTextView = holder.getView(R.id.moneyLinePriceTextView);
                            // Prices are read back from the views' current text rather than from
                            // the item's fields.
                            properties.put("original_price", moneyLinePriceTextView.getText().toString()); // 商品原价

                            //价格
                            TextView goodListMoneyPriceTextView = holder.getView(R.id.goodListMoneyPriceTextView);
                            properties.put("price", goodListMoneyPriceTextView.getText().toString()); // 商品现价

                            String category = "";
                            List<STY_GoodListOptionsDTO> categories = dataDTO.categories;
                            // Category names are joined with no separator, and null entries add
                            // nothing. Example: categories named "Dresses" and "Midi" give
                            // "DressesMidi".
                            if (categories != null) {
                                for (STY_GoodListOptionsDTO item : categories) {
                                    category = category + (item != null ? item.name : "");
                                }
                            }
                            properties.put("category", category);// 商品分类

                            properties.put("brand", "DALRIZO"); // 品牌

                            Map<String, Object> params = new HashMap<>();
                            // params starts with page_Unknown values that the pageType chain
                            // overwrites. Codes outside 1 to 11 and 13 keep them.
                            params.put("bussiness", TraceBussiness.product.getValue()); // 业务线
                            params.put("page_id", "page_Unknown"); // 页面id
                            params.put("page_name", "page_Unknown"); // 页面name
                            params.put("page_module", "Unknown"); // 页面module
                            params.put("page_list_handle", pageListHandle);
                            params.put("page_list_title", pageListTitle);

                            // 处理页面类型
                            if (pageType == 1) {
                                // The same page mapping appears again in quickShop, so both copies
                                // must change together to keep click and quick-shop events
                                // consistent.
                                params.put("page_id", "page_home");
                                params.put("page_name", "page_home");
                                params.put("page_module", "recommend");
                            } else if (pageType == 2) {
                                params.put("page_id", "page_category_product_list");
                                params.put("page_name", "page_category_product_list");
                                params.put("page_module", "collection");
                            } else if (pageType == 3) {
                                params.put("page_id", "page_search_product_list");
                                params.put("page_name", "page_search_product_list");
                                params.put("page_module", "collection");
                            } else if (pageType == 4) {
                                params.put("page_id", "page_flash_product_list");
                                params.put("page_name", "page_flash_product_list");
                                params.put("page_module", "flash");
                            } else if (pageType == 5) {
                                params.put("page_id", "page_activity_product_list");
                                params.put("page_name", "page_activity_product_list");
                                params.put("page_module", "collection");
                            } else if (pageType == 6) {
                                params.put("page_id", "page_product_detail");
                                params.put("page_name", "page_product_detail");
                                params.put("page_module", "recommend");
                                // Only page type 6 adds parent_product_id, and only when
                                // setParentProductId gave a non-empty value. It goes into
                                // properties, not params.
                                if (!TextUtils.isEmpty(parentProductId)) {
                                    properties.put("parent_product_id", parentProductId);
                                }
                            } else if (pageType == 7) {
                                params.put("page_id", "page_category_product_list");
                                params.put("page_name", "page_category_product_list");
                                params.put("page_module", "collection");
                            } else if (pageType == 8) {
                                params.put("page_id", "page_cart_makeup");
                                params.put("page_name", "page_cart_makeup");
                                params.put("page_module", "free_shipping");
                            } else if (pageType == 9) {
                                params.put("page_id", "page_cart_makeup");
                                params.put("page_name", "page_cart_makeup");
                                params.put("page_module", "automatic");
                            } else if (pageType == 10) {
                                params.put("page_id", "page_cart_makeup");
                                params.put("page_name", "page_cart_makeup");
                                params.put("page_module", "cod_charge");
                            } else if (pageType == 11) {
                                params.put("page_id", "page_user_centre");
                                params.put("page_name", "page_user_centre");
                                params.put("page_module", "recommend");
                            } else if (pageType == 13) {
                                params.put("page_id", "page_cart");
                                params.put("page_name", "page_cart");
                                params.put("page_module", "recommend");
                            }

                            // 通用参数

                            params.put("rank", String.valueOf(holder.getAdapterPosition())); // 卡片顺位
                            // rank above is the zero-based adapter position, while quickShop sends
                            // position + 1.
                            params.put("event_id", "click_product"); // 事件id
                            params.put("object_type", "product"); // 事件object_type
                            params.put("object_id", dataDTO.id); // 商品id
                            params.put("object_type2", "sku");
                            // object_id2 prefers the default SKU's code, then the first entry in
                            // skus, then an empty string. skus must not be null when there is no
                            // default SKU.
                            params.put("object_id2", dataDTO.defaultSku != null ? dataDTO.defaultSku.sku : (!dataDTO.skus.isEmpty() ? dataDTO.skus.get(0).sku : "")); // 次级对象id

                            // 发送埋点数据
                            STY_ChicvTraceLogManager.INSTANCE.sendTraceData(
                                    TraceType.CLICK,
                                    TraceEvent.product_list_click,
                                    properties,
                                    TraceDpType.PRODUCT_LIST_PAGE,
                                    TraceLogType.EVENT,
                                    TraceEventType.BEHAVIOR,
                                    params
                            );


                            // The AppsFlyer event reuses the displayed price and the joined
                            // category string. It adds the currency code and the site and country
                            // stored in user preferences.
                            Map<String, Object> map = new HashMap<>();
                            map.put("af_price", goodListMoneyPriceTextView.getText().toString());
                            map.put("af_content_id", dataDTO.id);
                            map.put("af_content_type", category);
                            map.put("af_currency", STY_CommonSettingsData.INSTANCE.getCurrencyCode());
                            map.put("app_stty", STY_UserSPUtils.getInstance().getString("APP_SITE"));
                            map.put("app_ccty", STY_UserSPUtils.getInstance().getString("APP_Country"));
                            STY_AppsFlyerPlugin.INSTANCE.logEvent("af_goods_click", map);


                        }

                        // Any exception while building or logging the Firebase event is ignored,
                        // and the tap still goes on to navigate.
                        try {
                            String itemName = dataDTO.name;
                            String price = dataDTO.price.value;
                            String itemId = dataDTO.id;
                            // category is sent empty to Firebase, unlike the joined value in the
                            // events above.
                            String category = "";

                            AnalyticsLogger analyticsLogger = new AnalyticsLogger();
                            analyticsLogger.logEvent("select_item",
                                    (new FireBaseDataSerializer()).toJson(
                                            (new FireBaseDataUtils()).buildSingleItemEvent(price, itemName, itemId, category)
                                    )
                            );
                        } catch (Exception e) {
                        }

                        LogUtils.wTag("dataDTOdataDTOdataDTOdataDTO", ((STY_GoodListDataDTO) goodListDataDTO1).imagerAppListP);
                        // The URL of the picture currently shown is stored under
                        // GOODS_DETAILS_IMAGE before navigating.
                        STY_UserSPUtils.getInstance().put("GOODS_DETAILS_IMAGE", ((STY_GoodListDataDTO) goodListDataDTO1).imagerAppListP);
                        Map<String, String> extraParams = new HashMap<>();
                        extraParams.put("GOODS_TYPE_NAME", goodListDataDTO1.type_name);
                        // Opens goods_detail for defaultEnterSkuId, which the bind set from the
                        // chosen swatch or the default SKU. The call passes type_name and the
                        // product handle.
                        STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.goods_detail, "", goodListDataDTO1.defaultEnterSkuId, extraParams,
                                ((STY_GoodListDataDTO) item).handle);
                    }
                });
                STY_RoundImageView finalGoodsListItemIv = goodsListItemIv;
                // Cart button. Sold-out collection rows show a toast and stop. A login is required
                // when the site setting cart_need_login is "1" or the product's activity type is
                // zero_buy, and then quickShop runs only after a successful login.
                holder.getView(R.id.goodListCardIv).setOnClickListener(new STY_NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        // The nested if has no braces, so the stock check runs only for collection
                        // rows. Sold-out product rows skip it here.
                        if (item.getItemType() == TYPE_COLLECTION_GOODS)
                            if (goodListDataDTO1.inventory <= 0) {
                                ToastUtils.showShort(context.getResources().getString(R.string.sty_merchandisesty_zero_buy_sold_out));
                                return;
                            }
                        if (ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getCart_need_login().equals("1") || "zero_buy".equals(((STY_GoodListDataDTO) item).activity_current_type)) {
                            STY_GlobalFunc.INSTANCE.isLoginAndGo(context, new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // imageWidthSelect and imageHeightSelect are the adapter
                                        // fields read at tap time, not values captured during this
                                        // row's bind.
                                        quickShop(goodListDataDTO1, holder.getAdapterPosition(),
                                                STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO1.image, finalGoodsListItemIv, imageWidthSelect, imageHeightSelect, STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar());
                                    } else {
                                        STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_zero_buy_login_purchase));
                                    }
                                    return null;

                                }
                            });
                        } else {
                            quickShop(goodListDataDTO1, holder.getAdapterPosition(),
                                    STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO1.image, finalGoodsListItemIv, imageWidthSelect, imageHeightSelect, STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar());
                        }
                    }
                });

                // When SKU data exists, prices come from the first SKU of the first colour, so
                // listItemImageData.get(0) must then be a key of inventorySkuMap. Otherwise the
                // product-level price and compare_at_price are used.
                if (goodListDataDTO1.inventorySkuMap != null && goodListDataDTO1.inventorySkuMap.size() > 0) {
                    STY_GoodListSkusDTO skuDTO = (STY_GoodListSkusDTO) goodListDataDTO1.inventorySkuMap.get(goodListDataDTO1.listItemImageData.get(0)).get(0);
                    holder.setText(R.id.goodListMoneyPriceCodeTv, skuDTO.price_code);
                    holder.setText(R.id.goodListMoneyPriceTextView, skuDTO.special_price);
                    // The original price is hidden when its value is not above zero or the setting
                    // hides it.
                    if (!(STY_NumberUtils.piceFloat(skuDTO.origin_price_value) > 0f) || !showOriginPrice) {
                        holder.setGone(R.id.moneyLinePriceTextView1, true);
                        holder.setGone(R.id.moneyLinePriceTextView, true);
                    } else {
                        // Collection rows always use moneyLinePriceTextView. Other rows measure
                        // price.value with that view's paint and switch to the second view when
                        // the text is wider than the first view. A view that has not been laid out
                        // yet reports a width of 0, so any text then picks the second view.
                        if (activityPageType == STY_ActivityPageType.COLLECTION) {
                            holder.setGone(R.id.moneyLinePriceTextView, false);
                            holder.setGone(R.id.moneyLinePriceTextView1, true);

                        } else {
                            Paint paint = moneyLinePriceTextView.getPaint();
                            paint.setTextSize(moneyLinePriceTextView.getTextSize());
                            int textWidth = (int) paint.measureText(goodListDataDTO1.price.value);
                            if (textWidth > moneyLinePriceTextView.getWidth()) {
                                holder.setGone(R.id.moneyLinePriceTextView, true);
                                holder.setGone(R.id.moneyLinePriceTextView1, false);
                            } else {
                                holder.setGone(R.id.moneyLinePriceTextView, false);
                                holder.setGone(R.id.moneyLinePriceTextView1, true);
                            }
                        }
                        // Both views receive the text, so whichever one is visible shows the
                        // original price.
                        holder.setText(R.id.moneyLinePriceTextView1, skuDTO.origin_price);
                        holder.setText(R.id.moneyLinePriceTextView, skuDTO.origin_price);

                    }
                    // Collection rows never show the discount badge.
                    if (activityPageType == STY_ActivityPageType.COLLECTION) {
                        holder.setGone(R.id.goodsListPreferentialAl, true);
                        holder.setGone(R.id.goodsListPreferentialTv, true);

                    } else {
                        if (!skuDTO.special_price_value.equals(skuDTO.origin_price_value) && (!"0".equals(skuDTO.special_price_value)) && (!"0".equals(skuDTO.origin_price_value)) && showDiscountIcon) {
                            holder.setGone(R.id.goodsListPreferentialAl, false);
                            holder.setGone(R.id.goodsListPreferentialTv, false);

                            // Same formula as the swatch tap. Example: special 45 and origin 60
                            // give floor(75.0) = 75, so the badge reads "-25%".
                            holder.setText(R.id.goodsListPreferentialTv, "-" + (int) (100 - (Math.floor(STY_NumberUtils.piceFloat(skuDTO.special_price_value) / STY_NumberUtils.piceFloat(skuDTO.origin_price_value) * 100f))) + "%");

                        } else {
                            holder.setGone(R.id.goodsListPreferentialAl, true);
                            holder.setGone(R.id.goodsListPreferentialTv, true);

                        }
                    }
                    // The activity tag row is shown only when this SKU has icon text.
                    if (TextUtils.isEmpty(skuDTO.activity_type_icon_word)) {
                        holder.setGone(R.id.goodsListItemActivityAllLL, true);

                    } else {
                        holder.setGone(R.id.goodsListItemActivityAllLL, false);
                        holder.setText(R.id.goodsListItemActivityTv, skuDTO.activity_type_icon_word);
                    }
                    LogUtils.wTag("sdasddsddsadsqqq", ((STY_GoodListDataDTO) goodListDataDTO1).image);
                    ColorSizeSelectUtils.updateSelectedSku(goodListDataDTO1, goodListDataDTO1.listItemImageData, 0);

                } else {
                    // Without SKU data, price and compare_at_price supply the figures, and both
                    // objects must not be null.
                    holder.setText(R.id.goodListMoneyPriceCodeTv, goodListDataDTO1.price.code);
                    holder.setText(R.id.goodListMoneyPriceTextView, goodListDataDTO1.price.price);
                    // The original price needs a code, a value above zero and the setting on.
                    if ((goodListDataDTO1.compare_at_price.code != null && goodListDataDTO1.compare_at_price.value != null && STY_NumberUtils.piceFloat(goodListDataDTO1.compare_at_price.value) > 0f) && showOriginPrice) {
                        if (activityPageType == STY_ActivityPageType.COLLECTION) {
                            holder.setGone(R.id.moneyLinePriceTextView, false);
                            holder.setGone(R.id.moneyLinePriceTextView1, true);

                        } else {
                            Paint paint = moneyLinePriceTextView.getPaint();
                            paint.setTextSize(moneyLinePriceTextView.getTextSize());
                            int textWidth = (int) paint.measureText(goodListDataDTO1.price.value);
                            if (textWidth > moneyLinePriceTextView.getWidth()) {
                                holder.setGone(R.id.moneyLinePriceTextView, true);
                                holder.setGone(R.id.moneyLinePriceTextView1, false);
                            } else {
                                holder.setGone(R.id.moneyLinePriceTextView, false);
                                holder.setGone(R.id.moneyLinePriceTextView1, true);
                            }
                        }
                        holder.setText(R.id.moneyLinePriceTextView1, goodListDataDTO1.compare_at_price.price);
                        holder.setText(R.id.moneyLinePriceTextView, goodListDataDTO1.compare_at_price.price);
                    } else {
                        holder.setGone(R.id.moneyLinePriceTextView1, true);
                        holder.setGone(R.id.moneyLinePriceTextView, true);
                    }

                    if (activityPageType == STY_ActivityPageType.COLLECTION) {
                        holder.setGone(R.id.goodsListPreferentialAl, true);
                        holder.setGone(R.id.goodsListPreferentialTv, true);

                    } else {
                        // Both price_value fields must be non-null, must differ, and must not be
                        // "0" before the badge is computed.
                        if (goodListDataDTO1.price.price_value != null && goodListDataDTO1.compare_at_price.price_value != null && !goodListDataDTO1.price.price_value.equals(goodListDataDTO1.compare_at_price.price_value) && (!"0".equals(goodListDataDTO1.price.price_value)) && (!"0".equals(goodListDataDTO1.compare_at_price.price_value)) && showDiscountIcon) {
                            holder.setGone(R.id.goodsListPreferentialAl, false);
                            holder.setGone(R.id.goodsListPreferentialTv, false);

                            holder.setText(R.id.goodsListPreferentialTv, "-" + (int) (100 - (Math.floor(STY_NumberUtils.piceFloat(goodListDataDTO1.price.price_value) / STY_NumberUtils.piceFloat(goodListDataDTO1.compare_at_price.price_value) * 100f))) + "%");

                        } else {
                            holder.setGone(R.id.goodsListPreferentialAl, true);
                            holder.setGone(R.id.goodsListPreferentialTv, true);

                        }
                    }
                    // In this branch activity_word drives the activity tag, instead of the SKU's
                    // icon text.
                    if (TextUtils.isEmpty(goodListDataDTO1.activity_word)) {
                        holder.setGone(R.id.goodsListItemActivityAllLL, true);
                    } else {
                        holder.setGone(R.id.goodsListItemActivityAllLL, false);
                        holder.setText(R.id.goodsListItemActivityTv, goodListDataDTO1.activity_word);
                    }
                    LogUtils.wTag("sdasddsddsads", ((STY_GoodListDataDTO) goodListDataDTO1).image);

                    // Here the main image is always the product image, and imagerAppListP follows
                    // it.
                    ImageLoader.loadImageFromUrl(context, goodListDataDTO1.image, (ImageView) holder.getView(R.id.goodsListItemIv), false, "335_446", "335x446", null);
                    goodListDataDTO1.imagerAppListP = STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO1.image;

                }


                STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(holder.getView(R.id.goodsListItemTitleTv));

                // An empty name hides the title. setText still runs with the same value.
                if (TextUtils.isEmpty(goodListDataDTO1.name)) {
                    holder.setGone(R.id.goodsListItemTitleTv, true);
                } else {
                    holder.setGone(R.id.goodsListItemTitleTv, false);
                }
                holder.setText(R.id.goodsListItemTitleTv, goodListDataDTO1.name);

                // Stock and select mode decide the cart button. Sold out shows the overlay:
                // collection rows outside select mode keep the cart visible, and other rows make
                // it INVISIBLE, which keeps its space. In stock, collection rows in select mode
                // hide it as INVISIBLE, collection rows outside select mode show the container,
                // and product rows remove the container with GONE while the icon stays visible.
                if (goodListDataDTO1.inventory <= 0) {
                    holder.setGone(R.id.overdueListRl, false);
                    if (item.getItemType() == TYPE_COLLECTION_GOODS && !selectMode) {
                        holder.setGone(R.id.goodListCardIv, false);
                        holder.setGone(R.id.goodListCardIvRL, false);
                    } else {
                        holder.getView(R.id.goodListCardIv).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.goodListCardIvRL).setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.setGone(R.id.overdueListRl, true);
                    if (item.getItemType() == TYPE_COLLECTION_GOODS && selectMode) {
                        holder.getView(R.id.goodListCardIv).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.goodListCardIvRL).setVisibility(View.INVISIBLE);
                    } else {
                        if (item.getItemType() == TYPE_COLLECTION_GOODS && !selectMode) {
                            holder.getView(R.id.goodListCardIvRL).setVisibility(View.VISIBLE);
                        } else {
                            holder.setGone(R.id.goodListCardIvRL, true);
                        }
                        holder.getView(R.id.goodListCardIv).setVisibility(View.VISIBLE);
                    }

                }
                // Applied last, so showCardIcon overrides every visibility set above for the cart
                // icon, though not for its container.
                if (showCardIcon) {
                    holder.setGone(R.id.goodListCardIv, false);
                } else {
                    holder.setGone(R.id.goodListCardIv, true);
                }


                break;

            case TYPE_AD: // 广告类型
                // Ad cells must be STY_GoodsListAdvertisingData with a non-null type. Type "10" is
                // a picture ad, and any other type shows a titled row of text links.
                STY_GoodsListAdvertisingData advertisingData = (STY_GoodsListAdvertisingData) item;

                if (advertisingData.type.equals("10")) {
                    holder.setGone(R.id.goodsListPictureAdLl, false);
                    holder.setGone(R.id.goodsListAdTopLl, true);

                    // Without a title the picture is shown alone in the round image view. With a
                    // title a picture, title, subtitle and arrow are shown instead. Both use the
                    // product-card width and the same height rules.
                    if (TextUtils.isEmpty(advertisingData.title)) {
                        // Falls back to the 223:166 ratio when either dimension is missing or "0".
                        // image_height is compared with equals before its empty check, so it must
                        // not be null.
                        if (TextUtils.isEmpty(advertisingData.image_width) || advertisingData.image_width.equals("0") || advertisingData.image_height.equals("0") || TextUtils.isEmpty(advertisingData.image_height)) {
                            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2;
                            int height = width * 223 / 166;
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
                            // 获取对应的 ImageView 并设置参数
                            holder.getView(R.id.goodsListAdPictureItemRoundAllImageView).setLayoutParams(imageParams);

                        } else {
                            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2;
                            int height = width * STY_NumberUtils.piceInt(advertisingData.image_height) / STY_NumberUtils.piceInt(advertisingData.image_width);
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
                            // 获取对应的 ImageView 并设置参数
                            holder.getView(R.id.goodsListAdPictureItemRoundAllImageView).setLayoutParams(imageParams);

                        }
                        holder.setGone(R.id.goodsListAdPictureLl, true);
                        holder.setGone(R.id.goodsListAdPictureItemRoundAllImageView, false);
                        ImageLoader.loadImageDefaultOptions(advertisingData.image_path, (ImageView) holder.getView(R.id.goodsListAdPictureItemRoundAllImageView), "375_375");


                        // The tap follows the ad's deep_path with its link type and linked id, so
                        // link_detail must be present.
                        holder.getView(R.id.goodsListAdPictureItemRoundAllImageView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                STY_DeepPathLinkUtil.deepPathHome(activity, advertisingData.deep_path, advertisingData.link_type, advertisingData.link_detail.id, STY_UriParams.getUriParams(advertisingData.deep_path), null);

                            }
                        });
                    } else {

                        if (TextUtils.isEmpty(advertisingData.image_width) || advertisingData.image_width.equals("0") || advertisingData.image_height.equals("0") || TextUtils.isEmpty(advertisingData.image_height)) {
                            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2;
                            int height = width * 223 / 166;
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
                            // 获取对应的 ImageView 并设置参数
                            holder.getView(R.id.goodsListAdPictureItemIv).setLayoutParams(imageParams);

                        } else {
                            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2;
                            int height = width * STY_NumberUtils.piceInt(advertisingData.image_height) / STY_NumberUtils.piceInt(advertisingData.image_width);
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
                            // 获取对应的 ImageView 并设置参数
                            holder.getView(R.id.goodsListAdPictureItemIv).setLayoutParams(imageParams);

                        }
                        holder.setGone(R.id.goodsListAdPictureLl, false);
                        holder.setGone(R.id.goodsListAdPictureItemRoundAllImageView, true);

                        ImageLoader.loadImageDefaultOptions(advertisingData.image_path, (ImageView) holder.getView(R.id.goodsListAdPictureItemIv), "375_375");

                        holder.setText(R.id.goodsListAdTitle, advertisingData.title);
                        holder.setText(R.id.goodsListAdSubTitle, advertisingData.sub_title);
                        ImageView goodsListAdPictureNextIv = holder.getView(R.id.goodsListAdPictureNextIv);
                        STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(goodsListAdPictureNextIv);

                        // In the titled form the whole picture block takes the tap, with the same
                        // deep-link arguments.
                        holder.getView(R.id.goodsListPictureAdLl).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                STY_DeepPathLinkUtil.deepPathHome(activity, advertisingData.deep_path, advertisingData.link_type,
                                        advertisingData.link_detail.id, STY_UriParams.getUriParams(advertisingData.deep_path), null);

                            }
                        });
                    }

                } else {

                    holder.setGone(R.id.goodsListPictureAdLl, true);
                    holder.setGone(R.id.goodsListAdTopLl, false);
                    // Link rows are rebuilt on each bind. The container is emptied first, so a
                    // recycled holder does not keep rows from another ad.
                    ViewGroup goodsListAdLl = holder.getView(R.id.goodsListAdLl);
                    goodsListAdLl.removeAllViews();
                    holder.setText(R.id.goodsListAdTv, advertisingData.title);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    for (int i = 0; i < advertisingData.list.size(); i++) {
                        // Inflating with the container as parent and attachToRoot false gives the
                        // row the container's layout params, and addView then attaches it.
                        ViewGroup goodsListAdItemLl = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_list_ad_item, goodsListAdLl, false);
                        TextView viewById = goodsListAdItemLl.findViewById(R.id.heardItemTv);
                        // finalI is a final copy of the loop index for the click listener, which
                        // opens that entry's deep_path with its own link type and id.
                        int finalI = i;
                        viewById.setText(advertisingData.list.get(i).name);
                        viewById.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                STY_DeepPathLinkUtil.deepPathHome(activity, advertisingData.list.get(finalI).deep_path,
                                        advertisingData.list.get(finalI).link_type, advertisingData.list.get(finalI).link_id,
                                        STY_UriParams.getUriParams(advertisingData.list.get(finalI).deep_path), null);

                            }
                        });
                        goodsListAdLl.addView(goodsListAdItemLl);

                    }


                }

                break;

        }


    }

    /**
     * Only affects later taps: the value is read when a card or cart tap builds tracking data on
     * page type 6.
     */
    public void setParentProductId(String parentProductId) {
        this.parentProductId = parentProductId;
    }

    /**
     * Prepares and opens the purchase dialog for one product. It links the optionMap entries into
     * a chain, builds skuMapByOption, copies a price from a matching SKU into each option child,
     * builds size labels, and picks one child per option as selected. It then sends a quick-shop
     * trace and calls showDialog. position is the zero-based row, reported as rank position + 1.
     */
    public final void quickShop(STY_GoodListDataDTO goodListDataDTO, int position, String url, STY_RoundImageView imageColorURL, int imageWidthSelect, int imageHeightSelect, String number) {

        // A fresh map on each call, and the dialog receives this instance.
        skuMapByOption = new HashMap<>();

        // value_id of the child picked for each option handled so far. Later options copy prices
        // only from SKUs that carry one of these values.
        List<String> selectedOptions = new ArrayList<>();
        STY_GoodListOptionMapDTO head = null;

        // 遍历每个选项映射
        for (STY_GoodListOptionMapDTO optionMap : goodListDataDTO.optionMap) {
            // Each option map is linked to the next one: with maps A, B and C, A.next == B and
            // B.next == C.
            if (head != null) {
                head.next = optionMap;
            }
            head = optionMap;

            Map<String, List<STY_GoodListSkusDTO>> skuMap = new HashMap<>();

            // firstChild starts as the first child and is replaced by the child matching the entry
            // SKU or the default SKU. dka records that the entry SKU was found, so a later
            // default-SKU match cannot take over.
            STY_GoodListOptionMapDTO.ChildDTO firstChild = null;
            int dka = 0;

            // 遍历每个子选项
            for (STY_GoodListOptionMapDTO.ChildDTO childDTO : optionMap.child) {
                // Reset on each call so isClickType and the price copied for an earlier dialog do
                // not carry over. special_price_value also serves as the marker that a price has
                // been copied.
                childDTO.isClickType = false;
                childDTO.special_price_value = null;
                if (firstChild == null) {
                    firstChild = childDTO;
                }
                List<STY_GoodListSkusDTO> skus = new ArrayList<>();

                // 遍历每个 SKU
                for (STY_GoodListSkusDTO goodListSkusDTO : goodListDataDTO.skus) {
                    // xsl is reset for each SKU. It becomes 1 when nothing is selected yet, or
                    // once any option value seen so far in this SKU is already selected. Example
                    // with Color handled first and red picked: a SKU listing red then M qualifies
                    // when M is reached, while one listing blue then M does not.
                    int xsl = 0;
                    for (int optionIndex = 0; optionIndex < goodListSkusDTO.skuOptionsList.size(); optionIndex++) {
                        if (optionMap.name.equals(goodListSkusDTO.skuOptionsList.get(optionIndex).name)) {
                            // optionMap.type is taken from the key of the SKU option whose name
                            // matches this option map. The Color checks below depend on it.
                            optionMap.type = goodListSkusDTO.skuOptionsList.get(optionIndex).key;
                        }
                        // 检查已选择的选项
                        if (selectedOptions.isEmpty() || selectedOptions.contains(goodListSkusDTO.skuOptionsList.get(optionIndex).value_id)) {
                            xsl = 1;
                        }
                        // 如果找到匹配的 value_id
                        if (childDTO.value_id.equals(goodListSkusDTO.skuOptionsList.get(optionIndex).value_id)) {
                            skus.add(goodListSkusDTO);
                            if (xsl == 1) {
                                // Copy priority: first the SKU a card tap would open, then the
                                // default SKU if the entry SKU has not been matched yet, then the
                                // first qualifying SKU for a child that still has no price.
                                if (goodListDataDTO.defaultEnterSkuId.equals(goodListSkusDTO.id)) {
                                    STY_PurchasedCarUtils.copySkuToChild(childDTO, goodListSkusDTO, goodListDataDTO);
                                    dka = 1;
                                    firstChild = childDTO;
                                } else if (goodListDataDTO.defaultSku != null && goodListDataDTO.defaultSku.id.equals(goodListSkusDTO.id) && dka == 0) {
                                    STY_PurchasedCarUtils.copySkuToChild(childDTO, goodListSkusDTO, goodListDataDTO);
                                    firstChild = childDTO;
                                } else if (childDTO.special_price_value == null) { // 都为空时赋值第一个吧
                                    STY_PurchasedCarUtils.copySkuToChild(childDTO, goodListSkusDTO, goodListDataDTO);
                                }

                            }
                        }
                        // isPurchased marks an option map that holds the saved size value when a
                        // SKU with that value is in stock.
                        if (goodListSkusDTO.skuOptionsList.get(optionIndex).value_id.equals(STY_PurchasedCarUtils.getSavedGoodsSize())) {
                            if (goodListSkusDTO.inventory > 0) {
                                optionMap.isPurchased = true;
                            }
                        }
                    }
                }

                // 将子选项与 SKU 列表映射
                if (childDTO.special_price_value == null) {
                    // Children with no qualifying SKU get zero values and empty strings, so the
                    // dialog finds non-null price fields, and "0" marks them as having no price.
                    childDTO.special_price_value = "0";
                    childDTO.special_price = "0";
                    childDTO.price_code = "";
                    childDTO.origin_price_value = "0";
                    childDTO.inventory = 0;
                    childDTO.skuId = "";
                    childDTO.sku = "";
                    childDTO.image = "";
                    childDTO.custom_field_to_size = goodListDataDTO.custom_field_to_size;
                }
                // Every child gets a list keyed by its value_id, and the list may be empty.
                skuMap.put(childDTO.value_id, skus);
                // 初始化尺码映射

                if (goodListDataDTO.custom_field_country_size_es != null && goodListDataDTO.custom_field_country_size_es.isJsonObject()) {
                    // Size labels are built only for options not typed Color.
                    // custom_field_country_size_es is used when it is a JSON object, and
                    // body_field_country_size is used otherwise.
                    if (!optionMap.type.equals("Color")) {
                        if (goodListDataDTO.custom_field_country_size_es.isJsonObject()) {
                            JsonObject jsonObject = (JsonObject) goodListDataDTO.custom_field_country_size_es;
                            // A child whose origin_value_name matches no key, or whose entry has
                            // no "size" key, is not given a new valueSizeName here and keeps the
                            // one it already had.
                            if (jsonObject.size() > 0) {
                                // 遍历 JSON 对象中的每个条目
                                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                                    // 检查 childDTO 的 origin_value_name 是否匹配条目的键
                                    if (childDTO.origin_value_name.equals(entry.getKey())) {
                                        // 检查条目的值是否是 JSON 对象
                                        if (entry.getValue().isJsonObject()) {

                                            // 遍历尺码条目
                                            for (Map.Entry<String, JsonElement> itemsEntry : ((JsonObject) entry.getValue()).entrySet()) {
                                                // 检查条目键是否为 size
                                                if ("size".equals(itemsEntry.getKey())) {
                                                    // 检查条目的值是否是 JSON 对象
                                                    if (entry.getValue().isJsonObject()) {
                                                        // 检查尺码条目的值是否是 JSON 对象
                                                        if (itemsEntry.getValue().isJsonObject()) {
                                                            // The label is value_name followed by the
                                                            // size-system value in brackets, using the JSON
                                                            // element's string form. Example: origin_value_name
                                                            // "M", value_name "M", an entry "M" holding size
                                                            // {"EU": 38}, and "EU" as the size char give
                                                            // "M(38)".
                                                            JsonObject nestedJsonObject = (JsonObject) itemsEntry.getValue();
                                                            if (nestedJsonObject.get(STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar()) == null) {
                                                                // With no entry for the current size system the
                                                                // plain name is kept.
                                                                childDTO.valueSizeName = childDTO.value_name;
                                                            } else {
                                                                childDTO.valueSizeName = childDTO.value_name + "(" + nestedJsonObject.get(STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar()) + ")";

                                                            }
                                                        } else {
                                                            // 不是 JSON 对象时直接使用原名称
                                                            childDTO.valueSizeName = childDTO.value_name;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // 没有尺码配置
                                childDTO.valueSizeName = childDTO.value_name;
                            }
                        } else {
                            // 没有配置标签
                            childDTO.valueSizeName = childDTO.value_name;
                        }
                    }
                } else { // 因为 没有配置custom_field_country_size_es属性，所以走通用的逻辑
                    // Same lookup against body_field_country_size. With no usable object, the
                    // plain value_name is used.
                    if (!optionMap.type.equals("Color")) {
                        if (goodListDataDTO.body_field_country_size != null && goodListDataDTO.body_field_country_size.isJsonObject()) {
                            JsonObject jsonObject = (JsonObject) goodListDataDTO.body_field_country_size;
                            if (jsonObject.size() > 0) {
                                // 遍历 JSON 对象中的每个条目
                                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                                    // 检查 childDTO 的 origin_value_name 是否匹配条目的键
                                    if (childDTO.origin_value_name.equals(entry.getKey())) {
                                        // 检查条目的值是否是 JSON 对象
                                        if (entry.getValue().isJsonObject()) {

                                            // 遍历尺码条目
                                            for (Map.Entry<String, JsonElement> itemsEntry : ((JsonObject) entry.getValue()).entrySet()) {
                                                // 检查条目键是否为 size
                                                if ("size".equals(itemsEntry.getKey())) {
                                                    // 检查条目的值是否是 JSON 对象
                                                    if (entry.getValue().isJsonObject()) {
                                                        // 检查尺码条目的值是否是 JSON 对象
                                                        if (itemsEntry.getValue().isJsonObject()) {
                                                            JsonObject nestedJsonObject = (JsonObject) itemsEntry.getValue();
                                                            if (nestedJsonObject.get(STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar()) == null) {
                                                                childDTO.valueSizeName = childDTO.value_name;
                                                            } else {
                                                                childDTO.valueSizeName = childDTO.value_name + "(" + nestedJsonObject.get(STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar()) + ")";

                                                            }
                                                        } else {
                                                            // 不是 JSON 对象时直接使用原名称
                                                            childDTO.valueSizeName = childDTO.value_name;
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // An empty object also falls back to value_name.
                                childDTO.valueSizeName = childDTO.value_name;
                            }
                        } else { // 没有配置反回名称
                            childDTO.valueSizeName = childDTO.value_name;
                        }
                    }
                }
            }

            // 选择第一个子选项
            if (firstChild != null) {
                // Only Color options mark the picked child as clicked. Every option records its
                // picked value_id for the options that follow.
                if (optionMap.type.equals("Color")) {
                    firstChild.isClickType = true;
                }
                selectedOptions.add(firstChild.value_id);
            }
            skuMapByOption.put(optionMap.name, skuMap);
        }

        // 设置默认选择
        STY_PurchasedCarUtils stcuT = new STY_PurchasedCarUtils();
        // Starts from the item's current childDTO, so it stays unchanged when no child was picked.
        STY_GoodListOptionMapDTO.ChildDTO nextMapSelectStatus = goodListDataDTO.childDTO;

        // The last picked child in option order wins. For Color options its value_name also
        // becomes the option's selectInformation.
        for (STY_GoodListOptionMapDTO optionMap : goodListDataDTO.optionMap) {
            for (STY_GoodListOptionMapDTO.ChildDTO childDTO : optionMap.child) {
                if (selectedOptions.contains(childDTO.value_id)) {
                    // 设置 Option 选择信息
                    if (optionMap.type.equals("Color")) {
                        optionMap.selectInformation = childDTO.value_name;
                    }
                    nextMapSelectStatus = childDTO;
                }
            }
        }
        // 赋值给模型
        goodListDataDTO.childDTO = nextMapSelectStatus;

        // Same page mapping as the card tap. Keys and values are Strings here because properties
        // is also passed to showDialog.
        Map<String, String> properties = new HashMap<>();
        properties.put("bussiness", TraceBussiness.product.getValue()); // 业务线
        properties.put("page_id", "page_Unknown"); // 页面id
        properties.put("page_name", "page_Unknown"); // 页面name
        properties.put("page_module", "Unknown"); // 页面module
        properties.put("page_list_handle", pageListHandle);
        properties.put("page_list_title", pageListTitle);

        // 处理页面类型
        if (pageType == 1) {
            properties.put("page_id", "page_home");
            properties.put("page_name", "page_home");
            properties.put("page_module", "recommend");
        } else if (pageType == 2) {
            properties.put("page_id", "page_category_product_list");
            properties.put("page_name", "page_category_product_list");
            properties.put("page_module", "collection");
        } else if (pageType == 3) {
            properties.put("page_id", "page_search_product_list");
            properties.put("page_name", "page_search_product_list");
            properties.put("page_module", "collection");
        } else if (pageType == 4) {
            properties.put("page_id", "page_flash_product_list");
            properties.put("page_name", "page_flash_product_list");
            properties.put("page_module", "flash");
        } else if (pageType == 5) {
            properties.put("page_id", "page_activity_product_list");
            properties.put("page_name", "page_activity_product_list");
            properties.put("page_module", "collection");
        } else if (pageType == 6) {
            properties.put("page_id", "page_product_detail");
            properties.put("page_name", "page_product_detail");
            properties.put("page_module", "recommend");
            if (!TextUtils.isEmpty(parentProductId)) {
                properties.put("parent_product_id", parentProductId);
            }
        } else if (pageType == 7) {
            properties.put("page_id", "page_category_product_list");
            properties.put("page_name", "page_category_product_list");
            properties.put("page_module", "collection");
        } else if (pageType == 8) {
            properties.put("page_id", "page_cart_makeup");
            properties.put("page_name", "page_cart_makeup");
            properties.put("page_module", "free_shipping");
        } else if (pageType == 9) {
            properties.put("page_id", "page_cart_makeup");
            properties.put("page_name", "page_cart_makeup");
            properties.put("page_module", "automatic");
        } else if (pageType == 10) {
            properties.put("page_id", "page_cart_makeup");
            properties.put("page_name", "page_cart_makeup");
            properties.put("page_module", "cod_charge");
        } else if (pageType == 11) {
            properties.put("page_id", "page_user_centre");
            properties.put("page_name", "page_user_centre");
            properties.put("page_module", "recommend");
        } else if (pageType == 13) {
            properties.put("page_id", "page_cart");
            properties.put("page_name", "page_cart");
            properties.put("page_module", "recommend");
        }


        // 通用参数

        properties.put("rank", String.valueOf(position + 1)); // 卡片顺位
        // aggregation_activity is compared with "[]" by its string form, and anything else must be
        // a JSON object. Each key's value is parsed, and for zero_buy products the id of the last
        // entry becomes zeroBuyActivityId. For other products the field is not written, so it
        // keeps any value from an earlier call.
        if (!goodListDataDTO.aggregation_activity.toString().equals("[]")) {
            JsonObject jsonObject = (JsonObject) goodListDataDTO.aggregation_activity;

            for (String s : jsonObject.keySet()) {
                STY_GoodListAggregatiomActivity stcy = STY_JsonUtils.StringToObject(jsonObject.get(s).toString(), STY_GoodListAggregatiomActivity.class);
                if ("zero_buy".equals(goodListDataDTO.activity_current_type)) {
                    zeroBuyActivityId = stcy.id;
                }

            }
        }

        // A missing product id or default SKU code is sent as an empty string.
        String goodId = goodListDataDTO.id != null ? goodListDataDTO.id : "";
        String skuId = goodListDataDTO.defaultSku != null && (goodListDataDTO.defaultSku.sku) != null ? goodListDataDTO.defaultSku.sku : "";

        // 快购按钮 埋点
        Map<String, Object> eventMap = new HashMap<>();
        // eventMap copies the page fields and adds the event identity. properties stays without
        // those fields when it goes to the dialog.
        eventMap.putAll(properties);
        eventMap.put("event_id", "click_btn_quick_shop"); // 事件id
        eventMap.put("object_type", "product"); // 对象类型
        eventMap.put("object_id", goodId); // 商品id
        eventMap.put("object_type2", "sku"); // 次级对象类型
        eventMap.put("object_id2", skuId); // 次级对象id
        // 发送埋点数据
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(
                TraceType.CLICK,
                TraceEvent.PRODUCT_QUICK_SHOP_BTN,
                new HashMap<String, Object>(),
                TraceDpType.PRODUCT_LIST_PAGE,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                eventMap
        );
        // activity_current_type must be non-null. "zero_buy" opens the dialog in ZERO_BUY mode
        // with the activity id, and any other value opens it in NORMAL mode.
        stcuT.showDialog(activity, context, fragmentManager, goodListDataDTO, skuMapByOption, properties, TraceDpType.PRODUCT_PAGE
                , goodListDataDTO.activity_current_type.equals("zero_buy") ? STY_ActivityType.ZERO_BUY : STY_ActivityType.NORMAL, zeroBuyActivityId, activityPageType, url, imageColorURL, this.imageWidthSelect, this.imageHeightSelect, parentProductId);

    }

    /**
     * Receives attach (true) and detach (false) notices together with the row's adapter position.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible, int position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (visibilityListener != null) {
            // The position is read after the row leaves the window and can be
            // RecyclerView.NO_POSITION, for example when its item has been removed.
            visibilityListener.onVisibilityChanged(false, holder.getAdapterPosition());
        }
    }

    /**
     * super binds first, so convert has already run. Collection rows and the header then span the
     * full width when the list uses a StaggeredGridLayoutManager, and other layout managers leave
     * them unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 收藏页类型占满整行
        if (getItemViewType(position) == TYPE_COLLECTION_GOODS || getItemViewType(position) == TYPE_COLLECTION_HEADER) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (visibilityListener != null) {
            // Fired after the base adapter handles the attach, with the position at that moment.
            visibilityListener.onVisibilityChanged(true, holder.getAdapterPosition());
        }
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    public STY_GoodListAdapter setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
        return this;
    }

    /**
     * 设置选择模式
     *
     * @param selectMode 是否进入选择模式
     */
    public void setSelectMode(boolean selectMode) {
        // Does not refresh rows itself. Bound rows change only after the caller notifies the
        // adapter.
        this.selectMode = selectMode;
    }
}
