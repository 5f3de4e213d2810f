/*
 * A search screen for the dishes of one hotel, which is named by the "hotelCode" intent extra.
 * When it starts, it loads that hotel's dishes into an in-memory list of id/name pairs. Each edit
 * of the search box filters those names without regard to case and shows the matches as live
 * suggestions. Submitting a keyword, either from the keyboard's search action or from the
 * right-hand button while it shows the search label, saves the keyword to a greenDAO history
 * table, puts it first among the history chips, and refreshes a paged result list fed by a
 * text-search presenter. onResume reloads the history and the hot keywords each time the screen
 * comes back, and onPause removes the hot keyword views so they can be rebuilt.
 */
package cn.ixvavia.ui.activity.hotel;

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
import cn.ixvavia.adapter.WjbHomeSearchAdapter;
import cn.ixvavia.adapter.hotel.YzzDishesAdapter;
import cn.ixvavia.adapter.hotel.YzzSearchDishesAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.dao.YzzSearchDishesHistoryEntity;
import cn.ixvavia.entity.hotel.YzzDishesEntity;
import cn.ixvavia.entity.product.HotKey;
import cn.ixvavia.entity.product.ProductBean;
import cn.ixvavia.entity.product.ProductEntity;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.YzzSearchDishesHistoryEntityDao;
import cn.ixvavia.presenter.hotel.YzzAllDishesListPresenter;
import cn.ixvavia.presenter.hotel.YzzDishesListByTextPresenter;
import cn.ixvavia.presenter.hotel.YzzSearchDishesHotPresenter;
import cn.ixvavia.presenter.product.GetAllProductsPresenter;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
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

public class YzzSearchDishesActivityDemo extends BaseActivity {


    @BindView(R.id.ed_search)
    EditText edKey;

    @BindView(R.id.base_right)
    TextView tvCancel;
    @BindView(R.id.layout_no_search)
    RelativeLayout layoutNoSearch;


    @BindView(R.id.del_content)
    ImageView delContent;

    @BindView(R.id.history_search_list)
    RecyclerView historySearchList;


    @BindView(R.id.hot_search_list)
    SearchHotView hotSearchList;
    @BindView(R.id.search_product_list)
    RecyclerView searchProductList;
    @BindView(R.id.del_all)
    TextView delAll;
    @BindView(R.id.no_product)
    TextView noProduct;
    @BindView(R.id.product_list)
    XRecyclerView xRecyclerView;

    private WjbHomeSearchAdapter wjbHomeSearchAdapter;

    private GetAllProductsPresenter getAllProductsPresenter;

    private List<ProductEntity> productEntities;
    /**
     * Every dish name of the hotel as id/name pairs, filled by AllDishesList and scanned by
     * pressKey on each edit; until that reply arrives it is empty, so typing yields no
     * suggestions.
     */
    private List<ProductBean> searchString;
    /**
     * Suggestions for the current keyword, rebuilt from scratch by each pressKey call and handed
     * to yzzSearchDishesAdapter.
     */
    private List<ProductBean> resultString;

    /**
     * Shows the live suggestions in searchProductList, while yzzDishesAdapter below holds the
     * paged search results shown in xRecyclerView.
     */
    private YzzSearchDishesAdapter yzzSearchDishesAdapter;
    private YzzDishesAdapter yzzDishesAdapter;

    /**
     * The history DAO and its in-memory copy are both assigned in onResume; both submit paths and
     * the delete popup use them, and list has to stay in the same newest-first order as the chips
     * on screen.
     */
    private YzzSearchDishesHistoryEntityDao yzzSearchDishesHistoryEntityDao;
    private List<YzzSearchDishesHistoryEntity> list;

    @BindView(R.id.base_parent)
    View baseParent;


    /**
     * Trimmed text of the search box, refreshed only by pressKey; the submit handlers and the
     * loading listener read this field, not the EditText, so pressKey has to run on every text
     * change.
     */
    private String keyWord;
    private String hotelCode;

    /**
     * Built lazily by del() on its first call and reused on later calls.
     */
    PopupWindow delPop;
    private YzzAllDishesListPresenter yzzAllDishesListPresenter;
    /**
     * Holds whichever list arrived last: the full dish list from AllDishesList or the latest
     * result page from DishesListByText.
     */
    private List<YzzDishesEntity> yzzDishesEntities;
    private YzzSearchDishesHotPresenter yzzSearchDishesHotPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_search_dishes;
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);

        // getStringExtra gives null when the extra is absent, and the value is passed unchanged to
        // all three presenters.
        hotelCode = getIntent().getStringExtra("hotelCode");

        searchString = new ArrayList<>();
        resultString = new ArrayList<>();
        yzzAllDishesListPresenter = new YzzAllDishesListPresenter(new AllDishesList());
        yzzDishesListByTextPresenter = new YzzDishesListByTextPresenter(new DishesListByText());
        yzzSearchDishesHotPresenter = new YzzSearchDishesHotPresenter(new GetHotKey());


        yzzSearchDishesAdapter = new YzzSearchDishesAdapter(this);
        searchProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchProductList.setAdapter(yzzSearchDishesAdapter);


        yzzDishesAdapter = new YzzDishesAdapter(this);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(yzzDishesAdapter);

        // Asked for once per creation with a page size of 1000; the reply only feeds local
        // suggestion matching through AllDishesList.
        yzzAllDishesListPresenter.requestData(0, 1000, hotelCode);


        // Running pressKey on the still-empty box sets the starting state: the cancel label, the
        // no-search panel visible and the suggestion list hidden.
        pressKey();

    }


    /**
     * Recomputes the suggestions and the right button label from the box: the label reads search
     * while there is text and cancel when it is empty or only spaces.
     */
    private void pressKey() {
        resultString.clear();
        keyWord = edKey.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            tvCancel.setText("取消");
        } else {
            tvCancel.setText("搜索");
        }

        //不区分大小写匹配，关键字按字面匹配
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE);
        ProductBean temp;
        // find() looks for the keyword anywhere in the name, so with keyword "tea" a dish named
        // "Milk Tea" is kept and "Coffee" is not.
        for (int i = 0; i < searchString.size(); i++) {
            Matcher matcher = pattern.matcher(searchString.get(i).getProductName());
            if (matcher.find()) {
                //匹配成功
                temp = new ProductBean(searchString.get(i).getSysNo(), searchString.get(i).getProductName());
                resultString.add(temp);
                //将匹配成功的数据添加到一个集合中
            }
        }

        if (TextUtils.isEmpty(keyWord)) {
            layoutNoSearch.setVisibility(View.VISIBLE);
            searchProductList.setVisibility(View.GONE);
        } else {
            layoutNoSearch.setVisibility(View.GONE);
            searchProductList.setVisibility(View.VISIBLE);
        }
        // The adapter is emptied before refilling, so suggestions from the previous keystroke do
        // not pile up.
        yzzSearchDishesAdapter.clear();
        // An empty pattern matches every name, so with an empty keyword resultString would hold
        // every dish; clearing it here keeps the suggestion list hidden.
        if ("".equals(keyWord)) {
            resultString.clear();
        }
        // Even with a non-empty keyword the list is hidden when nothing matched, which overrides
        // the visibility set just above.
        if (resultString.size() != 0) {
            searchProductList.setVisibility(View.VISIBLE);
            yzzSearchDishesAdapter.addList(resultString, keyWord);
            yzzSearchDishesAdapter.notifyDataSetChanged();
        } else {
            searchProductList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        //活动 标签监听
        BaseInterface baseInterface = new BaseInterface();
        baseInterface.clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... args) {
                String tv = (String) args[0];
                // Setting the text fires the TextWatcher below, so a tapped label goes through the
                // same suggestion path as typing; the callback expects the label text as its first
                // argument.
                edKey.setText(tv);
                //设置光标
                edKey.setSelection(tv.length());
            }
        });

        //搜索框监听
        edKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // pressKey has to run first so that keyWord is current for the checks below and
                // for any later submit.
                pressKey();


                // When the box becomes empty, or holds only spaces because keyWord is trimmed, the
                // results, suggestions, no-product text and clear icon are all hidden and the
                // right button goes back to cancel.
                if ("".equals(keyWord) || TextUtils.isEmpty(keyWord)) {
                    if (yzzDishesEntities != null && yzzDishesEntities.size() > 0) {
                        yzzDishesEntities.clear();
                    }
                    yzzDishesAdapter.clear();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消");
                    xRecyclerView.setVisibility(View.GONE);
                    searchProductList.setVisibility(View.GONE);
                    noProduct.setVisibility(View.GONE);
                    delContent.setVisibility(View.GONE);
                } else {
                    // The clear icon is shown only while there is text to clear.
                    delContent.setVisibility(View.VISIBLE);
                }
            }
        });


        //搜索按钮
        edKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware Enter key; event is null for IME
                // actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // An empty keyword only shows a toast, but the event is still consumed below.
                    if (!"".equals(keyWord) && !TextUtils.isEmpty(keyWord)) {
                        YzzSearchDishesHistoryEntity yzzSearchDishesHistoryEntity = new YzzSearchDishesHistoryEntity();
                        yzzSearchDishesHistoryEntity.setTextInfo(keyWord);
                        // Drops the earlier entry with the same text so that the keyword moves to
                        // the front instead of showing twice.
                        for (int i = 0; i < list.size(); i++) {
                            if (keyWord.equals(list.get(i).getTextInfo())) {
                                list.remove(i);
                            }
                        }
                        // Index 0 puts the newest keyword first, matching the reversed order
                        // loaded in onResume.
                        list.add(0, yzzSearchDishesHistoryEntity);
                        wjbHomeSearchAdapter.clear();
                        wjbHomeSearchAdapter.addList(list);
                        wjbHomeSearchAdapter.notifyDataSetChanged();
                        //借用insertOrReplace方法实现去重
                        yzzSearchDishesHistoryEntityDao.insertOrReplaceInTx(new YzzSearchDishesHistoryEntity(keyWord));
                        searchProductList.setVisibility(View.GONE);

                        // XRecyclerView.refresh() shows the pull header and calls onRefresh below,
                        // and that call is what starts the search request for keyWord.
                        xRecyclerView.refresh();


                        hideSoftKeyboard(YzzSearchDishesActivityDemo.this);
                        delAll.setVisibility(View.VISIBLE);
                    } else {
                        showToast("请输入您要搜索的内容");
                    }


                    // Returning true consumes the search or Enter event; any other action returns
                    // false so default handling still applies.
                    return true;
                }
                return false;
            }
        });




        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the first page and load-more for the next one. The presenter
                // tracks the page, and DishesListByText reads it back with getPage().
                yzzDishesListByTextPresenter.requestData(true, 10,
                        hotelCode, keyWord);
            }

            @Override
            public void onLoadMore() {
                yzzDishesListByTextPresenter.requestData(false, 10,
                        hotelCode, keyWord);

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hidden by the hot keyword reply, and on first start also by the dish list reply, since
        // both callbacks call hideDialogLoading.
        showDialogLoading(R.string.loading);

        // A new session on the "YZZ_SEARCH_DISHES_HISTORY_ENTITY" database is opened on every
        // resume and replaces the previous DAO.
        yzzSearchDishesHistoryEntityDao = DaoMaster.newDevSession(this, "YZZ_SEARCH_DISHES_HISTORY_ENTITY").getYzzSearchDishesHistoryEntityDao();
        // list is replaced by a fresh distinct read of the table, so the chips always start from
        // what is stored.
        list = yzzSearchDishesHistoryEntityDao.queryBuilder().distinct().list();
        if (list.size() > 0) {
            delAll.setVisibility(View.VISIBLE);
        } else {
            delAll.setVisibility(View.GONE);
        }

        // A new adapter is made on each resume, so the chips are rebuilt from list rather than
        // added to the old ones.
        wjbHomeSearchAdapter = new WjbHomeSearchAdapter(this);
        //这里使用flex布局
        FlexboxLayoutManager fl = new FlexboxLayoutManager(this) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fl.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        fl.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        fl.setAlignItems(AlignItems.STRETCH);
        historySearchList.setLayoutManager(fl);
        // Together with canScrollVertically returning false, this makes the chip list lay out all
        // rows instead of scrolling on its own.
        historySearchList.setNestedScrollingEnabled(false);
        historySearchList.setAdapter(wjbHomeSearchAdapter);


        //注意数据存入sqlite中，而且都是按主键id升序的,当读取到recycleview中时是逆序所以要逆序输出sqlite中的数据
        Collections.reverse(list);

        wjbHomeSearchAdapter.addList(list);
        wjbHomeSearchAdapter.notifyDataSetChanged();

        // Hot keywords are requested again on every resume; GetHotKey adds one view per keyword.
        yzzSearchDishesHotPresenter.requestData(hotelCode);//搜索热词
    }

    @Override
    protected void onPause() {

        super.onPause();
        // GetHotKey only adds views and never clears them, and onResume requests the keywords
        // again, so clearing here leaves one set on screen after each return.
        hotSearchList.clearAll();


    }

    /**
     * Uses the window token of the focused view; when nothing has focus there is no token and the
     * method does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.base_right, R.id.del_content, R.id.del_all})
    public void clicks(View view) {
        switch (view.getId()) {

            case R.id.del_content://删除recyclerview的数据
                // Clearing the text fires the TextWatcher, which resets the results, suggestions
                // and button to their empty state.
                edKey.setText("");
                wjbHomeSearchAdapter.notifyDataSetChanged();
                break;
            case R.id.base_right:
                // Taps repeated within ButtonUtil's interval are ignored.
                if (ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    return;
                } else {
                    // The action follows the button's current label, which pressKey and
                    // DishesListByText set; after results arrive the label is cancel, so the next
                    // tap closes the screen.
                    if ("取消".equals(tvCancel.getText().toString())) {
                        finish();
                    } else if ("搜索".equals(tvCancel.getText().toString())) {
                        YzzSearchDishesHistoryEntity yzzSearchDishesHistoryEntity = new YzzSearchDishesHistoryEntity();
                        yzzSearchDishesHistoryEntity.setTextInfo(keyWord);
                        for (int i = 0; i < list.size(); i++) {
                            if (keyWord.equals(list.get(i).getTextInfo())) {
                                list.remove(i);
                            }
                        }
                        list.add(0, yzzSearchDishesHistoryEntity);
                        wjbHomeSearchAdapter.clear();
                        wjbHomeSearchAdapter.addList(list);
                        //借用insertOrReplace方法实现去重
                        yzzSearchDishesHistoryEntityDao.insertOrReplaceInTx(new YzzSearchDishesHistoryEntity(keyWord));
                        searchProductList.setVisibility(View.GONE);

                        xRecyclerView.refresh();
                        hideSoftKeyboard(YzzSearchDishesActivityDemo.this);
                        delAll.setVisibility(View.VISIBLE);
                    }
                    wjbHomeSearchAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.del_all:
                del();
                break;
            default:
                break;
        }

    }


    private void del() {
        View delView = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView popTitle = delView.findViewById(R.id.pop_title);
        TextView tvCancel = delView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = delView.findViewById(R.id.tv_confirm);
        popTitle.setText("确认删除历史搜索吗?");

        // Full screen and focusable (the last constructor argument), with a translucent background
        // drawable; the background is what lets an outside tap dismiss the popup.
        if (delPop == null) {
            delPop = new PopupWindow(delView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            //点击空白处关闭
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  删除全部记录
                yzzSearchDishesHistoryEntityDao.deleteAll();
                // The in-memory list and the chips are cleared too, so the screen and the next
                // submit start from an empty history.
                list.clear();
                wjbHomeSearchAdapter.clear();
                wjbHomeSearchAdapter.notifyDataSetChanged();

                delPop.dismiss();

                delAll.setVisibility(View.GONE);
            }
        });


        // A second call while the popup is showing dismisses it; otherwise it is centered over
        // baseParent.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delPop.dismiss();

            }
        });
    }

    /**
     * Unbinds each presenter that is still set and nulls its field, so repeated calls do nothing.
     */
    @Override
    protected void destroyData() {
        if (getAllProductsPresenter != null) {
            getAllProductsPresenter.unBind();
            getAllProductsPresenter = null;
        }

        if (yzzSearchDishesHotPresenter != null) {
            yzzSearchDishesHotPresenter.unBind();
            yzzSearchDishesHotPresenter = null;
        }

    }

    /**
     * Callback for the one-time dish list request made in initView.
     */
    class AllDishesList implements ImplView<List<YzzDishesEntity>> {

        @Override
        public void success(Result result, Object... args) {
            // Appends to searchString without clearing it; the request is made only in initView,
            // so names are added once per creation.
            yzzDishesEntities = (List<YzzDishesEntity>) result.getData();

            for (int i = 0; i < yzzDishesEntities.size(); i++) {
                int sysNo = yzzDishesEntities.get(i).getSysNo();
                String ProductName = yzzDishesEntities.get(i).getProductName();
                searchString.add(new ProductBean(sysNo, ProductName));
            }

            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... args) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        /**
         * On a 401 reply the loading dialog is closed and the login screen is opened.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * Adapter for dish rows with add and remove buttons, backed by the local CART_BEAN table: each
     * bind copies the stored quantity into the dish, and button taps update the table and the
     * cached cart total.
     */
    class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

        private Context context;
        private List<YzzDishesEntity> list;
        private CartBeanDao cartBeanDao;
        private List<CartBean> dbList;
        private CartBean cartBean;
        /**
         * Set when the add handler finds an existing cart row for the dish, so that no second row
         * is inserted.
         */
        private boolean flag;
        private int num = 0;

        public ProductAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
            cartBeanDao = DaoMaster.newDevSession(context, "CART_BEAN").getCartBeanDao();

        }


        @NonNull
        @Override
        public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
            return new ProductAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder viewHolder, int i) {
            YzzDishesEntity yzzDishesEntity = list.get(i);

            // The cart table is read again on every bind, so quantities changed elsewhere show up
            // once the row is rebound.
            cartBeanDao = DaoMaster.newDevSession(context, "CART_BEAN").getCartBeanDao();
            dbList = cartBeanDao.queryBuilder().list();
            // Rows are matched on sysNo: a cart row with sysNo 7 and saleNum 3 sets dishesNum to 3
            // on dish 7.
            for (int j = 0; j < dbList.size(); j++) {
                cartBean = dbList.get(j);
                if (cartBean.getSysNo() == yzzDishesEntity.getSysNo()) {
                    yzzDishesEntity.dishesNum = cartBean.saleNum;
                }
            }


            if (yzzDishesEntity.getPic() != null) {
                Glide.with(context).load(yzzDishesEntity.getPic()).centerCrop().into(viewHolder.productIcon);
                Glide.with(context).load(yzzDishesEntity.getPic()).centerCrop().into(viewHolder.animationIcon);
            }
            // With current price 12.5 and sale unit "plate" this renders an orange "¥12.5"
            // followed by a grey "/plate".
            String priceStr = "<font color='#FF5400'>&yen;" +
                    yzzDishesEntity.getCurrentPrice() +
                    "</font><font color='#999999'>" +
                    "/" + yzzDishesEntity.getSaleUnit() +
                    "</font>";

            viewHolder.productPrice.setText(Html.fromHtml(priceStr));
            viewHolder.productName.setText(yzzDishesEntity.getProductName());

            // Quantity and minus-button visibility are changed only when the stored login flag is
            // true.
            if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                if (yzzDishesEntity.dishesNum > 0) {
                    viewHolder.productNum.setVisibility(View.VISIBLE);
                    viewHolder.cartReduce.setVisibility(View.VISIBLE);
                    viewHolder.productNum.setText(String.valueOf(yzzDishesEntity.dishesNum));
                } else {
                    viewHolder.productNum.setVisibility(View.GONE);
                    viewHolder.cartReduce.setVisibility(View.GONE);
                }
            }


            // Both the image and the name open the detail screen and pass the dish's sysNo.
            viewHolder.productIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int product = yzzDishesEntity.getSysNo();
                    Intent productIntent = new Intent(context, ProductDetailActivity.class);
                    productIntent.putExtra("sysNo", product);
                    context.startActivity(productIntent);
                }
            });

            viewHolder.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int product = yzzDishesEntity.getSysNo();
                    Intent productIntent = new Intent(context, ProductDetailActivity.class);
                    productIntent.putExtra("sysNo", product);
                    context.startActivity(productIntent);
                }
            });

            viewHolder.cartAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When logged in, the existing cart row's quantity is raised by one, or a new
                    // row with quantity 1 is inserted; otherwise the login screen opens, and
                    // calculate runs in both cases.
                    if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                        num = 0;
                        flag = false;
                        for (int j = 0; j < cartBeanDao.loadAll().size(); j++) {
                            if (cartBeanDao.loadAll().get(j).getSysNo() == yzzDishesEntity.getSysNo()) {
                                CartBean cartBean = cartBeanDao.loadAll().get(j);
                                cartBean.saleNum += 1;
                                cartBeanDao.insertOrReplaceInTx(cartBean);
                                flag = true;
                                break;
                            }
                        }

                        if (!flag) {
                            cartBeanDao.insertOrReplaceInTx(new CartBean(yzzDishesEntity.getSysNo(), 1, yzzDishesEntity.getPic(), yzzDishesEntity.getProductName(), (String) yzzDishesEntity.getSaleUnit(), yzzDishesEntity.getCurrentPrice(), false));
                        }

                    } else {
                        Intent intent = new Intent(context, YzzLoginActivity.class);
                        context.startActivity(intent);
                    }

                    calculate();

                }


            });

            viewHolder.cartReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Lowers the matching row's quantity and writes it back; a row that reaches 0
                    // is deleted and its minus button and count are hidden.
                    if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                        num = 0;
                        for (int j = 0; j < cartBeanDao.loadAll().size(); j++) {
                            if (cartBeanDao.loadAll().get(j).getSysNo() == yzzDishesEntity.getSysNo()) {
                                CartBean cartBean = cartBeanDao.loadAll().get(j);
                                cartBean.saleNum -= 1;
                                viewHolder.productNum.setText(String.valueOf(yzzDishesEntity.dishesNum--));
                                cartBeanDao.insertOrReplaceInTx(cartBean);

                                if (cartBean.saleNum == 0) {
                                    viewHolder.cartReduce.setVisibility(View.GONE);
                                    viewHolder.productNum.setVisibility(View.GONE);
                                    cartBeanDao.delete(cartBean);
                                }
                                break;
                            }
                        }
                        calculate();
                    } else {
                        return;
                    }
                }
            });
        }

        /**
         * Sums saleNum over all cart rows, e.g. rows of 2 and 3 give 5, stores the total under
         * "cartProductCount" and then rebinds every row so the counts are read again.
         */
        public void calculate() {
            //统计购物车内商品总数量
            int productCount = 0;
            for (int j = 0; j < cartBeanDao.loadAll().size(); j++) {
                CartBean cartBean = cartBeanDao.loadAll().get(j);
                productCount += cartBean.saleNum;
            }
            SPUtils.getInstance().put("cartProductCount", productCount);

            //通知刷新
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView productIcon;

            private TextView productName;
            private TextView productPromotion;
            private TextView productPrice;

            private ImageView cartReduce;
            private TextView productNum;
            private ImageView cartAdd;

            private ImageView animationIcon;


            public ViewHolder(@NonNull View view) {
                super(view);

                productIcon = view.findViewById(R.id.product_icon);
                productName = view.findViewById(R.id.product_name);
                productPromotion = view.findViewById(R.id.product_promotion);
                productPrice = view.findViewById(R.id.product_price);
                cartReduce = view.findViewById(R.id.cart_reduce);
                productNum = view.findViewById(R.id.product_num);
                cartAdd = view.findViewById(R.id.cart_add);

                animationIcon = view.findViewById(R.id.animation_icon);

            }
        }

        /**
         * A null argument is ignored, and rows are appended rather than replaced.
         */
        public void addList(List<YzzDishesEntity> beanList) {
            if (beanList != null) {
                list.addAll(beanList);
            }

        }

        public void clear() {
            list.clear();
        }
    }


    class GetHotKey implements ImplView<List<HotKey>> {
        @Override
        public void success(Result result, Object... args) {
            // Each keyword in the reply is appended to hotSearchList in the order received.
            List<HotKey> getList = (List<HotKey>) result.getData();
            for (int i = 0; i < getList.size(); i++) {
                hotSearchList.addTextView(getList.get(i).getKeyword());
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... args) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }


    private YzzDishesListByTextPresenter yzzDishesListByTextPresenter;

    class DishesListByText implements ImplView<List<YzzDishesEntity>> {

        @Override
        public void success(Result result, Object... args) {
            // Both calls are made because either a refresh or a load-more may have triggered this
            // reply, and each stops its own indicator.
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
            yzzDishesEntities = (List<YzzDishesEntity>) result.getData();

            int totalCount = result.getTotalCount();
            // Page 1 means a refresh, so the old rows are dropped before the new ones are added;
            // later pages append.
            if (yzzDishesListByTextPresenter.getPage() == 1) {
                yzzDishesAdapter.clear();
            }
            // Load-more stays on while pages remain: page 2 of 3 enables it, page 3 of 3 disables
            // it.
            if (yzzDishesListByTextPresenter.getPage() < result.getTotalPages()) {
                xRecyclerView.setLoadingMoreEnabled(true);
            } else {
                xRecyclerView.setLoadingMoreEnabled(false);
            }

            // A total of zero shows the no-product text instead of the list; in both cases the
            // right button goes back to cancel.
            if (totalCount > 0) {
                noProduct.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                yzzDishesAdapter.addList(yzzDishesEntities, hotelCode);
            } else {
                noProduct.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
                tvCancel.setText("取消");
            }
            yzzDishesAdapter.notifyDataSetChanged();
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... args) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

}
