/*
 * Shows the signed-in user's profile rows and lets the user edit them, log out, clear the image
 * cache or update the app. On each resume it opens a loading dialog and asks two presenters for
 * the server's version info and the user record. Their callbacks, the inner UpdateVersion and
 * InitUserInfo classes, fill the rows and turn the version row and its badge on or off. Row clicks
 * pass the current row text in a Bundle to editor screens, or open one of three reusable popups.
 * The update popup downloads the apk from apkUrl on a worker thread into app-private storage under
 * the name kept in apkName, then hands that file to the system installer. apkUrl, apkName and msn
 * are shared state, set by callbacks or the download and read later by clicks and install steps.
 */
package cn.ixvavia.ui.activity.user;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseConstant;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.VersionEntity;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.presenter.user.UpdateVersionPresenter;
import cn.ixvavia.presenter.user.YzzUserInfoPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;
import cn.ixvavia.util.ProviderUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 完善信息
 *
 */
public class CompleteInfoActivity extends BaseActivity {
    /**
     * Root view: initView pushes it below the status bar, and all three popups use it as their
     * anchor.
     */
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.info_icon)
    ImageView infoIcon;//头像
    @BindView(R.id.layout_info_version)
    RelativeLayout layoutInfoVersion;//版本
    @BindView(R.id.layout_info_name)
    RelativeLayout layoutInfoName;//姓名
    @BindView(R.id.layout_info_icon)
    RelativeLayout layoutInfoIcon;//头像
    @BindView(R.id.layout_info_identity)
    RelativeLayout layoutInfoIdentity;//身份证

    @BindView(R.id.info_name_arrow)
    TextView infoName;//姓名
    @BindView(R.id.info_phone_arrow)
    TextView infoPhone;//手机号
    @BindView(R.id.info_identity_arrow)
    TextView infoIdentity;//身份证
    @BindView(R.id.info_job_arrow)
    TextView infoJob;//工作
    @BindView(R.id.info_inquiry_arrow)
    TextView infoInquiry;//问诊
    @BindView(R.id.info_version_arrow)
    TextView infoVersionArrow;
    @BindView(R.id.iv_new_version)
    ImageView ivNewVersion;
    /**
     * Built in initView with the InitUserInfo callback; destroyData unbinds it and sets it to
     * null.
     */
    private YzzUserInfoPresenter yzzUserInfoPresenter;
    /**
     * Built in initView with the UpdateVersion callback and queried on every resume.
     */
    private UpdateVersionPresenter updateVersionPresenter;
    /**
     * Latest user record from InitUserInfo, null until the first successful load; the avatar click
     * reads its url from here.
     */
    private YzzUserInfoEntity yzzUserInfoEntity;
    /**
     * Download address, stored only when the server's version string differs from the installed
     * one; read by the download thread and by the browser fallback.
     */
    private String apkUrl;
    /**
     * Created on the first popVersion call and reused afterwards, so its content view is the
     * layout inflated on that first call.
     */
    PopupWindow versionPop;
    PopupWindow delPop;
    /**
     * Full unmasked msn value from the user record; the identity row shows only a masked form,
     * while the phone screen receives this value.
     */
    private String msn;
    /**
     * Set by the download thread; checkIsAndroidO and onRequestPermissionsResult rebuild the same
     * File from it under getFilesDir.
     */
    String apkName;
    /**
     * Request code sent with the REQUEST_INSTALL_PACKAGES request and matched in
     * onRequestPermissionsResult.
     */
    private final int INSTALL_PACKAGES_REQUEST_CODE = 1;
    /**
     * Request code used when opening the system screen for installs from unknown sources.
     */
    private final int GET_UNKNOWN_APP_SOURCES = 2;
    PopupWindow cachePop;

    @Override
    protected void initView() {
        // Adds top margin equal to the status bar height so the content starts below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        yzzUserInfoPresenter = new YzzUserInfoPresenter(new InitUserInfo());
        updateVersionPresenter = new UpdateVersionPresenter(new UpdateVersion());
    }

    /**
     * Requests both data sets on every resume, so edits made in the editor screens appear when the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the InitUserInfo callbacks hide this dialog; UpdateVersion never touches it.
        showDialogLoading(R.string.loading);
        updateVersionPresenter.requestData();
        yzzUserInfoPresenter.requestData();

        // Shows the installed versionName with a "v" prefix.
        infoVersionArrow.setText("v" + AppUtils.getAppVersionName());
        // Locks the identity row as soon as it has text. This first check sees the text left from
        // the previous load, and InitUserInfo repeats it after setting the new masked value.
        if (TextUtils.isEmpty(infoIdentity.getText().toString().trim())) {
            layoutInfoIdentity.setEnabled(true);
            infoIdentity.setEnabled(true);
        } else {
            layoutInfoIdentity.setEnabled(false);
            infoIdentity.setEnabled(false);
            // Removing the compound drawables leaves the locked row without its side images.
            infoIdentity.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Receives the version check. The installed versionName and newVersion are compared by exact
     * string equality, so any difference in the string, in either direction, counts as an update.
     */
    class UpdateVersion implements ImplView<VersionEntity> {
        @Override
        public void success(Result result, Object... message) {
            VersionEntity versionEntity = (VersionEntity) result.getData();
            String newVersion = versionEntity.getNewVersion();
            versionEntity.getForceUpdate();
            // Equal strings disable the row and hide the badge, so a click on the row cannot reach
            // popVersion.
            if (AppUtils.getAppVersionName().equals(newVersion)) {
                layoutInfoVersion.setEnabled(false);
                ivNewVersion.setVisibility(View.GONE);
            } else {
                ivNewVersion.setVisibility(View.VISIBLE);
                layoutInfoVersion.setEnabled(true);
                // apkUrl is filled only here, so it keeps its previous value, or null, while the
                // versions match.
                apkUrl = versionEntity.getApkUrl();
            }
        }

        @Override
        public void fail(Result result, Object... message) {
            // Shows the server message only; the loading dialog is left to the user-info
            // callbacks.
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // A 401 response sends the user to the login screen.
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * Fills the profile rows from the user record. Null fields keep the row's current text, except
     * ill, which clears its row.
     */
    class InitUserInfo implements ImplView<YzzUserInfoEntity> {
        @Override
        public void success(Result result, Object... message) {
            yzzUserInfoEntity = (YzzUserInfoEntity) result.getData();
            if (yzzUserInfoEntity != null) {
                if (yzzUserInfoEntity.getCustomerName() != null) {
                    infoName.setText(yzzUserInfoEntity.getCustomerName());
                }
                if (yzzUserInfoEntity.getCellPhone() != null) {
                    infoPhone.setText(yzzUserInfoEntity.getCellPhone());
                }
                // A non-empty url is appended to BaseConstant.YZZ_URL and loaded center-cropped,
                // with head_portrait as the placeholder image.
                if (!"".equals(yzzUserInfoEntity.getUrl())) {
                    GlideUtil.setImageResource(BaseConstant.YZZ_URL + yzzUserInfoEntity.getUrl(),
                            infoIcon, GlideUtil.CENTER_CROP, R.mipmap.head_portrait);
                }
                // Keeps the first 6 and last 2 characters with ten asterisks between them. For
                // example, "ABCDEFG" becomes "ABCDEF**********FG". A value of 6 characters or
                // fewer is stored in msn, but the row text is left as it was.
                if (yzzUserInfoEntity.getMsn() != null && !TextUtils.isEmpty(yzzUserInfoEntity.getMsn()) && !"".equals(yzzUserInfoEntity.getMsn())) {
                    msn = yzzUserInfoEntity.getMsn();
                    if (msn.length() > 6) {
                        String start = msn.substring(0, 6);
                        String end = msn.substring(msn.length() - 2, msn.length());
                        infoIdentity.setText(start + "**********" + end);
                    }
                }
                // Same lock rule as in onResume, run again now that the masked text may have been
                // set.
                if (TextUtils.isEmpty(infoIdentity.getText().toString().trim())) {
                    layoutInfoIdentity.setEnabled(true);
                    infoIdentity.setEnabled(true);
                } else {
                    layoutInfoIdentity.setEnabled(false);
                    infoIdentity.setEnabled(false);
                    infoIdentity.setCompoundDrawables(null, null, null, null);
                }
                if (yzzUserInfoEntity.getContact() != null) {
                    infoJob.setText(yzzUserInfoEntity.getContact());
                }
                if (yzzUserInfoEntity.getIll() != null) {
                    infoInquiry.setText(yzzUserInfoEntity.getIll());
                } else {
                    // Clears the row when ill is null, so text from an earlier load is not left in
                    // place.
                    infoInquiry.setText("");
                }
            }

            // Closes the dialog that onResume opened, whether or not the record was null.
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... message) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Routes every row click. The editor rows go through ButtonUtil.isFastDoubleClick keyed on
     * their view id, so a quick second tap does not open a second screen. SetUserInfoActivity
     * receives a "setUser" selector and the row's current text under "key".
     */
    @OnClick({R.id.layout_info_icon, R.id.layout_info_name, R.id.layout_info_phone, R.id.layout_info_identity, R.id.layout_info_job,
            R.id.layout_info_inquiry, R.id.layout_info_cache, R.id.btn_quit, R.id.layout_info_version, R.id.iv_back})
    public void clicks(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                // Calls BannerUtils.jump with "4" and then finishes; onBackPressed does the same.
                BannerUtils.jump(this, "4");
                finish();
                break;
            case R.id.layout_info_icon:
                if (!ButtonUtil.isFastDoubleClick(R.id.layout_info_icon)) {
                    // Passes null when no user record has loaded yet.
                    bundle.putString("userIcon", yzzUserInfoEntity != null ? yzzUserInfoEntity.getUrl() : null);
                    intent(YzzRevampHeadPortraitActivity.class, bundle);
                }
                break;
            case R.id.layout_info_name:
                if (!ButtonUtil.isFastDoubleClick(R.id.layout_info_name)) {
                    bundle.putString("setUser", "namePage");
                    bundle.putString("key", infoName.getText().toString().trim());
                    intent(SetUserInfoActivity.class, bundle);
                }
                break;
            case R.id.layout_info_phone:
                if (!ButtonUtil.isFastDoubleClick(R.id.layout_info_phone)) {
                    bundle.putString("phone", infoPhone.getText().toString().trim());
                    // The phone screen gets the unmasked msn, which is null if no non-empty value
                    // has loaded.
                    bundle.putString("identity", msn);
                    intent(LoginPhoneActivity.class, bundle);
                }
                break;
            case R.id.layout_info_identity:
                if (!ButtonUtil.isFastDoubleClick(R.id.layout_info_identity)) {
                    bundle.putString("setUser", "identityPage");
                    // The row is enabled only while its text is empty, so this click normally
                    // passes an empty key.
                    bundle.putString("key", infoIdentity.getText().toString().trim());
                    intent(SetUserInfoActivity.class, bundle);
                }
                break;
            case R.id.layout_info_job:
                if (!ButtonUtil.isFastDoubleClick(R.id.layout_info_job)) {
                    bundle.putString("setUser", "job");
                    bundle.putString("key", infoJob.getText().toString().trim());
                    intent(SetUserInfoActivity.class, bundle);
                }
                break;
            case R.id.layout_info_inquiry:
                if (!ButtonUtil.isFastDoubleClick(R.id.layout_info_inquiry)) {
                    bundle.putString("key", infoInquiry.getText().toString().trim());
                    intent(SetUserInquiryActivity.class, bundle);
                }
                break;
            // The three popup rows have no double-click guard; a repeated call hides a popup that
            // is already showing, because each method dismisses it instead of showing it again.
            case R.id.layout_info_cache:
                popCache();
                break;
            case R.id.btn_quit:
                quit();
                break;
            case R.id.layout_info_version:
                popVersion();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the logout confirmation popup, building the PopupWindow only on the first call.
     */
    private void quit() {
        View v = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView popTitle = (TextView) v.findViewById(R.id.pop_title);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
        popTitle.setText("确认退出吗?");
        if (delPop == null) {
            delPop = new PopupWindow(v,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // The semi-transparent background works with setOutsideTouchable so that a touch
            // outside the content closes the popup.
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout removes these stored preference keys, deletes every row of both cart
                // tables and signs the analytics profile off.
                SPUtils.getInstance().remove("isLogin");
                SPUtils.getInstance().remove("SiteNo");
                SPUtils.getInstance().remove("cardSysNo");
                SPUtils.getInstance().remove("cardID");
                SPUtils.getInstance().remove("cartProductCount");
                SPUtils.getInstance().remove("SiteName");
                SPUtils.getInstance().remove("regionId");
                SPUtils.getInstance().remove("CityName");
                SPUtils.getInstance().remove("isFirstLogin");
                DaoMaster.newDevSession(CompleteInfoActivity.this, "CART_BEAN").getCartBeanDao().deleteAll();
                DaoMaster.newDevSession(CompleteInfoActivity.this, "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao().deleteAll();
                MobclickAgent.onProfileSignOff();
                // Finishes the activities above MainActivity and keeps MainActivity itself (the
                // false argument), then opens the login screen on top.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                intent(YzzLoginActivity.class);
            }
        });
        // Acts as a toggle: it dismisses the popup if it is visible and otherwise centers it over
        // baseParent.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delPop.dismiss();
            }
        });
    }

    /**
     * Shows the cache-clearing popup, built once and reused like the other popups.
     */
    private void popCache() {
        final int widthG = ViewGroup.LayoutParams.MATCH_PARENT;
        final int heightG = ViewGroup.LayoutParams.MATCH_PARENT;

        View view = getLayoutInflater().inflate(R.layout.pop_cache, null);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        if (cachePop == null) {
            cachePop = new PopupWindow(view, widthG, heightG, true);
            cachePop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));

            //设置点击popupWindow外屏幕其它地方消失
            cachePop.setOutsideTouchable(true);
            cachePop.setTouchable(true);

        }
        if (cachePop.isShowing()) {
            cachePop.dismiss();
        } else {
            cachePop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes at once, without waiting for the background disk clear to
                // finish.
                Glide.get(CompleteInfoActivity.this).clearMemory();    //清理内存缓存  可以在UI主线程中进行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(CompleteInfoActivity.this).clearDiskCache();   //清理磁盘缓存 需要在子线程中执行
                    }
                }).start();
                cachePop.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cachePop.dismiss();
            }
        });
    }

    /**
     * Shows the update popup. Confirm starts the download only when storage permission is already
     * held; otherwise the popup stays open and the user taps confirm again after granting.
     */
    private void popVersion() {
        final int widthG = ViewGroup.LayoutParams.MATCH_PARENT;
        final int heightG = ViewGroup.LayoutParams.MATCH_PARENT;
        View view = getLayoutInflater().inflate(R.layout.pop_version, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        if (versionPop == null) {
            versionPop = new PopupWindow(view, widthG, heightG, true);
            versionPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            //设置点击popupWindow外屏幕其它地方消失
            versionPop.setOutsideTouchable(true);
            versionPop.setTouchable(true);
        }

        if (versionPop.isShowing()) {
            versionPop.dismiss();
        } else {
            versionPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermission(CompleteInfoActivity.this)) {
                    downLoadAPK();
                    versionPop.dismiss();
                }
            }

            /**
             * 下载新版本
             */
            private void downLoadAPK() {
                //这里来个等待进度条
                final ProgressDialog pBar = new ProgressDialog(CompleteInfoActivity.this);    //进度条，在下载的时候实时更新进度，提高用户友好度
                // A horizontal, non-cancelable dialog, so the user cannot leave it while the
                // worker thread runs; each exit path cancels it on the UI thread.
                pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pBar.setCancelable(false);
                pBar.setTitle("正在下载...");
                pBar.setMessage("请稍候...");
                pBar.setProgress(0);
                pBar.show();
                //下面开启一个线程下载
                new Thread() {
                    public void run() {
                        try {
                            URL url = new URL(apkUrl);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            // Three-second limits for connecting and for each read.
                            connection.setReadTimeout(3000);
                            connection.setConnectTimeout(3000);
                            connection.setRequestProperty("Charset", "UTF-8");
                            connection.setRequestMethod("GET");
                            // Any response code other than 200 falls back to opening apkUrl in a
                            // browser.
                            if (connection.getResponseCode() == 200) {
                                //获取服务器返回文件的长度
                                int contentLength = connection.getContentLength();
                                //获取服务器返回输入的文件流
                                InputStream inputStream = connection.getInputStream();
                                // Progress is shown as a percentage. For example, 512000 bytes
                                // read of a 1024000-byte content length gives 512000*100/1024000 =
                                // 50.
                                pBar.setMax(100);   //设置进度最大值
                                int progress = 0;   //进度初始值
                                int read = 0;
                                FileOutputStream fos = null;        //文件输出流，用来获取输入过来的字节流
                                if (inputStream != null) {
                                    String packageName = getPackageName();  //获取包名
                                    String[] packageNames = packageName.split("\\.");   //根据.分割
                                    int length = packageNames.length - 1;   //取最后的包名部分
                                    // The name is "apkshow_", the last package segment, "_", the
                                    // current time string and ".apk". For package a.b.c this gives
                                    // "apkshow_c_<time>.apk", so each download gets a new file.
                                    apkName = "apkshow_" + packageNames[length] + "_" + TimeUtils.getNowString() + ".apk";   //定义包名
                                    File apkFile = new File(getFilesDir(), apkName);    //存在应用私有目录，别的应用改不了
                                    fos = new FileOutputStream(apkFile);
                                    apkFile.setReadable(true, false);    //7.0以下的安装器按文件路径读取
                                    //这里因为要边下边存，所以需要循环。当读取的byte数组等于-1是标识文件下载完成
                                    byte[] buffer = new byte[1024]; //缓冲字节流
                                    //把数据读取到缓冲区中
                                    while ((read = inputStream.read(buffer)) != -1) {
                                        fos.write(buffer, 0, read);
                                        progress = progress + read;
                                        pBar.setProgress(progress * 100 / contentLength);
                                    }
                                }

                                // fos stays null when the connection gave no input stream; then
                                // nothing is written, and the install step still runs.
                                if (fos!=null){
                                    fos.flush();
                                    fos.close();
                                }

                                //下载完成则跳转页面到APK安装界面
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pBar.cancel();
                                        checkIsAndroidO();
                                    }

                                });
                            } else {
                                // Non-200 path: the browser gets the same apkUrl.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        openBrowser(CompleteInfoActivity.this, apkUrl);//请用浏览器到官网下载。
                                        pBar.cancel();

                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Any exception, such as a bad URL, a timeout or a write error, ends
                            // in the same browser fallback.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pBar.cancel();
                                    openBrowser(CompleteInfoActivity.this, apkUrl);//请用浏览器到官网下载。
                                }
                            });
                        }
                    }
                }.start();
            }


        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionPop.dismiss();
            }
        });


    }

    /**
     * Opens the url with ACTION_VIEW through a chooser when some app can handle it, and otherwise
     * shows a toast asking the user to install a browser.
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            showToast("请下载浏览器");
        }

    }
    /**
     * Returns true at once below Android M. From M on it returns false and asks for both storage
     * permissions when either one is missing; request code 0x66 is not handled in
     * onRequestPermissionsResult, so granting does not restart the download.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(AppCompatActivity activity) {
        boolean writeAccepted = true;
        boolean readAccepted = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            writeAccepted = activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            readAccepted = activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!writeAccepted || !readAccepted) {
                String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                activity.requestPermissions(permissions, 0x66);
            }
        }
        return writeAccepted && readAccepted;
    }

    /**
     * 接受Activity的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the install-permission code is handled. On a grant it installs the file named by
        // apkName; on a denial it opens the unknown-sources settings screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PACKAGES_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有权限
                installApk(new File(getFilesDir(), apkName));
            } else {
                //没有权限
                //跳转到“安装未知来源应用”的设置界面
                startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
            }
        }

    }

    /**
     * android 8.0 应用内安装路径
     */
    private void checkIsAndroidO() {
        // Builds the File from apkName, which the download thread set before posting this call.
        File file = new File(getFilesDir(), apkName);
        // From Android O the app needs the user's approval to install packages. Without it, the
        // permission is requested and installApk is then called directly in the same step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                //安装应用的逻辑
                installApk(file);
            } else {
                //请求安装未知应用来源的权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUEST_CODE);
                installApk(file);
            }
        } else {
            //安装应用的逻辑
            installApk(file);
        }
    }
    /**
     * 安装apk
     */
    private void installApk() {
        // Starts the installer on a FileProvider content URI for apkName, then ends this app's own
        // process right after startActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(getFilesDir(), apkName);
        intent.setDataAndType(FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file),
                "application/vnd.android.package-archive");
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void installApk(File file) {
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //Granting Temporary Permissions to a URI
                uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Grants read and write on the URI to every activity that can handle this install
            // intent, so whichever one the system picks can open it.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Request code 10 identifies this install request; any exception while building or
            // starting the intent ends in the "安装失败" toast.
            startActivityForResult(intent,10);


        }catch (Exception e){
            e.printStackTrace();
            showToast("安装失败");
        }
    }

    /**
     * Does not call super: it runs the same BannerUtils.jump with "4" as the back icon and then
     * finishes.
     */
    @Override
    public void onBackPressed() {
        BannerUtils.jump(this, "4");
        finish();
    }

    @Override
    protected void destroyData() {
        // Only the user-info presenter is unbound here; the version presenter is not touched.
        if (yzzUserInfoPresenter != null) {
            yzzUserInfoPresenter.unBind();
            yzzUserInfoPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound with @BindView and every id listed in @OnClick.
        return R.layout.activity_complete_info;
    }
}
