/*
 * Runs a dish search screen for one hotel, whose code arrives in the launching intent. At start-up
 * the full dish list is requested once, and its id/name pairs become a local index. Each edit of
 * the search box filters that index, case-insensitively, into a suggestion list. Confirming a
 * search saves the keyword to a local history table and asks the server for paged results through
 * the pull-to-refresh list. Search history is read from the database on every resume and hot
 * keywords are requested from the server; both tag views are emptied on pause. An inner adapter
 * keeps per-dish cart counts in a separate local cart table and stores their sum in shared
 * preferences.
 */
package cn.ixvavia.ui.activity.hotel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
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
import cn.ixvavia.view.SearchHistoryView;
import cn.ixvavia.view.SearchHotView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class YzzSearchDishesActivity extends BaseActivity {
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.base_right)
    TextView tvCancel;
    @BindView(R.id.ed_search)
    EditText edKey;
    @BindView(R.id.del_content)
    ImageView delContent;
    @BindView(R.id.hot_search_list)
    SearchHotView hotSearchList;
    @BindView(R.id.history_search_list)
    SearchHistoryView historySearchList;
    @BindView(R.id.product_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.search_product_list)
    RecyclerView searchProductList;
    @BindView(R.id.no_product)
    TextView noProduct;
    @BindView(R.id.layout_no_search)
    RelativeLayout layoutNoSearch;
    @BindView(R.id.del_all)
    TextView delAll;

    /**
     * Popup for the clear-history confirmation. It is created on the first call to del() and
     * reused afterwards.
     */
    PopupWindow delPop;
    /**
     * Only ever unbound in destroyData; no assignment to it appears in this class.
     */
    private GetAllProductsPresenter getAllProductsPresenter;
    private List<ProductEntity> productEntities;
    /**
     * Trimmed text of the search box, refreshed by pressKey. The history writes and the paged
     * server requests read it.
     */
    private String keyWord;
    /**
     * Suggestions for the current keyword, rebuilt from searchString on every pressKey call.
     */
    private List<ProductBean> resultString;
    /**
     * Id/name index of all dishes, filled by AllDishesList.success. Suggestions stay empty until
     * that response arrives.
     */
    private List<ProductBean> searchString;
    /**
     * Holds whichever dish list arrived last, from either the full-list request or a paged search
     * response.
     */
    private List<YzzDishesEntity> yzzDishesEntities;
    private YzzDishesAdapter yzzDishesAdapter;
    /**
     * Hotel identifier read from the "hotelCode" intent extra and passed to every server request.
     */
    private String hotelCode;
    private YzzDishesListByTextPresenter yzzDishesListByTextPresenter;
    private YzzSearchDishesHotPresenter yzzSearchDishesHotPresenter;
    private YzzAllDishesListPresenter yzzAllDishesListPresenter;
    private YzzSearchDishesAdapter yzzSearchDishesAdapter;


    private YzzSearchDishesHistoryEntityDao yzzSearchDishesHistoryEntityDao;
    /**
     * History rows loaded in onResume. The search button reads them when deciding whether to add a
     * tag.
     */
    private List<YzzSearchDishesHistoryEntity> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_search_dishes_history;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        // Pushes the root view below the status bar so the search bar isn't drawn under it, since
        // the immersion bar makes the status bar see-through.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        hotelCode = getIntent().getStringExtra("hotelCode");
        searchString = new ArrayList<>();
        resultString = new ArrayList<>();
        // Each presenter gets its own callback object, so each response type has its own handler.
        yzzAllDishesListPresenter = new YzzAllDishesListPresenter(new AllDishesList());
        yzzDishesListByTextPresenter = new YzzDishesListByTextPresenter(new DishesListByText());
        yzzSearchDishesHotPresenter = new YzzSearchDishesHotPresenter(new GetHotKey());
        // Two lists share the screen. searchProductList shows local name suggestions while typing,
        // and xRecyclerView shows paged server results after a search is confirmed.
        yzzSearchDishesAdapter = new YzzSearchDishesAdapter(this);
        searchProductList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchProductList.setAdapter(yzzSearchDishesAdapter);
        yzzDishesAdapter = new YzzDishesAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        xRecyclerView.setAdapter(yzzDishesAdapter);
        // Requests page 0 with a size of 1000 so that one response fills the local suggestion
        // index.
        yzzAllDishesListPresenter.requestData(0, 1000, hotelCode);
        // Runs with the box still empty, which sets the cancel label, shows the no-search layout
        // and hides the suggestion list.
        pressKey();
    }


    /**
     * Rebuilds the suggestion list from the current text and sets the right-hand button label: 取消
     * (cancel) when the box is empty, 搜索 (search) otherwise. The click handler later compares
     * against these exact strings, so changing one label means changing both places.
     */
    private void pressKey() {
        resultString.clear();
        keyWord = edKey.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            tvCancel.setText("取消");
        } else {
            tvCancel.setText("搜索");
        }
        // Pattern.quote makes characters such as "." or "(" match literally. With keyword "ab",
        // "Crab Salad" matches because find() accepts a substring anywhere, ignoring case, while
        // "Beef" does not.
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < searchString.size(); i++) {
            if (pattern.matcher(searchString.get(i).getProductName()).find()) {
                // Copies just the id and name into a new bean, so the suggestion list never shares
                // objects with the index.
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
        yzzSearchDishesAdapter.clear();
        // An empty pattern finds a match in every name, so without this step an empty box would
        // list every dish as a suggestion.
        if ("".equals(keyWord)) {
            resultString.clear();
        }
        // The suggestion list is shown only when at least one name matched. This overrides the
        // visibility set just above, so a keyword with no matches leaves the list hidden.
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
        // Tapping a history tag puts its text in the box and moves the cursor to the end. The text
        // watcher then runs pressKey, which refreshes the suggestions.
        historySearchList.setSearchHistoryImpl(new SearchHistoryView.SearchHistoryImpl() {
            @Override
            public void clickListener(TextView textView) {
                edKey.setText(textView.getText().toString().trim());
                edKey.setSelection(textView.getText().toString().trim().length());
            }

            @Override
            public void longClickListener(final TextView textView) {
                // A long press asks for confirmation before one history entry is deleted.
                new AlertDialog.Builder(YzzSearchDishesActivity.this).setTitle("警告").
                        setMessage("删除“" + textView.getText().toString().trim() + "”这个条目").
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            private ProgressDialog progressDialog;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                progressDialog = new ProgressDialog(YzzSearchDishesActivity.this);
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.show();
                                            }
                                        });

                                        // The one-second pause runs on the worker thread, and both
                                        // dialog calls are posted back to the UI thread. The entry
                                        // is removed from the database and the history view.
                                        SystemClock.sleep(1000);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.dismiss();
                                                // Deletes every history row whose text equals the
                                                // tag's trimmed text, then removes the tag view
                                                // itself.
                                                yzzSearchDishesHistoryEntityDao.queryBuilder().where(YzzSearchDishesHistoryEntityDao.Properties.TextInfo.eq(textView.getText().toString().trim())).buildDelete().executeDeleteWithoutDetachingEntities();
                                                historySearchList.delTextView(textView);
                                                showToast("删除成功");
                                            }
                                        });
                                    }
                                }.start();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        // Hot keyword tags fill the search box on tap the same way history tags do. A long press
        // does nothing.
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

        // The filtering is done after each change, so suggestions follow every keystroke,
        // including edits made by setText from tags.
        edKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                pressKey();
                // A non-empty keyword shows the clear button. An empty one resets the screen:
                // server results are dropped and every result list and the no-result text are
                // hidden.
                if (!"".equals(keyWord) && !TextUtils.isEmpty(keyWord)) {
                    delContent.setVisibility(View.VISIBLE);
                } else {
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
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

        });
        // Handles both the keyboard's search action and a hardware Enter key. Returning true
        // consumes the event, including when the keyword is empty and only a toast is shown.
        edKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!"".equals(keyWord) && !TextUtils.isEmpty(keyWord)) {
                        // Saves the keyword before the search runs, so it appears in history even
                        // if the request fails.
                        yzzSearchDishesHistoryEntityDao.insertOrReplaceInTx(new YzzSearchDishesHistoryEntity(keyWord));
                        historySearchList.addTextView(keyWord);
                        searchProductList.setVisibility(View.GONE);
                        // Starting a refresh leads to the loading listener's onRefresh, which
                        // sends the first-page request below.
                        xRecyclerView.refresh();
                        hideSoftKeyboard(YzzSearchDishesActivity.this);
                    } else {
                        showToast("请输入您要搜索的内容");
                    }
                    return true;
                }
                return false;
            }

        });

        // Registers a handler through BaseInterface that puts a string in the search box. The
        // first argument must be a String, or the cast throws ClassCastException.
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... args) {
                String str = (String) args[0];
                edKey.setText(str);
                edKey.setSelection(str.length());
            }
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the first page and load-more for the next one, with a page
                // size of 10. The presenter's page counter decides which page is returned.
                yzzDishesListByTextPresenter.requestData(true, 10, hotelCode, keyWord);
            }

            @Override
            public void onLoadMore() {
                // Uses the same hotel and keyword as the refresh, so the keyword must not change
                // between pages. Editing the box to empty clears the adapter in afterTextChanged.
                yzzDishesListByTextPresenter.requestData(false, 10, hotelCode, keyWord);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog opened here is closed by GetHotKey's callbacks once the hot-keyword
        // request finishes.
        showDialogLoading(R.string.loading);
        // A new session is opened on each resume, so history deleted or added elsewhere is reread.
        yzzSearchDishesHistoryEntityDao =
                DaoMaster
                        .newDevSession(this, "YZZ_SEARCH_DISHES_HISTORY_ENTITY")
                        .getYzzSearchDishesHistoryEntityDao();
        list = yzzSearchDishesHistoryEntityDao.queryBuilder().distinct().list();
        // Adds rows from last to first, so the latest row in query order becomes the first tag
        // added.
        for (int i = list.size() - 1; i >= 0; i--) {
            historySearchList.addTextView(list.get(i).getTextInfo());
        }
        // The delete-all control is visible only when at least one history row exists.
        if (list.size() <= 0) {
            delAll.setVisibility(View.GONE);
        } else {
            delAll.setVisibility(View.VISIBLE);
        }
        yzzSearchDishesHotPresenter.requestData(hotelCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both tag views are emptied here because onResume adds every history row and hot keyword
        // again. Without this, each return to the screen would duplicate the tags.
        historySearchList.clearAll();
        hotSearchList.clearAll();
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Takes the window token from the focused view. If nothing has focus, the method does
        // nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.base_right, R.id.del_all, R.id.del_content})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.base_right:
                // Ignores a second tap within ButtonUtil's double-click window.
                if (ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    return;
                } else {
                    // The action depends on the label that pressKey last set. The cancel label
                    // closes the screen, and the search label runs the same save-and-refresh steps
                    // as the keyboard action.
                    if ("取消".equals(tvCancel.getText().toString())) {
                        finish();
                    } else if ("搜索".equals(tvCancel.getText().toString())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!keyWord.equals(list.get(i).getTextInfo())) {
                                historySearchList.addTextView(keyWord);
                                break;
                            }
                        }
                        yzzSearchDishesHistoryEntityDao.insertOrReplaceInTx(new YzzSearchDishesHistoryEntity(keyWord));
                        searchProductList.setVisibility(View.GONE);
                        xRecyclerView.refresh();
                        hideSoftKeyboard(YzzSearchDishesActivity.this);
                    }
                }
                break;
            case R.id.del_all:
                del();
                break;
            case R.id.del_content:
                // Setting empty text fires afterTextChanged, which resets all result views and
                // hides this clear button.
                edKey.setText("");
                break;
        }
    }

    private void del() {
        // Reuses the popup's content view after the first call, so the child views found below
        // belong to the popup that is shown.
        final View view = delPop == null ? getLayoutInflater().inflate(R.layout.pop_del, null) : delPop.getContentView();
        TextView pop_title = view.findViewById(R.id.pop_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        pop_title.setText("确认删除历史搜索吗?");
        if (delPop == null) {
            // A full-screen popup with a translucent background acts as a modal overlay. Its
            // focusable flag makes outside taps and back presses dismiss it.
            delPop = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }
        // Confirm removes every history row and every tag, then hides the delete-all control
        // because nothing is left to delete.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yzzSearchDishesHistoryEntityDao.deleteAll();
                historySearchList.clearAll();
                delPop.dismiss();
                delAll.setVisibility(View.GONE);
            }
        });
        // Calling del() while the popup is open closes it instead of opening it again.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(delAll, Gravity.CENTER, 0, 0);
        }
        // Listeners are set again on each call. The popup is kept across calls, so they always act
        // on the current instance.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound only if it is non-null, and its field is then nulled, so
        // calling this twice does nothing the second time.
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
     * Callback for the hot-keyword request sent in onResume. Every outcome closes the loading
     * dialog that onResume opened.
     */
    class GetHotKey implements ImplView<List<HotKey>> {
        @Override
        public void success(Result<List<HotKey>> result, Object... args) {
            List<HotKey> hotKeyList = result.getData();
            // Adds one tag per keyword, in the order the server returned them.
            for (int i = 0; i < hotKeyList.size(); i++) {
                hotSearchList.addTextView(hotKeyList.get(i).getKeyword());
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<HotKey>> result, Object... args) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        /**
         * A 401 response sends the user to the login screen.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * Callback for the one-off full dish request in initView. It builds the local index that
     * pressKey filters.
     */
    class AllDishesList implements ImplView<List<YzzDishesEntity>> {
        @Override
        public void success(Result<List<YzzDishesEntity>> result, Object... args) {
            yzzDishesEntities = result.getData();
            for (int i = 0; i < yzzDishesEntities.size(); i++) {
                int sysNo = yzzDishesEntities.get(i).getSysNo();
                String productName = yzzDishesEntities.get(i).getProductName();
                // Entries are appended, not replaced, so a second response would add duplicates to
                // the suggestions.
                searchString.add(new ProductBean(sysNo, productName));
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<YzzDishesEntity>> result, Object... args) {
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
     * Callback for paged keyword searches. It serves both refresh and load-more requests.
     */
    class DishesListByText implements ImplView<List<YzzDishesEntity>> {
        @Override
        public void success(Result<List<YzzDishesEntity>> result, Object... args) {
            // Both completion calls are made because either a refresh or a load-more may have
            // started this request.
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
            yzzDishesEntities = result.getData();
            int TotalCount = result.getTotalCount();
            // Page 1 means a new search, so earlier results are cleared. Later pages are appended
            // to the adapter.
            if (yzzDishesListByTextPresenter.getPage() == 1) {
                yzzDishesAdapter.clear();
            }
            // Load-more stays enabled while pages remain. On page 2 of 3 it stays on, and on page
            // 3 of 3 it is turned off.
            if (yzzDishesListByTextPresenter.getPage() < result.getTotalPages()) {
                xRecyclerView.setLoadingMoreEnabled(true);
            } else {
                xRecyclerView.setLoadingMoreEnabled(false);
            }
            // The total count decides between the result list and the no-result text. The button
            // is set back to the cancel label in both cases.
            if (TotalCount > 0) {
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

        /**
         * On failure both loading indicators are stopped so the list can be pulled again.
         */
        @Override
        public void fail(Result<List<YzzDishesEntity>> result, Object... args) {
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

    /**
     * Dish adapter that shows each dish's count from the local cart table. Its add and reduce
     * buttons change that table and keep the cart total in shared preferences.
     */
    class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {


        private Context context;
        private List<YzzDishesEntity> list;
        /**
         * 从数据库获得的数据集
         */
        private List<CartBean> dbList;
        /**
         * 要插入到数据库的对象
         */
        private CartBean cartBean;
        /**
         * 要更新数据库的对象
         */
        private CartBeanDao cartBeanDao;
        /**
         * 是否从数据库中得到了保存的对象
         */
        private boolean flag;
        /**
         * Set to zero before each cart change.
         */
        private int num = 0;

        public ProductAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
            cartBeanDao =
                    DaoMaster
                            .newDevSession(context, "CART_BEAN")
                            .getCartBeanDao();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            final YzzDishesEntity yzzDishesEntity = list.get(i);
            // A new session is opened on every bind, and the whole cart table is read for each
            // row.
            cartBeanDao = DaoMaster.newDevSession(context, "CART_BEAN").getCartBeanDao();
            dbList = cartBeanDao.queryBuilder().list();
            for (int j = 0; j < dbList.size(); j++) {
                cartBean = dbList.get(j);
                // Copies the saved quantity of the matching cart row into the dish, so the count
                // shown matches the stored cart.
                if (cartBean.getSysNo() == yzzDishesEntity.getSysNo())
                    yzzDishesEntity.dishesNum = cartBean.saleNum;
            }
            if (yzzDishesEntity.getPic() != null) {
                Glide.with(context)
                        .load(yzzDishesEntity.getPic())
                        .centerCrop()
                        .into(viewHolder.productIcon);

                Glide.with(context)
                        .load(yzzDishesEntity.getPic())
                        .centerCrop()
                        .into(viewHolder.animationIcon);
            }
            // Builds the price as HTML: a yen sign and the price in orange, then "/" and the sale
            // unit in grey. For example, price 12 and unit "份" gives "¥12/份".
            String text = "<font color='#FF5400'>&yen;" + yzzDishesEntity.getCurrentPrice() +
                    "</font><font color='#999999'>/" + yzzDishesEntity.getSaleUnit() + "</font>";
            viewHolder.productPrice.setText(Html.fromHtml(text));
            viewHolder.productName.setText(yzzDishesEntity.getProductName());
            // Count and reduce controls change only when the isLogin preference is true. A
            // logged-out user's recycled rows keep whatever visibility they had before.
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
            // The image and the name both open the product detail screen, passing the dish's sysNo
            // as the "sysNo" extra.
            viewHolder.productIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sysNo = yzzDishesEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            });
            viewHolder.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sysNo = yzzDishesEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            });
            viewHolder.cartAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users change the cart table. Logged-out users are sent to the
                    // login screen, and calculate still runs afterwards.
                    if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                        num = 0;
                        flag = false;
                        // Finds the cart row with the same sysNo, raises its saleNum by one and
                        // saves it. The flag records whether such a row was found.
                        for (int j = 0; j < cartBeanDao.loadAll().size(); j++) {
                            if (cartBeanDao.loadAll().get(j).getSysNo() == yzzDishesEntity.getSysNo()) {
                                CartBean cartBean = cartBeanDao.loadAll().get(j);
                                cartBean.saleNum++;
                                cartBeanDao.insertOrReplaceInTx(cartBean);
                                flag = true;
                                break;
                            }
                        }
                        if (!flag)
                            cartBeanDao.insertOrReplaceInTx(cartBean);
                    } else {
                        context.startActivity(new Intent(context, YzzLoginActivity.class));
                    }
                    calculate();
                }
            });
            viewHolder.cartReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in only. Lowers the matching cart row's count by one and saves it.
                    // Once it reaches zero, the row is deleted and the count and reduce controls
                    // are hidden.
                    if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                        num = 0;
                        for (int j = 0; j < cartBeanDao.loadAll().size(); j++) {
                            if (cartBeanDao.loadAll().get(j).getSysNo() == yzzDishesEntity.getSysNo()) {
                                CartBean cartBean = cartBeanDao.loadAll().get(j);
                                cartBean.saleNum--;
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
         * Sums saleNum over all cart rows and stores the total under "cartProductCount". Rows with
         * 2 and 3 give 5, and an empty table gives 0. Every visible row is then rebound, which
         * rereads the counts.
         */
        public void calculate() {
            int i = 0;
            for (int j = 0; j < cartBeanDao.loadAll().size(); j++) {
                CartBean cartBean = cartBeanDao.loadAll().get(j);
                i += cartBean.saleNum;
            }
            SPUtils.getInstance().put("cartProductCount", i);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Reports zero items if the list is null.
            return list == null ? 0 : list.size();
        }

        /**
         * Appends to the current items. A null list is ignored, and clear() must be called first
         * to replace the contents.
         */
        public void addList(List<YzzDishesEntity> list) {
            if (list != null) {
                this.list.addAll(list);
            }
        }

        public void clear() {
            list.clear();
        }


        /**
         * Holds the views of one dish row, looked up once when the holder is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView productIcon;
            private TextView productName;
            private TextView productPromotion;
            private TextView productPrice;
            private ImageView cartReduce;
            private TextView productNum;
            private ImageView cartAdd;
            private ImageView animationIcon;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.productIcon = itemView.findViewById(R.id.product_icon);
                this.productName = itemView.findViewById(R.id.product_name);
                this.productPromotion = itemView.findViewById(R.id.product_promotion);
                this.productPrice = itemView.findViewById(R.id.product_price);
                this.cartReduce = itemView.findViewById(R.id.cart_reduce);
                this.productNum = itemView.findViewById(R.id.product_num);
                this.cartAdd = itemView.findViewById(R.id.cart_add);
                this.animationIcon = itemView.findViewById(R.id.animation_icon);
            }
        }

    }
}
