/*
 * Lists four states of a load-more operation, from loading through failure to the end.
 */
package com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_loadmore;

/**
 * 加载更多状态
 */
public enum LoadMoreStatus
{
    /**
     * 加载完成
     */
    Complete,

    /**
     * 加载中
     */
    Loading,

    Fail,

    End
}
