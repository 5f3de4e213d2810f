/*
 * Reuses WjbHomeSearchAdapter unchanged, so the tags, the click handling and the addList
 * conversion are all the same.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;

import cn.ixvavia.adapter.WjbHomeSearchAdapter;

/**
 * 商品搜索历史标签，与 WjbHomeSearchAdapter 相同（addList 传 SearchHistory）
 */
public class YzzProductSearchAdapter extends WjbHomeSearchAdapter {

    public YzzProductSearchAdapter(Context context) {
        super(context);
    }
}
