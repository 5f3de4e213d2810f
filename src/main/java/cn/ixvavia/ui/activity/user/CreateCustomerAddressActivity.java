/*
 * Lets the user create a new customer address or edit an existing one. initView reads the address
 * from the launching Intent and enters edit mode only when every required value is present. It
 * then starts two requests: a flat region list, and a province/city/district tree that
 * GetLevelArea flattens into three index-aligned option lists for the picker. Tapping the area
 * field opens that picker, and its choice sets the area id that save sends. Save checks the form
 * in order and posts JSON through the add presenter, while delete asks for confirmation in a
 * popup; the inner ImplView callbacks hide the loading dialog, show the server message or open
 * YzzLoginActivity on a 401.
 */
package cn.ixvavia.ui.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.StringAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.LevelAreaEntity;
import cn.ixvavia.entity.user.RegionEntity;
import cn.ixvavia.presenter.user.AddCustomerAddressPresenter;
import cn.ixvavia.presenter.user.DeleteCustomerAddressPresenter;
import cn.ixvavia.presenter.user.GetLevelAreaPresenter;
import cn.ixvavia.presenter.user.GetRegionsPresenter;
import cn.ixvavia.util.ButtonUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class CreateCustomerAddressActivity extends BaseActivity {
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.ed_detail)
    EditText edDetail;
    @BindView(R.id.cb_save)
    CheckBox cbSave;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.btn_del)
    Button btnDel;

    private AddCustomerAddressPresenter addCustomerAddressPresenter;
    private GetRegionsPresenter getRegionsPresenter;
    private GetLevelAreaPresenter getLevelAreaPresenter;
    private DeleteCustomerAddressPresenter deleteCustomerAddressPresenter;

    private List<RegionEntity> regionEntities;
    /**
     * Id of the address being edited, or -10086 when the extra is missing; it is sent as SysNo on
     * save and passed to the delete request.
     */
    private int sysNo;
    /**
     * Area id sent as AreaSysNO; it starts from the areaSysNo extra when that is present and is
     * overwritten by each accepted picker selection.
     */
    int currentSysNo;
    private String currentAddress;
    private int areaSysNo;
    /**
     * True only when all six edit extras were supplied; it controls the SysNo field, the delete
     * button and which success toast appears.
     */
    private boolean isEdit;
    /**
     * Delete confirmation popup, built on the first delete tap and reused by later taps.
     */
    PopupWindow delPop;


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_customer_address;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The dialog stays up until a callback hides it; on the success path that is GetLevelArea,
        // because GetRegion's success leaves it showing.
        showDialogLoading(R.string.loading);
        addCustomerAddressPresenter = new AddCustomerAddressPresenter(new AddCustomerAddress());
        getRegionsPresenter = new GetRegionsPresenter(new GetRegion());
        deleteCustomerAddressPresenter = new DeleteCustomerAddressPresenter(new DeleteCustomerAddress());
        getLevelAreaPresenter = new GetLevelAreaPresenter(new GetLevelArea());
        Intent intent = getIntent();
        // -10086 is the default that marks a missing extra; areaSysNo and defaults use the same
        // default.
        sysNo = intent.getIntExtra("sysNo", -10086);
        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("phone");
        String area = intent.getStringExtra("area");
        areaSysNo = intent.getIntExtra("areaSysNo", -10086);
        String address = intent.getStringExtra("address");
        int defaults = intent.getIntExtra("defaults", -10086);

        // Edit mode needs all six values. An intent with everything except phone opens a blank
        // form for a new address instead.
        if (sysNo != -10086 && name != null && phone != null && area != null && address != null && defaults != -10086) {
            isEdit = true;
            edName.setText(name);
            // Moves the cursor to the end of the prefilled name.
            edName.setSelection(edName.getText().length());
            edPhone.setText(phone);
            edAddress.setText(area);
            edDetail.setText(address);
            // A defaults value of 1 checks the box; any other value leaves it unchecked.
            cbSave.setChecked(defaults == 1);
        }
        if (isEdit) btnDel.setVisibility(View.VISIBLE);
        if (areaSysNo != -10086)
            currentSysNo = areaSysNo;
        // Both lookups start here, and the picker has nothing to show until the level-area
        // response fills the option lists.
        getRegionsPresenter.requestData();
        getLevelAreaPresenter.requestData();
    }

    @Override
    protected void initData() {
        edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Checks run only when the phone field loses focus. A 4-character entry shows the
                // warning, while 11 characters or an empty field hide it; save checks the format
                // again.
                if (!b) {
                    if (11 != edPhone.getText().length() && edPhone.getText().length() != 0) {
                        tvWarning.setVisibility(View.VISIBLE);
                    } else tvWarning.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Callbacks for the save request; on success the toast depends on isEdit and the screen
     * finishes.
     */
    class AddCustomerAddress implements ImplView {

        @Override
        public void success(Result result, Object... objects) {
            if (isEdit)
                showToast("修改成功!");
            else showToast("添加成功!");
            hideDialogLoading();
            finish();
        }

        @Override
        public void fail(Result result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        /**
         * Each callback class handles 401 the same way: it hides the loading dialog and opens
         * YzzLoginActivity.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class GetRegion implements ImplView<List<RegionEntity>> {

        @Override
        public void success(Result<List<RegionEntity>> result, Object... objects) {
            // Stores the flat region list that popPay reads.
            regionEntities = result.getData();
        }

        @Override
        public void fail(Result<List<RegionEntity>> result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class DeleteCustomerAddress implements ImplView {

        @Override
        public void success(Result result, Object... objects) {
            hideDialogLoading();
            // delPop exists here because the delete request is only sent from its confirm button.
            delPop.dismiss();
            finish();
        }

        @Override
        public void fail(Result result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class GetLevelArea implements ImplView<List<LevelAreaEntity>> {

        @Override
        public void success(Result<List<LevelAreaEntity>> result, Object... objects) {
            ArrayList<LevelAreaEntity> beanList = (ArrayList<LevelAreaEntity>) result.getData();
            for (int i = 0; i < beanList.size(); i++) {
                options1Items = beanList;
            }
            // For province i this builds entry i of options2Items (city names) and options3Items
            // (one district list per city). For example, cities A and B, where B has no districts,
            // give [A, B] and [[A's districts], []].
            for (int i = 0; i < beanList.size(); i++) {

                //该省的城市列表（第二级）
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<LevelAreaEntity.CityAreasBean.DistrictBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                for (int c = 0; c < beanList.get(i).getCityAreas().size(); c++) {
                    cityList.add(beanList.get(i).getCityAreas().get(c).getCityName());
                    //该城市的所有地区列表
                    ArrayList<LevelAreaEntity.CityAreasBean.DistrictBean> city_AreaList = new ArrayList<>();
                    // A city with a null name or no districts still gets an empty list, which
                    // keeps the city and district indexes aligned.
                    if (beanList.get(i).getCityAreas().get(c).getCityName() != null
                            && beanList.get(i).getCityAreas().get(c).getDistrict().size() != 0) {
                        city_AreaList.addAll(beanList.get(i).getCityAreas().get(c).getDistrict());
                    }
                    province_AreaList.add(city_AreaList);
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(province_AreaList);
            }
            // Normally this is where the loading dialog from initView closes.
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<LevelAreaEntity>> result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * Picker data: options1Items holds the provinces, options2Items.get(p) the city names of
     * province p, and options3Items.get(p).get(c) the districts of city c.
     */
    private ArrayList<LevelAreaEntity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<LevelAreaEntity.CityAreasBean.DistrictBean>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options3Items.get(options1).get(options2).isEmpty()) return;
                // The field shows "province  city  district" with two spaces between levels, while
                // currentSysNo keeps only the district's SysNo for the save request.
                edAddress.setText(options1Items.get(options1).getProvinceName() + "  " + options2Items.get(options1).get(options2)
                        + "  " + options3Items.get(options1).get(options2).get(options3).getName());
                currentAddress = options3Items.get(options1).get(options2).get(options3).getName();
                currentSysNo = options3Items.get(options1).get(options2).get(options3).getSysNo();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The top level takes plain province names, in the same order as options1Items, so the
        // picker indexes match the nested lists.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < options1Items.size(); i++)
            list.add(options1Items.get(i).getProvinceName());
        pvOptions.setPicker(list, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * This turns a JSON array string into LevelAreaEntity objects. On any parse error the stack
     * trace is printed and whatever items were parsed before the error are returned, which may be
     * none.
     */
    public ArrayList<LevelAreaEntity> parseData(String result) {//Gson 解析
        ArrayList<LevelAreaEntity> detail = new ArrayList<>();
        JSONArray data;
        try {
            data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // For a non-object element optJSONObject returns null and toString throws, so
                // parsing stops at that element.
                LevelAreaEntity entity = gson.fromJson(data.optJSONObject(i).toString(), LevelAreaEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.iv_back, R.id.base_right, R.id.ed_address, R.id.btn_del})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.base_right:
                // If ButtonUtil.isFastDoubleClick reports a repeat for this id, the tap is ignored
                // before any validation.
                if (ButtonUtil.isFastDoubleClick(R.id.base_right)) return;
                // Fields are checked in the order name, phone, area, detail after trimming. The
                // first empty one sets the tip and stops, so only one message shows at a time.
                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    tvTips.setText("请输入姓名");
                    tvTips.setVisibility(View.VISIBLE);
                    // Starts the handler countdown, which hides the tip about two seconds later.
                    handler.sendEmptyMessageDelayed(1, 1000);
                    return;
                }
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    tvTips.setText("请输入电话");
                    tvTips.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    return;
                }
                if (TextUtils.isEmpty(edAddress.getText().toString().trim())) {
                    tvTips.setText("请选择所在地区");
                    tvTips.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    return;
                }
                if (TextUtils.isEmpty(edDetail.getText().toString().trim())) {
                    tvTips.setText("请输入详细地址");
                    tvTips.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    return;
                }
                // The request body is built only when the trimmed phone passes
                // RegexUtils.isMobileSimple.
                if (RegexUtils.isMobileSimple(edPhone.getText().toString().trim())) {
                    Map<String, Object> map1 = new HashMap<>();
                    // SysNo is added only when editing; without it the same presenter receives a
                    // body for a new address.
                    if (isEdit) {
                        map1.put("SysNo", sysNo);
                    }
                    map1.put("Name", edName.getText().toString().trim());
                    map1.put("Phone", edPhone.getText().toString().trim());
                    // currentSysNo comes from the edit extra or from the last accepted picker
                    // choice.
                    map1.put("AreaSysNO", currentSysNo);
                    map1.put("Address", edDetail.getText().toString().trim());
                    // IsDefault is sent as 1 or 0, the same encoding the defaults extra uses.
                    map1.put("IsDefault", cbSave.isChecked() ? 1 : 0);
                    String json = new Gson().toJson(map1);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    addCustomerAddressPresenter.requestData(requestBody);
                    // AddCustomerAddress hides this dialog on success, failure or 401.
                    showDialogLoading(R.string.loading);
                } else {
                    tvTips.setText("请输入正确的手机号码");
                    tvTips.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            case R.id.ed_address:
                if (ButtonUtil.isFastDoubleClick(R.id.ed_address)) return;
                // Closes the keyboard before the picker opens.
                hideSoftKeyboard(this);
                showPickerView();
                break;
            case R.id.btn_del:
                if (ButtonUtil.isFastDoubleClick(R.id.btn_del)) return;
                delAddress();
                break;
        }
    }


    private void delAddress() {
        View v = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView view = v.findViewById(R.id.tv_cancel);
        TextView title = v.findViewById(R.id.pop_title);
        title.setText("确定要删除选中地址吗？");
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        // The popup is created once, and later calls reuse the same PopupWindow.
        if (delPop == null) {
            // -1 is MATCH_PARENT for width and height, so the popup fills the screen over the
            // translucent background; the true flag makes it focusable.
            delPop = new PopupWindow(v, -1, -1, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the delete request for sysNo; on success DeleteCustomerAddress dismisses
                // the popup and finishes the screen.
                showDialogLoading(R.string.delete);
                deleteCustomerAddressPresenter.requestData(sysNo);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delPop.dismiss();
            }
        });
        // Works as a toggle: a call while the popup is showing dismisses it, otherwise it appears
        // centered over baseParent.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            //设置位置
            delPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void popPay() {
        View v = getLayoutInflater().inflate(R.layout.dialog_address, null);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        Dialog mDialog = new Dialog(this, R.style.dialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width lets the dialog span the screen from
        // edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.setContentView(v);
        window.setAttributes(lp);
        mDialog.show();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < regionEntities.size(); i++) {
            list.add(regionEntities.get(i).getProvinceName());
        }
        List<String> list1 = list.stream().distinct().collect(Collectors.toList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        StringAdapter contentAdapter = new StringAdapter(this);
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.addList(list1);
        contentAdapter.notifyDataSetChanged();

        //关闭
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    @Override
    protected void destroyData() {
        // Releases each presenter through unBind and clears the reference.
        if (addCustomerAddressPresenter != null) {
            addCustomerAddressPresenter.unBind();
            addCustomerAddressPresenter = null;
        }
        if (getRegionsPresenter != null) {
            getRegionsPresenter.unBind();
            getRegionsPresenter = null;
        }
        if (deleteCustomerAddressPresenter != null) {
            deleteCustomerAddressPresenter.unBind();
            deleteCustomerAddressPresenter = null;
        }
        // Drops pending tip-countdown messages so the handler does not touch views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Tip countdown: each message decrements it. Starting at 2, the first message after 1 s leaves
     * 1 and posts again; the second after 2 s reaches 0, hides tvTips and resets the count to 2.
     */
    int count = 2;
    private int districtSysNo = -10010;
    /**
     * Created during construction on the main thread, so its messages run there and may update
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            count--;
            if (count == 0) {
                tvTips.setVisibility(View.GONE);
                count = 2;
            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
}
