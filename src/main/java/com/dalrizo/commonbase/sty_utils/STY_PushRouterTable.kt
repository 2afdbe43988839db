/*
 * Defines route names as string constants in a companion object, so callers compare and build
 * routing keys from one place instead of repeating literals.
 */
package com.dalrizo.commonbase.sty_utils

class STY_PushRouterTable {
	companion object {

		const val open = "open"
		const val contact_us = "contact_us"
		const val goods_search = "goods_search"
		const val country = "country"
		const val language = "language"
		const val tabbar_index = "tabbar_index"
		/**
		 * The stored string is "sty_login", not "login", so a lookup by the bare word will not
		 * match.
		 */
		const val login = "sty_login"
		const val goods_list = "goods_list"
		const val order_detail = "order_detail"
		const val track = "track"
		const val wishlist = "wishlist"
		const val goods_detail = "goods_detail"
		const val messageList = "message_list"//消息列表
		const val my_order = "my_order"//我的订单
		const val cart = "cart"//购物车
		const val flash_sale = "flash_sale"//闪购
		const val zero_buy = "zero_buy"//0元购
		const val goods_comment = "goods_comment"//商品评论
		const val new_user_sale = "new_user_sale"//新用户专享
		const val goods_activity = "goods_activity"//商品列表
		const val debug="debug"
		const val alter_pwd="alter_pwd"
		const val coupon_index="coupon_index"
		const val comment_reviews="comment_reviews"
		const val comment_submit="comment_submit"//提交评论
		const val setting_index="setting_index"
		const val refund_detail="refund_detail"//售后详情
		const val refund_application="refund_application"//售后申请
		/**
		 * The constant name and its string differ; the string is what gets compared.
		 */
		const val selectContactEmail="selectContactEmailType"//选择邮箱
		const val addContactEmail="addContactEmail"//添加联系方式
		const val wallet_index="wallet_index"//钱包首页
		const val invite="invite"//邀请
		/**
		 * The capital C is part of the value, and String equality is case-sensitive.
		 */
		const val createOrder="CreateOrder"//CreateOrder
		const val company="company"//company
		const val term_services="term_services"//term_services
		const val invited="invited"//invited
	}
}
