/*
 * Lets the user find a city by typing part of its name and returns the tapped name to the caller.
 * initView shows a loading dialog and asks GetRegionPresenter for regions with an empty argument.
 * success gathers distinct city names into siteList and hides the dialog. Each edit of the search
 * box filters siteList into site and redraws SearchSiteAdapter. Tapping a row puts the name in the
 * "result" extra and finishes. success writes into siteSet and siteList, which initData creates,
 * so both must exist before a response arrives.
 */
package cn.ixvavia.ui.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.SearchSiteAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.RegionEntity;
import cn.ixvavia.presenter.user.GetRegionPresenter;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchCityActivity extends BaseActivity implements ImplView<RegionEntity> {


    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.ed_search)
    EditText enterSearchCity;
    private GetRegionPresenter getRegionPresenter;

    private SearchSiteAdapter searchSiteAdapter;

    @BindView(R.id.site_list)
    RecyclerView recyclerView;
    /**
     * Current matches shown in the list, rebuilt from scratch on each text change.
     */
    private List<String> site;
    /**
     * The pool the search filters: every distinct city name received so far.
     */
    private List<String> siteList;
    private List<RegionEntity> regionEntities;
    /**
     * Collapses repeated city names across regions before they reach siteList. Being a HashSet, it
     * gives siteList no particular order.
     */
    private Set<String> siteSet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        showDialogLoading(R.string.loading);
        searchSiteAdapter = new SearchSiteAdapter(this);
        getRegionPresenter = new GetRegionPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(searchSiteAdapter);
        getRegionPresenter.requestData("");
    }

    @Override
    protected void initData() {
        siteSet = new HashSet<>();
        siteList = new ArrayList<>();
        site = new ArrayList<>();
        enterSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                site.clear();
                // Reads the box itself rather than s and trims it, so "  par " searches for "par".
                String keyword = enterSearchCity.getText().toString().trim();
                // Case-insensitive substring match of the typed text against city names
                Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
                for (int i = 0; i < siteList.size(); i++) {
                    Matcher matcher = pattern.matcher(siteList.get(i));
                    if(matcher.find()){
                        site.add(siteList.get(i));
                    }
                }
                // An empty pattern is found in every string, so an empty or blank keyword would
                // list all cities. The results are emptied instead.
                if ("".equals(keyword)) {
                    site.clear();
                }

                // Cleared before adding, so old matches vanish even when nothing matches now.
                searchSiteAdapter.clear();

                if (site.size() != 0) {
                    searchSiteAdapter.addList(site);
                }

                searchSiteAdapter.notifyDataSetChanged();
            }
        });
        searchSiteAdapter.clickItem(new SearchSiteAdapter.ClickItem() {
            @Override
            public void handlerItemClick(String name) {
                Intent intent = new Intent();
                intent.putExtra("result", name);
                // The result code is 0, the value of Activity.RESULT_CANCELED. The caller must
                // read the "result" extra whatever the code.
                setResult(0, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.base_right)
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.base_right:
                finish();
                break;
        }
    }

    @Override
    protected void destroyData() {
        if (getRegionPresenter != null) {
            getRegionPresenter.unBind();
            getRegionPresenter = null;
        }
    }

    @Override
    public void success(Result result, Object... objs) {
        // Unchecked cast: the presenter's data is taken to be a list of RegionEntity.
        regionEntities = (List<RegionEntity>) result.getData();
        for (int i = 0; i < regionEntities.size(); i++) {
            String cityName = regionEntities.get(i).getCityName();
            // Two regions with the same city name add it once. For example, three regions of one
            // city give one entry.
            siteSet.add(cityName);
        }
        // siteList is appended to, not replaced, so it only ever grows.
        siteList.addAll(siteSet);
        hideDialogLoading();
    }

    @Override
    public void fail(Result result, Object... objs) {
        showToast(result.getMessage());
        hideDialogLoading();
    }

    @Override
    public void Error_401() {
        // The dialog is hidden before the login screen opens, so it does not stay on screen.
        hideDialogLoading();
        intent(YzzLoginActivity.class);
    }
}
