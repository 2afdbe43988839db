/*
 * Reports shopping, account and navigation events to the Forter SDK by queuing each SDK call as a
 * BackgroundTask on the shared TaskDispatcher. Every function follows the same path. It wraps
 * exactly one ForterSDK call in an anonymous task, submits it, and swallows any exception thrown
 * while submitting. Callers therefore get no result and no failure signal. The functions share no
 * state and need no particular call order.
 */
package com.dalrizo.commonbase.sty_utils

import com.forter.mobile.fortersdk.models.NavigationType
import com.forter.mobile.fortersdk.models.TrackType
import com.forter.mobile.fortersdk.ForterSDK
import taskbus.BackgroundTask
import taskbus.TaskDispatcher

object STY_ForterSDK_Track {

    /**
     * 添加商品到购物车
     */
    fun addToCart(id:String){
        // Only the execute call sits inside this try. The empty catch discards any exception that
        // escapes it, so tracking never interrupts the caller's flow.
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    // The anonymous task captures id and sends it as the action value under
                    // ADD_TO_CART.
                    ForterSDK.getInstance().trackAction(TrackType.ADD_TO_CART,id)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 移除某一个物品从购物车
     */
    fun removeCart(id:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    // Mirrors addToCart with REMOVE_FROM_CART; the same id value should be passed
                    // for the item being removed.
                    ForterSDK.getInstance().trackAction(TrackType.REMOVE_FROM_CART,id)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 记录用户交易信息
     */
    fun payment_info(){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    // Unlike the other functions, this one goes through trackEvent and sends no
                    // value, so the event carries no identifier.
                    ForterSDK.getInstance().trackEvent(TrackType.PAYMENT_INFO)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 用户登录
     */
    fun accout_login(email:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    // The email is sent as the action value. Registration and logout below follow
                    // the same pattern with different types.
                    ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGIN,email)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 用户注册
     */
    fun accout_register(email:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    // Registration is reported with the ACCOUNT_ID_ADDED type rather than a login
                    // type, and the email is its value.
                    ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_ID_ADDED,email)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 用户登出
     */
    fun accout_logout(email:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGOUT,email)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 跳转到购物车页面
     */
    fun navigationTypeCart(screenName:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    // The four navigation functions differ only in the NavigationType they pass.
                    // screenName is forwarded unchanged.
                    ForterSDK.getInstance().trackNavigation(NavigationType.CART,screenName)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 跳转到订单结算页面
     */
    fun navigationTypeCheckout(screenName:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    ForterSDK.getInstance().trackNavigation(NavigationType.CHECKOUT,screenName)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 跳转到商品详情页面
     */
    fun navigationTypeProduct(screenName:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    ForterSDK.getInstance().trackNavigation(NavigationType.PRODUCT,screenName)
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * 跳转到用户中心页面
     */
    fun navigationTypeAccount(screenName:String){
        try {
            TaskDispatcher.getInstance().execute(object : BackgroundTask() {
                override fun call() {
                    ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT,screenName)
                }
            })
        }catch (e: Exception){
        }
    }

}
