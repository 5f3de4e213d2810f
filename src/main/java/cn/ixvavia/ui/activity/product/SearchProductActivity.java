/*
 * Lets the user search products: at start a catalogue request fills an in-memory list, and each
 * edit of the search box filters that list by case-insensitive substring into a suggestion list. A
 * submit (the keyboard search action, or the right-hand button while it reads 搜索) records the
 * keyword in a greenDAO history table and calls refresh() on the result list. That refresh runs
 * the loading listener, which asks a presenter for matching products, and GetProductByKey renders
 * them. onResume reloads the history and the hot keywords every time the screen is shown. Tapping
 * a hot keyword, or a history item through the BaseInterface callback, writes the text into the
 * box, which runs the same filtering path. Each result row reads and writes a local cart table, so
 * its plus and minus buttons change stored quantities and a cached cart total.
 */
package cn.ixvavia.ui.activity.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.product.SearchAdapter;
import cn.ixvavia.adapter.product.YzzProductSearchAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.dao.SearchHistory;
import cn.ixvavia.entity.product.HotKey;
import cn.ixvavia.entity.product.ProductBean;
import cn.ixvavia.entity.product.ProductEntity;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.SearchHistoryDao;
import cn.ixvavia.presenter.product.GetAllProductsPresenter;
import cn.ixvavia.presenter.product.GetHotKeyPresenter;
import cn.ixvavia.presenter.product.GetProductsByTextPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.view.SearchHotView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @descripion 搜索产品
 */
public class SearchProductActivity extends BaseActivity {

    @BindView(R.id.search_product_list)
    RecyclerView searchProductList;
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.layout_no_search)
    RelativeLayout layoutNoSearch;
    @BindView(R.id.product_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_product)
    TextView noProduct;
    @BindView(R.id.history_search_list)
    RecyclerView historySearchList;
    @BindView(R.id.hot_search_list)
    SearchHotView hotSearchList;
    @BindView(R.id.ed_search)
    EditText edKey;
    @BindView(R.id.del_content)
    ImageView delContent;
    @BindView(R.id.base_right)
    TextView tvCancel;
    @BindView(R.id.del_all)
    TextView delAll;

    /**
     * Suggestion adapter; pressKey is the only code that fills it, from resultString.
     */
    private SearchAdapter searchAdapter;
    /**
     * Adapter for server search results; GetProductByKey fills it page by page.
     */
    private ProductAdapter productAdapter;
    private YzzProductSearchAdapter yzzProductSearchAdapter;
    /**
     * searchString holds a (sysNo, name) pair for each catalogue product added by GetAllProduct;
     * resultString is the subset matching the current keyword, rebuilt on every pressKey call.
     */
    private List<ProductBean> searchString, resultString;
    /**
     * Last page returned by the keyword search; emptied when the search box is cleared.
     */
    private List<ProductEntity> productEntityList;
    private GetProductsByTextPresenter getProductsByTextPresenter;
    private GetAllProductsPresenter getAllProductsPresenter;
    private GetHotKeyPresenter getHotKeyPresenter;
    /**
     * Raw catalogue list from the all-products request, copied into searchString.
     */
    private List<ProductEntity> productEntities;
    /**
     * Trimmed search-box text, refreshed only by pressKey; the submit paths and the refresh and
     * load-more listeners read it, so it reflects the box as of the last text change.
     */
    private String keyWord;
    /**
     * History entries shown in the history grid; loaded in onResume, and submits put new keywords
     * at index 0.
     */
    private List<SearchHistory> list;
    /**
     * Opened in onResume, so every history action depends on onResume having run first.
     */
    private SearchHistoryDao searchHistoryDao;
    /**
     * Confirmation popup for clearing history; built on the first del() call and reused after
     * that.
     */
    PopupWindow delPop;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product;
    }

    /**
     * The lists are created before the presenters, adapters and first pressKey call because the
     * callbacks append to searchString and pressKey reads both lists.
     */
    @Override
    protected void initView() {

        //设置基类的parent的margintop 栏的高度
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        searchString = new ArrayList<>();
        resultString = new ArrayList<>();

        getAllProductsPresenter = new GetAllProductsPresenter(new GetAllProduct());
        getHotKeyPresenter = new GetHotKeyPresenter(new GetHotKey());
        getProductsByTextPresenter = new GetProductsByTextPresenter(new GetProductByKey());

        searchAdapter = new SearchAdapter(this);
        searchProductList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchProductList.setAdapter(searchAdapter);

        productAdapter = new ProductAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        xRecyclerView.setAdapter(productAdapter);

        // The catalogue is requested once per creation; suggestions stay empty until
        // GetAllProduct.success has filled searchString.
        getAllProductsPresenter.requestData(0, 1000);
        // Called with an empty box to set the initial state: the 取消 label, the no-search layout
        // shown and the suggestion list hidden.
        pressKey();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * desc: 按键的方法
     */
    private void pressKey() {

        resultString.clear();
        keyWord = edKey.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            tvCancel.setText("取消");
        } else {
            tvCancel.setText("搜索");
        }
        // Pattern.quote makes regex symbols in user input literal, so a keyword like "c++" or "("
        // matches those characters and does not throw PatternSyntaxException.
        Pattern p = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < searchString.size(); i++) {
            Matcher matcher = p.matcher(searchString.get(i).getProductName());
            if (matcher.find()) {
                // Copies only sysNo and name into a new bean, so resultString does not share
                // objects with searchString.
                resultString.add(new ProductBean(searchString.get(i).getSysNo(), searchString.get(i).getProductName()));
            }
        }

        if (TextUtils.isEmpty(keyWord)) {
            layoutNoSearch.setVisibility(View.VISIBLE);
            searchProductList.setVisibility(View.GONE);
        } else {
            layoutNoSearch.setVisibility(View.GONE);
            searchProductList.setVisibility(View.VISIBLE);
        }

        searchAdapter.clear();
        // A quoted empty pattern matches every name, so with an empty keyword the loop above
        // collected the whole catalogue; clearing here stops it from showing as suggestions.
        if ("".equals(keyWord)) {
            resultString.clear();
        }
        // The final visibility depends on the match count, so a non-empty keyword with no matches
        // hides the suggestion list even though it was made visible above.
        if (resultString.size() != 0) {
            searchProductList.setVisibility(View.VISIBLE);
            searchAdapter.addList(resultString, keyWord);
            searchAdapter.notifyDataSetChanged();
        } else {
            searchProductList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        //热门搜索的回调
        hotSearchList.setSearchHotImpl(new SearchHotView.SearchHotImpl() {
            @Override
            public void clickListener(TextView textView) {
                edKey.setText(textView.getText().toString().trim());
                edKey.setSelection(textView.getText().toString().trim().length());
            }

            @Override
            public void longClickListener(TextView textView) {

            }
        });

        // Every edit, including programmatic setText from hot-keyword, history or clear-button
        // taps, goes through pressKey here.
        edKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                pressKey();
                // For the trimmed non-null keyWord both checks mean "not empty"; a non-empty box
                // shows the clear icon.
                if (!"".equals(keyWord) && !TextUtils.isEmpty(keyWord)) {
                    delContent.setVisibility(View.VISIBLE);
                } else {
                    // An empty box resets the result area: it drops the last page and adapter rows
                    // and hides the results, suggestions, no-result text and clear icon.
                    if (productEntityList != null) {
                        if (productEntityList.size() > 0) {
                            productEntityList.clear();
                        }
                    }
                    productAdapter.clear();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消");
                    xRecyclerView.setVisibility(View.GONE);
                    searchProductList.setVisibility(View.GONE);
                    noProduct.setVisibility(View.GONE);
                    delContent.setVisibility(View.GONE);
                }
            }
        });

        edKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Handles both the IME search action and a raw Enter key event; either one returns
                // true so the event is consumed even when the keyword is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!"".equals(keyWord) && !TextUtils.isEmpty(keyWord)) {
                        SearchHistory searchHistory = new SearchHistory();
                        searchHistory.setTextInfo(keyWord);
                        // Entries whose text equals keyWord are removed before the new one goes to
                        // index 0, so a repeated keyword moves to the front.
                        for (int i = 0; i < list.size(); i++) {
                            if (keyWord.equals(list.get(i).getTextInfo())) {
                                list.remove(i);
                            }
                        }
                        list.add(0, searchHistory);
                        yzzProductSearchAdapter.clear();
                        yzzProductSearchAdapter.addList(list);
                        yzzProductSearchAdapter.notifyDataSetChanged();
                        // The keyword is persisted with insertOrReplaceInTx in its own
                        // transaction.
                        searchHistoryDao.insertOrReplaceInTx(new SearchHistory(keyWord));
                        searchProductList.setVisibility(View.GONE);
                        // refresh() makes XRecyclerView call onRefresh below, which sends the
                        // keyword request; the results arrive in GetProductByKey.success.
                        xRecyclerView.refresh();
                        hideSoftKeyboard(SearchProductActivity.this);
                        delAll.setVisibility(View.VISIBLE);
                    }else {
                        // An empty submit only shows a toast and makes no request.
                        showToast("请输入您要搜索的内容");
                    }
                    return true;
                }
                return false;
            }
        });

        // Both callbacks pass the keyWord current at call time; onRefresh passes true and
        // onLoadMore false as the first argument, and the presenter's page counter is read back
        // through getPage() in GetProductByKey.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getProductsByTextPresenter.requestData(true, 10, 0, keyWord);
            }

            @Override
            public void onLoadMore() {
                getProductsByTextPresenter.requestData(false, 10, 0, keyWord);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog opened on every resume is closed by hideDialogLoading in whichever
        // presenter callback runs.
        showDialogLoading(R.string.loading);
        // Opens a session on the "SEARCH_HISTORY" database each resume and loads the stored
        // keywords with a distinct query.
        searchHistoryDao = DaoMaster.newDevSession(this, "SEARCH_HISTORY").getSearchHistoryDao();
        list = searchHistoryDao.queryBuilder().distinct().list();
        if (list.size() > 0) {
            delAll.setVisibility(View.VISIBLE);
        } else {
            delAll.setVisibility(View.GONE);
        }

        // Registers the handler that writes a clicked history text into the box; objects[0] must
        // be a String or the cast throws ClassCastException.
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... objects) {
                String clickSearch = (String) objects[0];
                edKey.setText(clickSearch);
                edKey.setSelection(clickSearch.length());
            }
        });

        // A new history adapter is built on every resume and filled from the freshly queried list.
        yzzProductSearchAdapter = new YzzProductSearchAdapter(this);
        // Flexbox rows wrap the history chips, and with vertical scrolling and nested scrolling
        // off the grid does not scroll on its own.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        historySearchList.setLayoutManager(flexboxLayoutManager);
        historySearchList.setNestedScrollingEnabled(false);
        historySearchList.setAdapter(yzzProductSearchAdapter);
        // Reverses the queried order before display; submits later insert at index 0 of this same
        // list.
        Collections.reverse(list);
        yzzProductSearchAdapter.addList(list);
        yzzProductSearchAdapter.notifyDataSetChanged();

        // Hot keywords are fetched on every resume; onPause clears the chips so repeated resumes
        // do not add them twice.
        getHotKeyPresenter.requestData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hotSearchList.clearAll();
    }

    /**
     * 搜索关键字的方法
     */
    class GetProductByKey implements ImplView<List<ProductEntity>> {

        /**
         * Stops both the refresh and load-more indicators, since either one can trigger this
         * request. Page 1 clears the adapter so a refresh replaces the rows, and later pages
         * append. Load-more stays on while the page is below the total page count: page 2 of 3
         * leaves it on, page 3 of 3 turns it off. A positive total count shows the list, and zero
         * shows the no-product text.
         */
        @Override
        public void success(final Result<List<ProductEntity>> result, Object... extend) {

            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();

            productEntityList = result.getData();

            int totalCount = result.getTotalCount();

            if (getProductsByTextPresenter.getPage() == 1) {
                productAdapter.clear();
            }

            if (getProductsByTextPresenter.getPage() < result.getTotalPages()) {
                xRecyclerView.setLoadingMoreEnabled(true);
            } else {
                xRecyclerView.setLoadingMoreEnabled(false);
            }

            if (totalCount > 0) {
                noProduct.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                productAdapter.addList(productEntityList);
            } else {
                noProduct.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
                tvCancel.setText("取消");
            }
            productAdapter.notifyDataSetChanged();

            hideDialogLoading();
        }

        /**
         * Ends both loading indicators and shows the server message; rows already shown are kept.
         */
        @Override
        public void fail(Result<List<ProductEntity>> result, Object... extend) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
            showToast(result.getMessage());
            hideDialogLoading();
        }

        /**
         * A 401 response closes the dialog and opens the login screen.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }


    /**
     * Hides the soft keyboard for the focused view; if nothing has focus it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    /**
     * 初始化数据的方法
     */
    class GetAllProduct implements ImplView<List<ProductEntity>> {

        /**
         * Reduces each catalogue product to its sysNo and name and appends it to searchString. The
         * box is not filtered again here, so text typed before this returns gets suggestions only
         * after the next edit.
         */
        @Override
        public void success(Result<List<ProductEntity>> result, Object... extend) {

            productEntities = result.getData();

            for (int i = 0; i < productEntities.size(); i++) {

                int sysNo = productEntities.get(i).getSysNo();
                String productName = productEntities.get(i).getProductName();
                searchString.add(new ProductBean(sysNo, productName));

            }
            hideDialogLoading();
        }

        /**
         * On failure searchString stays empty, so no suggestions appear.
         */
        @Override
        public void fail(Result<List<ProductEntity>> result, Object... extend) {

            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }


    /**
     * Adds each hot keyword from the server as a chip in hotSearchList; onPause removes them.
     */
    class GetHotKey implements ImplView<List<HotKey>> {

        @Override
        public void success(Result<List<HotKey>> result, Object... extend) {

            List<HotKey> hotKeyList = result.getData();

            for (int i = 0; i < hotKeyList.size(); i++) {
                hotSearchList.addTextView(hotKeyList.get(i).getKeyword());
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<HotKey>> result, Object... extend) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 商品列表适配器
     */
    class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

        /**
         * Rows currently shown; they are changed only through addList and clear.
         */
        private List<ProductEntity> list;
        private Context context;
        private int num = 0;
        /**
         * Set during a plus tap when the product already has a cart row.
         */
        private boolean flag;
        /**
         * Cart table handle, opened in the constructor and opened again on every bind.
         */
        private CartBeanDao cartBeanDao;
        /**
         * Snapshot of all cart rows read during the latest bind.
         */
        private List<CartBean> dbList;
        private CartBean cartBean;

        class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView productIcon, cartReduce, cartAdd, animationIcon;
            private TextView productName, productPrice, productNum,productPromotion;

            public ViewHolder(View itemView) {
                super(itemView);
                productIcon = itemView.findViewById(R.id.product_icon);
                productName = itemView.findViewById(R.id.product_name);
                productPromotion = itemView.findViewById(R.id.product_promotion);
                productPrice = itemView.findViewById(R.id.product_price);
                cartReduce = itemView.findViewById(R.id.cart_reduce);
                productNum = itemView.findViewById(R.id.product_num);
                cartAdd = itemView.findViewById(R.id.cart_add);
                animationIcon = itemView.findViewById(R.id.animation_icon);
            }
        }

        /**
         * Opens the cart DAO on the "CART_BEAN" database.
         */
        public ProductAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
            cartBeanDao = DaoMaster.newDevSession(context, "CART_BEAN").getCartBeanDao();
        }

        @NonNull
        @Override
        public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Each bind reads the whole cart table and copies saleNum into productNum for the row with
         * the same sysNo, so the row shows the stored quantity. Products without a cart row keep
         * whatever productNum they already had.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

            final ProductEntity productEntity = list.get(position);

            cartBeanDao = DaoMaster.newDevSession(context, "CART_BEAN").getCartBeanDao();
            dbList = cartBeanDao.queryBuilder().list();

            for (int i = 0; i < dbList.size(); i++) {
                cartBean = dbList.get(i);
                if (cartBean.getSysNo() == productEntity.getSysNo()) {
                    productEntity.productNum = cartBean.saleNum;
                }
            }

            // Images load only when a picture URL is present; the same picture goes into the
            // visible icon and into animationIcon.
            if (productEntity.getPic() != null) {
                Glide.with(context).load(productEntity.getPic()).centerCrop().into(viewHolder.productIcon);
                Glide.with(context).load(productEntity.getPic()).centerCrop().into(viewHolder.animationIcon);
            }

            // Builds two coloured HTML spans: a yen sign with the price, then "/" and the sale
            // unit. For example, price 12.5 and unit "kg" render as "¥12.5/kg".
            String productMoney = "<font color='#FF5400'>&yen;" + productEntity.getCurrentPrice() + "</font>" + "<font color='#999999'>/" + productEntity.getSaleUnit() + "</font>";

            viewHolder.productPrice.setText(Html.fromHtml(productMoney));
            viewHolder.productName.setText(productEntity.getProductName());
            viewHolder.productPromotion.setText(productEntity.getPromotionWord());

            // Quantity controls are updated only when the stored login flag is true; when logged
            // out they are not touched.
            boolean loginState = SPUtils.getInstance().getBoolean("isLogin", false);
            if (loginState) {

                if (productEntity.productNum > 0) {
                    viewHolder.productNum.setVisibility(View.VISIBLE);
                    viewHolder.cartReduce.setVisibility(View.VISIBLE);
                    viewHolder.productNum.setText(String.valueOf(productEntity.productNum));
                } else {
                    viewHolder.productNum.setVisibility(View.GONE);
                    viewHolder.cartReduce.setVisibility(View.GONE);
                }
            }

            // Tapping the icon or the name opens ProductDetailActivity with the product's sysNo as
            // the "sysNo" extra.
            viewHolder.productIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sysNo = productEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            });

            viewHolder.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sysNo = productEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            });

            // When logged in, the tap searches the cart for this sysNo: if found, saleNum goes up
            // by one and is saved (2 becomes 3); if not, a new row is stored with quantity 1. When
            // logged out it opens the login screen. calculate() runs in both cases.
            viewHolder.cartAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean loginState = SPUtils.getInstance().getBoolean("isLogin", false);
                    if (loginState) {
                        num = 0;
                        flag = false;
                        for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
                            if (cartBeanDao.loadAll().get(i).getSysNo() == productEntity.getSysNo()) {
                                CartBean bean = cartBeanDao.loadAll().get(i);
                                bean.saleNum++;
                                cartBeanDao.insertOrReplaceInTx(bean);
                                flag = true;
                                break;
                            }
                        }

                        if (!flag) {
                            CartBean bean = new CartBean(productEntity.getSysNo(), 1, productEntity.getPic(), productEntity.getProductName(), productEntity.getSaleUnit(), productEntity.getCurrentPrice(), false);
                            cartBeanDao.insertOrReplaceInTx(bean);
                        }
                    } else {
                        context.startActivity(new Intent(context, YzzLoginActivity.class));
                    }
                    ProductAdapter.this.calculate();
                }
            });

            // Lowers the stored saleNum of the matching cart row and saves it; at zero the row's
            // controls are hidden and the cart row is deleted. calculate() ends in
            // notifyDataSetChanged, so rows are rebound and their counts re-read from the cart
            // table.
            viewHolder.cartReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean loginState = SPUtils.getInstance().getBoolean("isLogin", false);
                    if (loginState) {
                        num = 0;
                        for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
                            if (cartBeanDao.loadAll().get(i).getSysNo() == productEntity.getSysNo()) {
                                CartBean bean = cartBeanDao.loadAll().get(i);
                                bean.saleNum--;
                                viewHolder.productNum.setText(String.valueOf(productEntity.productNum--));
                                cartBeanDao.insertOrReplaceInTx(bean);
                                if (bean.saleNum == 0) {
                                    viewHolder.cartReduce.setVisibility(View.GONE);
                                    viewHolder.productNum.setVisibility(View.GONE);
                                    cartBeanDao.delete(bean);
                                }
                                break;
                            }
                        }
                        ProductAdapter.this.calculate();
                    } else {
                        // When logged out the tap does nothing.
                        return;
                    }


                }
            });

        }

        /**
         * 计算数量的方法
         */
        public void calculate() {

            int cartProductCount = 0;
            for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
                cartProductCount += cartBeanDao.loadAll().get(i).saleNum;
            }
            SPUtils.getInstance().put("cartProductCount", cartProductCount);
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }


        /**
         * A null list is ignored; rows are appended, and the caller must notify the adapter.
         */
        public void addList(List<ProductEntity> list) {
            if (list != null) {
                this.list.addAll(list);
            }
        }


        /**
         * The caller must notify the adapter after clearing.
         */
        public void clear() {
            this.list.clear();
        }
    }


    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each presenter is unbound and nulled; the null checks skip any that were already released.
     */
    @Override
    protected void destroyData() {

        if (getAllProductsPresenter != null) {
            getAllProductsPresenter.unBind();
            getAllProductsPresenter = null;
        }

        if (getHotKeyPresenter != null) {
            getHotKeyPresenter.unBind();
            getHotKeyPresenter = null;
        }

        if (getProductsByTextPresenter != null) {
            getProductsByTextPresenter.unBind();
            getProductsByTextPresenter = null;
        }
    }

    /**
     * The right button acts on its current label: 取消 finishes the activity, and 搜索 runs the same
     * history steps as a keyboard submit, then refreshes the results.
     */
    @OnClick({R.id.base_right, R.id.del_content, R.id.del_all})
    public void clicks(View view) {

        switch (view.getId()) {

            case R.id.base_right:

                // ButtonUtil drops a second tap on this button that comes too soon after the
                // first.
                if (ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    return;
                }

                if ("取消".equals(tvCancel.getText().toString())) {
                    finish();
                } else if ("搜索".equals(tvCancel.getText().toString())) {
                    SearchHistory searchHistory = new SearchHistory();
                    searchHistory.setTextInfo(keyWord);
                    for (int i = 0; i < list.size(); i++) {
                        if (keyWord.equals(list.get(i).getTextInfo())) {
                            list.remove(i);
                        }
                    }
                    list.add(0, searchHistory);
                    yzzProductSearchAdapter.clear();
                    yzzProductSearchAdapter.addList(list);
                    searchHistoryDao.insertOrReplaceInTx(new SearchHistory(keyWord));
                    searchProductList.setVisibility(View.GONE);
                    xRecyclerView.refresh();
                    hideSoftKeyboard(SearchProductActivity.this);
                    delAll.setVisibility(View.VISIBLE);
                }
                // Runs for either label, so the history grid reflects the list reordered above.
                yzzProductSearchAdapter.notifyDataSetChanged();
                break;
            case R.id.del_content:
                // Clearing the text fires the TextWatcher, which resets the result area.
                edKey.setText("");
                break;
            case R.id.del_all:
                del();
                break;
        }
    }

    /**
     * Shows a confirmation popup for clearing history; confirming deletes all history rows,
     * empties the list and adapter, closes the popup and hides the delete-all button.
     */
    private void del() {
        View view = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView popTitle = view.findViewById(R.id.pop_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        popTitle.setText("确认删除历史搜索吗?");

        // 弹窗只创建一次
        if (delPop == null) {
            //参数为1.view 2.宽度 3.高度
            delPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 设置PopupWindow以外部分的背景颜色  有一种变暗的效果
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHistoryDao.deleteAll();
                list.clear();
                yzzProductSearchAdapter.clear();
                yzzProductSearchAdapter.notifyDataSetChanged();
                delPop.dismiss();
                delAll.setVisibility(View.GONE);
            }
        });
        // 显示或关闭PopupWindow
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(delAll, Gravity.CENTER, 0, 0);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });
    }
}
