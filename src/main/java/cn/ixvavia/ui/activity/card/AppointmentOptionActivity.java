/*
 * Lets the user pick a store and a delivery date, then either creates a reservation order or
 * changes an existing one, depending on the "status" intent extra ("预约" or "更改"). initView
 * requests the store list and builds the presenter for that mode; when the list arrives,
 * GetStoreList fills in the defaults and sets state, which gates the confirm button. The date and
 * store pickers overwrite the shared fields month and siteNo, and the confirm button turns month
 * into a full date and sends it. Create results come back to the activity's own ImplView methods
 * and change results come back to ModifyAppointment.
 */
package cn.ixvavia.ui.activity.card;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.StoreAdapter;
import cn.ixvavia.adapter.util.TimeAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.CreateOrderEntity;
import cn.ixvavia.entity.product.StoreEntity;
import cn.ixvavia.entity.util.TimeEntity;
import cn.ixvavia.presenter.order.CreateOrderPresenter;
import cn.ixvavia.presenter.order.ModifyAppointmentPresenter;
import cn.ixvavia.presenter.product.GetStorePresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.TimeUtils;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppointmentOptionActivity extends BaseActivity implements ImplView {

    @BindView(R.id.base_parent)
    View baseParent;

    private Intent intent;

    private GetStorePresenter getStorePresenter;
    private ModifyAppointmentPresenter modifyAppointmentPresenter;
    private CreateOrderPresenter createOrderPresenter;

    @BindView(R.id.revamp_store)
    TextView tvStore;

    @BindView(R.id.revamp_time)
    TextView tvTime;
    private TimeAdapter timeAdapter;
    /**
     * Store list from the server; null until GetStoreList.success runs, and revampStore hands it
     * to the adapter as it is.
     */
    private List<StoreEntity> storeEntities;
    private String siteName;
    private int SET_STORE = 0;
    private PopupWindow timePop;
    /**
     * "预约" creates and "更改" changes; any other value builds no request presenter and leaves state
     * at -1.
     */
    private String status;
    /**
     * Month-day strings from TimeUtils.get7Date; index 1 is used as tomorrow and the picker reads
     * indices 1 to 7, so the list needs at least eight entries.
     */
    private List<String> sevenDate;
    /**
     * Store sysNo, sent as ShopSysNo on create and as the last argument on change; 0 until a store
     * is chosen or matched.
     */
    private int siteNo = 0;
    private String timeHtml;
    /**
     * Holds a month-day string such as "05-03", not a bare month: tomorrow at start, the reserved
     * date in change mode, or the picked date. The confirm button puts the year in front of it.
     */
    String month;
    /**
     * Reserved day of the month in change mode, used to precheck that day when the date list is
     * first built; null in create mode.
     */
    String day;
    /**
     * Tomorrow split into [month, day].
     */
    private String[] splitTime;
    private View timeView;
    private Dialog dialog;
    /**
     * -1 until the store list loads, then 0 for create and 1 for change; the confirm button does
     * nothing while it is -1, so no request goes out before siteNo and month have their defaults.
     */
    private int state = -1;
    private String shop;
    /**
     * sysNo extra of the appointment being changed, sent as the first argument of the change
     * request.
     */
    private int code;
    PopupWindow storePop;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_option;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        showDialogLoading(R.string.loading);

        // The loading dialog stays up until GetStoreList answers; its success and fail both hide
        // it.
        getStorePresenter = new GetStorePresenter(new GetStoreList());
        getStorePresenter.requestData();

        sevenDate = TimeUtils.get7Date();

        // Index 1 is the default date, so in create mode an untouched picker reserves for
        // tomorrow.
        month = sevenDate.get(1);
        splitTime = month.split("-");

        intent = getIntent();
        status = intent.getStringExtra("status");
        timeHtml = "<font color='#FF3d23'>明日(" + splitTime[0] + "月" + splitTime[1] + "日)</font > <font color='#000000'> 更改送达时间</font>";
        // status must be present, since a switch on a null String throws NullPointerException.
        // Only the presenter for the current mode is built, so state 0 comes with
        // createOrderPresenter and state 1 comes with modifyAppointmentPresenter.
        switch (status) {
            case "预约":
                createOrderPresenter = new CreateOrderPresenter(this);
                break;
            case "更改":
                modifyAppointmentPresenter = new ModifyAppointmentPresenter(new ModifyAppointment());
                break;
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.click_time, R.id.click_store, R.id.iv_back, R.id.base_right})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.click_time:
                revampTime();
                break;
            case R.id.click_store:
                revampStore();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.base_right:
                // The shown store name is sent as Address on create; the change request uses only
                // siteNo.
                String revampStore = tvStore.getText().toString().trim();
                // Prefixes the year to the "MM-dd" selection, taking next year when the month is
                // earlier than the current one, e.g. year 2024 plus "05-03" gives "2024-05-03".
                String[] now = com.blankj.utilcode.util.TimeUtils.getNowString().split("-");
                int year = Integer.parseInt(now[0]) + (Integer.parseInt(month.split("-")[0]) < Integer.parseInt(now[1]) ? 1 : 0);
                String reserveTime = year + "-" + month;
                switch (state) {
                    case 0:
                        showDialogLoading(R.string.loading);
                        commitAppointment(reserveTime, revampStore);
                        break;
                    case 1:
                        showDialogLoading(R.string.loading);
                        modifyAppointmentPresenter.requestData(code, reserveTime, 114, siteNo);
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Writes mainPosition 2 to preferences before closing; the iv_back button closes without
        // writing it.
        SPUtils.getInstance().put("mainPosition", 2);
        finish();
    }

    /**
     * 预约接口
     */
    private void commitAppointment(String reserveTime, String address) {
        // Serialises the order to JSON with Gson: the reserve date, the store label as Address,
        // siteNo as ShopSysNo, the saved cardSysNo (-1 if none is stored) and one detail line,
        // with the other values sent as written.
        Map<String, Object> orderMap = new HashMap<>();
        List<CreateOrderEntity> entities = new ArrayList<>();

        orderMap.put("OrderType", 2);
        orderMap.put("Address", address);
        orderMap.put("AreaSysNo", "3259");
        orderMap.put("ShopSysNo", siteNo);
        entities.add(new CreateOrderEntity(114, 1));
        orderMap.put("ReserveTime", reserveTime);
        orderMap.put("CardSysNo", SPUtils.getInstance().getInt("cardSysNo", -1));
        orderMap.put("Details", entities);
        String json = new Gson().toJson(orderMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The answer comes back to this activity's success, fail or Error_401.
        createOrderPresenter.requestData(requestBody);
    }

    /**
     * Callbacks for the change request: success shows a toast and closes the screen, fail shows
     * the server message, and 401 opens the login screen.
     */
    class ModifyAppointment implements ImplView {

        @Override
        public void success(Result result, Object... arg) {
            hideDialogLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void fail(Result result, Object... arg) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the value of Activity.RESULT_CANCELED; a siteName extra in that result changes only
        // the store label and leaves siteNo as it was.
        switch (resultCode) {
            case 0:
                String site = data.getStringExtra("siteName");
                if (site != null) {
                    tvStore.setText(site);
                }
                break;
        }
    }

    private void revampTime() {
        // The date dialog and its entries are built only once and then reused, so the precheck
        // from day applies only to that first build; later opens just refresh and show it.
        if (timeView == null) {
            timeView = getLayoutInflater().inflate(R.layout.pop_time, null);
            RecyclerView timeList = timeView.findViewById(R.id.time_list);
            dialog = new Dialog(this, R.style.dialog);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(timeView);
            window.setAttributes(layoutParams);

            timeAdapter = new TimeAdapter(this);
            List<String> week = TimeUtils.get7week();
            List<TimeEntity> entities = new ArrayList<>();
            // Entries come from indices 1 to 7: the first is labelled 明日 and the rest take the
            // weekday at the same index, e.g. index 3 pairs sevenDate.get(3) with week.get(3).
            for (int i = 1; i <= 7; i++) {
                TimeEntity entity;
                if (i == 1) {
                    entity = new TimeEntity(sevenDate.get(i), "明日");
                } else {
                    entity = new TimeEntity(sevenDate.get(i), week.get(i));
                }
                // Compares only the day part, e.g. day "03" checks the entry "05-03".
                if (day != null && day.equals(sevenDate.get(i).split("-")[1])) {
                    entity.isCheck = true;
                }
                entities.add(entity);
            }

            timeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            timeList.setAdapter(timeAdapter);
            timeAdapter.addList(entities);
        }
        timeAdapter.notifyDataSetChanged();
        dialog.show();
        timeAdapter.clickItem(new TimeAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, TimeEntity entity) {
                List<TimeEntity> list = timeAdapter.getList();
                // Unchecks every entry except the tapped one.
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).isCheck = false;
                        timeAdapter.notifyDataSetChanged();
                    }
                }
                // The picked month-day replaces month, which the confirm button later turns into
                // the reserve date.
                month = entity.getMonth();
                String[] split = month.split("-");

                String html = "<font color='#FF3d23'>" + entity.getWeek() + "(" + split[0] + "月" + split[1] + "日)</font><font color='#000000'> 更改送达时间</font>";
                // e.g. week "明日" with "05-03" shows 明日（05月03日）  10:00.
                tvTime.setText(entity.getWeek() + "（" + split[0] + "月" + split[1] + "日）" + "  10:00");
            }
        });
    }

    private void revampTimes() {
        View view = getLayoutInflater().inflate(R.layout.pop_time, null);
        RecyclerView timeList = view.findViewById(R.id.time_list);
        Dialog dialog = new Dialog(this, R.style.dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(view);
        window.setAttributes(layoutParams);

        TimeAdapter timeAdapter = new TimeAdapter(this);
        List<String> week = TimeUtils.get7week();
        List<TimeEntity> entities = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            TimeEntity entity;
            if (i == 1) {
                entity = new TimeEntity(sevenDate.get(i), "明日");
            } else {
                entity = new TimeEntity(sevenDate.get(i), week.get(i));
            }
            entities.add(entity);
        }

        timeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        timeList.setAdapter(timeAdapter);
        timeAdapter.addList(entities);
        timeAdapter.notifyDataSetChanged();
        dialog.show();
        timeAdapter.clickItem(new TimeAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, TimeEntity entity) {
                List<TimeEntity> list = timeAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).isCheck = false;
                        timeAdapter.notifyDataSetChanged();
                    }
                }
                month = entity.getMonth();
                String[] split = month.split("-");

                String html = "<font color='#FF3d23'>" + entity.getWeek() + "(" + split[0] + "月" + split[1] + "日)</font><font color='#000000'> 更改送达时间</font>";
                tvTime.setText(Html.fromHtml(html));
            }
        });
    }

    private void revampStore() {
        // Unlike the date dialog, a new store dialog and adapter are built on every open, filled
        // from storeEntities and the current label text.
        View view = getLayoutInflater().inflate(R.layout.pop_store, null);
        RecyclerView storeList = view.findViewById(R.id.store_list);
        Dialog dialog = new Dialog(this, R.style.dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(view);
        window.setAttributes(layoutParams);

        StoreAdapter storeAdapter = new StoreAdapter(this);
        storeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        storeList.setAdapter(storeAdapter);
        storeAdapter.addList(storeEntities, tvStore.getText().toString().trim());
        storeAdapter.notifyDataSetChanged();
        dialog.show();
        storeAdapter.clickItem(new StoreAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, StoreEntity entity) {
                List<StoreEntity> list1 = storeAdapter.getList();
                for (int i1 = 0; i1 < list1.size(); i1++) {
                    if (i1 != position) {
                        list1.get(i1).isChecked = false;
                        storeAdapter.notifyDataSetChanged();
                    }
                }
                // Both the label and siteNo follow the tap, so the next confirm sends this store.
                siteName = entity.getSiteName();
                tvStore.setText(siteName);
                if (siteName.equals(entity.getSiteName())) {
                    siteNo = entity.getSysNo();
                }
            }
        });
    }

    @Override
    public void success(Result result, Object... arg) {
        hideDialogLoading();
        showToast("预约成功");
        finish();
    }

    @Override
    public void fail(Result result, Object... arg) {
        hideDialogLoading();
        showToast(result.getMessage());
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        intent(YzzLoginActivity.class);
    }


    @Override
    protected void destroyData() {
        // Unbinds each presenter that was built; the one for the other mode was never created, so
        // it is null and skipped.
        if (getStorePresenter != null) {
            getStorePresenter.unBind();
            getStorePresenter = null;
        }

        if (modifyAppointmentPresenter != null) {
            modifyAppointmentPresenter.unBind();
            modifyAppointmentPresenter = null;
        }

        if (createOrderPresenter != null) {
            createOrderPresenter.unBind();
            createOrderPresenter = null;
        }
    }


    /**
     * Store list callback; its success sets the mode defaults and state, and the confirm button
     * sends nothing until it has run.
     */
    class GetStoreList implements ImplView<List<StoreEntity>> {
        @Override
        public void success(Result result, Object... arg) {
            storeEntities = (List<StoreEntity>) result.getData();

            switch (status) {
                case "预约":
                    state = 0;
                    tvTime.setText(Html.fromHtml(timeHtml));
                    // Defaults to the first store, so an empty list throws
                    // IndexOutOfBoundsException here.
                    tvStore.setText(storeEntities.get(0).getSiteName());
                    siteNo = storeEntities.get(0).getSysNo();
                    break;
                case "更改":
                    state = 1;
                    shop = intent.getStringExtra("shop");
                    code = intent.getIntExtra("sysNo", 0);
                    // Keeps the part before "T", e.g. "2024-05-03T10:00:00" gives month "05" and
                    // day "03"; the reserveTime extra must be present and hold a year-month-day
                    // date.
                    String reserveTime = intent.getStringExtra("reserveTime").split("T")[0];
                    String[] split = reserveTime.split("-");
                    month = split[1];
                    day = split[2];
                    // Shows the 明日 label when the reserved day equals tomorrow's day part, and
                    // otherwise the date with the fixed 10:00 time.
                    if (day.equals(splitTime[1])) {
                        tvTime.setText(Html.fromHtml(timeHtml));
                    } else {
                        tvTime.setText("（" + month + "月" + day + "日）" + "  10:00");
                    }
                    // In that example month becomes "05-03", the same form the date picker writes.
                    month = month + "-" + day;
                    tvStore.setText(shop);
                    // Finds siteNo by store name: the last matching entry wins, and with no match
                    // siteNo keeps its earlier value.
                    for (int i = 0; i < storeEntities.size(); i++) {
                        if (shop.equals(storeEntities.get(i).getSiteName())) {
                            siteNo = storeEntities.get(i).getSysNo();
                        }
                    }
                    break;
            }
            // Closes the dialog opened in initView only after the defaults are set.
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... arg) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

}
