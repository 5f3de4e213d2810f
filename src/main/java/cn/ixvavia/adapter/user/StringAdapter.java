/*
 * A SearchSiteAdapter under another name, with identical rows and click behaviour.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;

/**
 * 文字列表，与 SearchSiteAdapter 相同
 */
public class StringAdapter extends SearchSiteAdapter {

    public StringAdapter(Context context) {
        super(context);
    }
}
