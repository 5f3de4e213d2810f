/*
 * Displays one hotel room fetched by the sysNo intent extra, and lets the user call the room's
 * phone number or go on to book it. initView starts the request through
 * YzzHotelRoomDetailPresenter, and the inner GetRoomInfo callback later fills the title, flag,
 * banner, facility grid and HTML detail, and stores the entity that the phone popup reads. The
 * loading dialog opened in initView is closed by whichever callback fires. Scrolling swaps the
 * floating back button for the title bar. destroyData unbinds the presenter.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.hotel.BannerViewHolder;
import cn.ixvavia.adapter.hotel.YzzHotelRoomDeviceAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzHotelRoomDetailEntity;
import cn.ixvavia.presenter.hotel.YzzHotelRoomDetailPresenter;
import cn.ixvavia.ui.activity.order.YzzHotelConfirmOrderActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.CheckPermissionUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelRoomDetailActivity extends BaseActivity {
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_nav)
    RelativeLayout baseNav;
    @BindView(R.id.yzz_hotel_room_detail_banner)
    MZBannerView yzzHotelRoomDetailBanner;
    @BindView(R.id.yzz_hotel_room_detail_nestedScrollView)
    NestedScrollView yzzHotelRoomDetailNestedScrollView;
    @BindView(R.id.yzz_hotel_room_detail_fix_back)
    ImageView yzzHotelRoomDetailFixBack;
    @BindView(R.id.yzz_hotel_room_detail_name)
    TextView yzzHotelRoomDetailName;
    @BindView(R.id.yzz_hotel_room_detail_introduce)
    TextView yzzHotelRoomDetailIntroduce;
    @BindView(R.id.yzz_hotel_room_detail_phone_icon)
    ImageView yzzHotelRoomDetailPhoneIcon;
    @BindView(R.id.yzz_hotel_room_detail_recycler_device)
    RecyclerView yzzHotelRoomDetailRecyclerDevice;
    @BindView(R.id.yzz_hotel_room_detail_web)
    WebView yzzHotelRoomDetailWeb;
    @BindView(R.id.yzz_hotel_room_detail_reserve)
    Button yzzHotelRoomDetailReserve;
    /**
     * Created in initView and cleared in destroyData; its callbacks arrive through GetRoomInfo.
     */
    private YzzHotelRoomDetailPresenter yzzHotelRoomDetailPresenter;
    /**
     * Grid adapter for the room's facilities, filled from the entity in success.
     */
    private YzzHotelRoomDeviceAdapter yzzHotelRoomDeviceAdapter;
    @BindView(R.id.yzz_hotel_room_flag)
    ImageView yzzHotelRoomFlag;
    /**
     * Room id from the intent; used both for the detail request and as the booking extra.
     */
    private int sysNo;
    /**
     * Built on the first phone tap and reused on later taps.
     */
    PopupWindow serviceWindow;
    /**
     * Null until success runs; popCallService returns early while it is null.
     */
    private YzzHotelRoomDetailEntity yzzHotelRoomDetailEntity;


    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons so the icons stay visible on the light bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_hotel_room_detail;
    }

    @Override
    protected void initView() {
        // Pushes the page below the status bar by adding its height as top margin.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Stays up until success, fail or Error_401 hides it.
        showDialogLoading(R.string.loading);
        // Falls back to -10086 when the extra is absent, and that value is then sent to the
        // presenter as is.
        sysNo = getIntent().getIntExtra("sysNo", -10086);
        yzzHotelRoomDetailPresenter = new YzzHotelRoomDetailPresenter(new GetRoomInfo());
        yzzHotelRoomDetailPresenter.requestData(sysNo);
        yzzHotelRoomDeviceAdapter = new YzzHotelRoomDeviceAdapter(this);
        // Facilities are laid out four per row.
        yzzHotelRoomDetailRecyclerDevice.setLayoutManager(new GridLayoutManager(this, 4));
        yzzHotelRoomDetailRecyclerDevice.setAdapter(yzzHotelRoomDeviceAdapter);
    }

    @Override
    protected void initData() {
        yzzHotelRoomDetailNestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                float distance = 100;
                // Progress toward showing the title bar, capped at 1: scrollY 50 gives 0.5 and
                // keeps the floating back button, while scrollY 100 or 250 gives exactly 1 and
                // shows the bar.
                float alpha = Math.min(1, (float) yzzHotelRoomDetailNestedScrollView.getScrollY() / distance);
                if (alpha == 1) {
                    // scrolled far enough: show the title bar instead of the floating back button
                    baseNav.setVisibility(View.VISIBLE);
                    yzzHotelRoomDetailFixBack.setVisibility(View.GONE);
                } else {
                    baseNav.setVisibility(View.GONE);
                    yzzHotelRoomDetailFixBack.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.yzz_hotel_room_detail_fix_back, R.id.iv_back, R.id.yzz_hotel_room_detail_phone_icon, R.id.yzz_hotel_room_detail_reserve})
    public void clicks(View view) {
        Bundle bundle = new Bundle();
        // Every click arrives here through the binding's listeners; the bundle is only filled for
        // the reserve case.
        switch (view.getId()) {
            case R.id.yzz_hotel_room_detail_fix_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.yzz_hotel_room_detail_phone_icon:
                popCallService();
                break;
            case R.id.yzz_hotel_room_detail_reserve:
                // A rapid repeated tap on reserve is dropped so the next page is not opened twice.
                if (ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_room_detail_reserve)) return;
                // Only a stored isFirstLogin of 0 goes to order confirmation with sysNo; any other
                // value sends the user to login instead.
                if (SPUtils.getInstance().getInt("isFirstLogin") == 0) {
                    bundle.putInt("sysNo", sysNo);
                    intent(YzzHotelConfirmOrderActivity.class, bundle);
                } else {
                    intent(YzzLoginActivity.class);
                }

                break;
        }
    }

    /**
     * Shows or hides the call popup. Reads the entity's telephone, so it does nothing until
     * success has set yzzHotelRoomDetailEntity; the icon is hidden when the number is null.
     */
    private void popCallService() {
        if (yzzHotelRoomDetailEntity == null) return;
        View v = getLayoutInflater().inflate(R.layout.yzz_popu_call_service, null);
        RelativeLayout btn_confirm = (RelativeLayout) v.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        TextView phone = (TextView) v.findViewById(R.id.tv_phone);
        phone.setText("呼叫 " + yzzHotelRoomDetailEntity.getTelephone());
        // Full-screen size (-1 for both width and height) and focusable, so the popup takes input
        // while it is shown.
        if (serviceWindow == null) {
            serviceWindow = new PopupWindow(v, -1, -1, true);
            // A translucent color backdrop; the backdrop plus outside-touchable lets a touch
            // outside the content close the window.
            serviceWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color66666666));
            serviceWindow.setOutsideTouchable(true);
            serviceWindow.setTouchable(true);
        }
        // The same tap toggles the popup: it closes it if it is open and otherwise shows it
        // centered over the page.
        if (serviceWindow.isShowing()) {
            serviceWindow.dismiss();
        } else {
            serviceWindow.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials directly with ACTION_CALL only when the permission check passes; otherwise
                // the tap does nothing here.
                if (CheckPermissionUtil.checkPhonePermission(YzzHotelRoomDetailActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + yzzHotelRoomDetailEntity.getTelephone());
                    intent.setData(data);
                    startActivity(intent);
                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceWindow.dismiss();
            }
        });
    }

    @Override
    protected void destroyData() {
        // The null check plus clearing makes a second destroyData call a no-op.
        if (yzzHotelRoomDetailPresenter != null) {
            yzzHotelRoomDetailPresenter.unBind();
            yzzHotelRoomDetailPresenter = null;
        }
    }

    /**
     * Presenter callback that binds the fetched room to the views; all three paths close the
     * loading dialog.
     */
    class GetRoomInfo implements ImplView<YzzHotelRoomDetailEntity> {

        @Override
        public void success(Result r, Object... args) {
            // The result's data is cast to the room entity and kept for the phone popup.
            yzzHotelRoomDetailEntity = (YzzHotelRoomDetailEntity) r.getData();
            baseTitle.setText(yzzHotelRoomDetailEntity.getName());
            yzzHotelRoomDetailName.setText(yzzHotelRoomDetailEntity.getName());
            // Box type picks the flag image: 1, 2 and 3 each load their own mipmap, and any other
            // value leaves the flag as the layout set it.
            switch (yzzHotelRoomDetailEntity.getBox_Type()) {
                case 1:
                    GlideUtil.setImageResource(R.mipmap.yzz_hotel_room_general, yzzHotelRoomFlag, GlideUtil.CENTER_CROP, 0);
                    break;
                case 2:
                    GlideUtil.setImageResource(R.mipmap.yzz_hotel_room_desk, yzzHotelRoomFlag, GlideUtil.CENTER_CROP, 0);
                    break;
                case 3:
                    GlideUtil.setImageResource(R.mipmap.yzz_hotel_room_vip, yzzHotelRoomFlag, GlideUtil.CENTER_CROP, 0);
                    break;
            }
            // With no number the phone icon is hidden, so popCallService is not reachable from the
            // icon.
            if (yzzHotelRoomDetailEntity.getTelephone()==null){
                yzzHotelRoomDetailPhoneIcon.setVisibility(View.GONE);
            }
            // Banner pages are the image paths in the order the entity lists them.
            List<String> bannerImageBeanList = new ArrayList<>();
            for (int i = 0; i < yzzHotelRoomDetailEntity.getBannerImage().size(); i++) {
                bannerImageBeanList.add(yzzHotelRoomDetailEntity.getBannerImage().get(i).getImagePath());
            }
            yzzHotelRoomDetailIntroduce.setText(yzzHotelRoomDetailEntity.getIntroduce());
            yzzHotelRoomDetailBanner.setPages(bannerImageBeanList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            // Facilities are appended to the adapter's list, then the grid is redrawn.
            yzzHotelRoomDeviceAdapter.addList(yzzHotelRoomDetailEntity.getFacilityInfos());
            yzzHotelRoomDeviceAdapter.notifyDataSetChanged();


            // With no detail HTML the WebView is hidden; otherwise the HTML is shown with
            // JavaScript on.
            if (yzzHotelRoomDetailEntity.getImagePathDetail() == null) {
                yzzHotelRoomDetailWeb.setVisibility(View.GONE);
            } else {
                yzzHotelRoomDetailWeb.getSettings().setJavaScriptEnabled(true);
                // The appended script sets every img to 100% width and auto height, so detail
                // images scale to the WebView width and keep their aspect ratio.
                String htmlTwo = yzzHotelRoomDetailEntity.getImagePathDetail() +
                        "<script type=\"text/javascript\">" +
                        "var imgs = document.getElementsByTagName('img');" +
                        "for(var i = 0; i<imgs.length; i++){" +
                        "imgs[i].style.width = '100%';" +
                        "imgs[i].style.height = 'auto';" +
                        "}" +
                        "</script>";
                // The HTML string is loaded directly as UTF-8 text/html with no base URL.
                yzzHotelRoomDetailWeb.loadDataWithBaseURL(null, htmlTwo, "text/html", "utf-8", null);
                yzzHotelRoomDetailWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // When the detail page finishes loading, the loading dialog is hidden
                        // again.
                        hideDialogLoading();
                    }
                });
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result f, Object... args) {
            // Failure closes the dialog and shows the server message as a toast.
            hideDialogLoading();
            showToast(f.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

}
