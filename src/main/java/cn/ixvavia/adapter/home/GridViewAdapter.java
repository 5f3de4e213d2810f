/*
 * Feeds one page of a paged GridView of recommended products, where every page shares the whole
 * product list and this adapter sees only the slice for page mIndex of mPageSize items. getCount,
 * getItem, getItemId and getView all turn the page-local position into a list index as position
 * plus mIndex times mPageSize. Each cell shows the product image, name and a yen-prefixed current
 * price, and a tap passes the product's sysNo to BaseInterface.click.
 */
package cn.ixvavia.adapter.home;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import java.util.List;

/**
 * 商城是新品推荐中的 GridView 适配器
 */

public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<YzzSpecialProductEntity> mDatas;

    private Context context;
    /**
     * Items per page; both constructors set it to 6.
     */
    private int mPageSize;
    /**
     * Zero-based page that this adapter shows.
     */
    private int mIndex;

    private int columnWidth;

    /**
     * 构造----
     *
     * @param context
     * @param homeInfoEntities 数据源
     */

    public GridViewAdapter(Context context, List<YzzSpecialProductEntity> homeInfoEntities, int columnWidth,int mIndex) {
        this.context = context;
        this.mDatas = homeInfoEntities;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mIndex = mIndex;
        this.mPageSize=6;
        this.columnWidth = columnWidth;
    }

    /**
     * 构造----
     *
     * @param context
     * @param homeInfoEntities 数据源
     */

    public GridViewAdapter(Context context, List<YzzSpecialProductEntity> homeInfoEntities, int mIndex) {
        this.context = context;
        this.mDatas = homeInfoEntities;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mIndex = mIndex;
        this.mPageSize=6;
    }

    /**
     * 获取Item 的数量----
     * <p>
     * GridView 每页固定数量，最后一页取剩余的数量;
     */

    @Override
    public int getCount() {
        // If more items follow this page, the page is full; otherwise it holds the rest. With 14
        // items and mPageSize 6, page 1 gets 6 because 14 > 12, and page 2 gets 14 - 12 = 2.
        return mDatas.size() > (mIndex+1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public Object getItem(int i) {
        // Same offset as getView: with mPageSize 6, position 1 on page 2 reads list index 13.
        return mDatas.get(i + mIndex * mPageSize);
    }

    @Override
    public long getItemId(int i) {
        // The id is the list index, so it stays the same for a product whatever page adapter shows
        // it.
        return i + mIndex * mPageSize;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        // A newly inflated view gets its child views looked up once and stored as its tag. A
        // recycled convertView reuses that tag, so any view reaching the else branch must have
        // been inflated here.
        ViewHolder viewHolder = null;

        Log.i("TAG","position:"+i);

        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.item_new_product,viewGroup,false);

            viewHolder = new ViewHolder();

            viewHolder.itemView = (RelativeLayout)convertView.findViewById(R.id.item_view);
            viewHolder.productIcon = (ImageView) convertView.findViewById(R.id.product_icon);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.product_name);
            viewHolder.productPrice = (TextView) convertView.findViewById(R.id.product_price);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 当前页位置换算为数据源中的下标
        final int pos = i + mIndex * mPageSize;

        GlideUtil.setImageResource(mDatas.get(pos).getPic(),viewHolder.productIcon,GlideUtil.CENTER_CROP,0);

        viewHolder.productName.setText(mDatas.get(pos).getProductName());

        // Html.fromHtml turns the entity into the yen sign, and string concatenation keeps only
        // its text, giving for example ¥12.5 when the price's text is 12.5.
        Spanned string = Html.fromHtml("&yen;");

        viewHolder.productPrice.setText(string + String.valueOf(mDatas.get(pos).getCurrentPrice()));

        // The listener captures pos, so each bind replaces the listener left from the view's
        // previous position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ButtonUtil.isFastDoubleClick(R.id.item_view)){
                    BaseInterface.click("商城推荐",mDatas.get(pos).getSysNo());
                }
            }
        });
        return convertView;
    }

    /**
     * ViewHolder 类----
     */

    class ViewHolder {

        public RelativeLayout itemView;
        public ImageView productIcon;
        public TextView productName;
        public TextView productPrice;
    }

}
