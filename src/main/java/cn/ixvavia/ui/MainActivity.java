/*
 * Runs the app's five-tab main screen. A radio group and a pager of five fragments stay in step,
 * two tabs require a login, the back key uses a press-twice-to-exit scheme, and the screen checks
 * for app updates. Each onResume asks UpdateVersionPresenter for version data, and its
 * UpDateVersion callback decides whether to show the update popup. The popup's confirm buttons
 * check storage permissions and download the APK on a worker thread into app-private storage. The
 * file then goes to the system installer through checkIsAndroidO, onRequestPermissionsResult and
 * installApk, which share the downloaded file name in apkName.
 */
package cn.ixvavia.ui;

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
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.VersionEntity;
import cn.ixvavia.presenter.user.UpdateVersionPresenter;
import cn.ixvavia.ui.activity.WebActivity;
import cn.ixvavia.ui.activity.home.YzzActiveActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.ui.fragment.card.CardFragment;
import cn.ixvavia.ui.fragment.home.HomeFragment;
import cn.ixvavia.ui.fragment.hotel.HotelFragment;
import cn.ixvavia.ui.fragment.product.ShopFragment;
import cn.ixvavia.ui.fragment.user.UserFragment;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ProviderUtil;
import cn.ixvavia.view.MyViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.mViewPager)
    MyViewPager viewPager;
    @BindView(R.id.main_home)
    RadioButton mainHome;
    @BindView(R.id.main_hotel)
    RadioButton mainHotel;
    @BindView(R.id.main_card)
    RadioButton mainCard;
    @BindView(R.id.main_shop)
    RadioButton mainShop;
    @BindView(R.id.main_user)
    RadioButton mainUser;
    @BindView(R.id.main_group)
    RadioGroup mainGroup;
    /**
     * The five fragments are created once in initView and kept in list. Their order there fixes
     * the pager indices 0 to 4 that onCheckedChanged and the banner callbacks use.
     */
    HomeFragment homeFragment;
    HotelFragment hotelFragment;
    CardFragment cardFragment;
    ShopFragment shopFragment;
    UserFragment userFragment;
    private List<Fragment> list;
    /**
     * One Bundle is reused for every activity started from here and is never cleared. Keys put
     * earlier (currentPosition, successPosition, linkUrl) stay in it and go along with later
     * intents too.
     */
    Bundle bundle = new Bundle();
    /**
     * True from the first back press until the handler's tick loop clears it. A tab change and
     * each onResume also reset it.
     */
    private boolean pressBack;
    /**
     * Ticks left in the back-press handler loop. It starts at 2 and is put back to 2 when it
     * reaches zero.
     */
    private int count = 2;
    @BindView(R.id.stub_first_login)
    ViewStub stubFirstLogin;
    private View firstLoginView;
    /**
     * Request code that onRequestPermissionsResult matches to resume the install after the
     * install-packages permission request.
     */
    private final int INSTALL_PACKAGES_REQUEST_CODE = 1;
    /**
     * Request code used when opening the unknown-app-sources settings screen.
     */
    private final int GET_UNKNOWN_APP_SOURCES = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        homeFragment = new HomeFragment();
        hotelFragment = new HotelFragment();
        cardFragment = new CardFragment();
        shopFragment = new ShopFragment();
        userFragment = new UserFragment();
        list = new ArrayList<>();
        list.add(homeFragment);
        list.add(hotelFragment);
        list.add(cardFragment);
        list.add(shopFragment);
        list.add(userFragment);

        // onResume calls requestData on this presenter, so it must be assigned before the first
        // resume. UpDateVersion receives its results.
        updateVersionPresenter = new UpdateVersionPresenter(new UpDateVersion());
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void initData() {

        // The adapter hands back the same preallocated fragment instances by index. getCount is
        // the list size, five here.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        });

        // Registered after the adapter is set, so a checked-button change can move the pager right
        // away.
        mainGroup.setOnCheckedChangeListener(this);

        //接口回调方法的实现
        BaseInterface baseInterface = new BaseInterface();
        baseInterface.clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... args) {
                int pots = (int) args[0];
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The version check runs on every resume, not once per launch. The showVersion preference
        // in UpDateVersion is what limits the optional popup to one showing.
        updateVersionPresenter.requestData();
        pressBack = false;
        //首次安装登录引导、
        if (SPUtils.getInstance().getInt("isFirstLogin", 0) == 1) {
            if (firstLoginView == null) {
                // A ViewStub can be inflated only once, because it replaces itself. The inflated
                // view is cached here and reused on later resumes.
                firstLoginView = stubFirstLogin.inflate();
            }
            firstLoginView.setVisibility(View.VISIBLE);
            ImageView ivBack = firstLoginView.findViewById(R.id.iv_back);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    firstLoginView.setVisibility(View.GONE);
                }
            });
            SPUtils.getInstance().put("isFirstLogin", 0);
        }
        //banner跳转;

        new BannerUtils().goMainActivity(new BannerUtils.GoMainActivity() {
            @Override
            public void goHomeFragment() {
                mainHome.setChecked(true);
                viewPager.setCurrentItem(0);
            }

            @Override
            public void goHotelFragment() {
                mainHotel.setChecked(true);
                viewPager.setCurrentItem(1);
            }

            @Override
            public void goCardFragment() {
                mainCard.setChecked(true);
                viewPager.setCurrentItem(2);
            }

            @Override
            public void goShopFragment() {
                mainShop.setChecked(true);
                viewPager.setCurrentItem(3);
            }

            @Override
            public void goUserFragment() {
                mainUser.setChecked(true);
                viewPager.setCurrentItem(4);
            }

            @Override
            public void goActiveActivity() {
                intent(YzzActiveActivity.class);
            }

            @Override
            public void goWeb(String url) {
                bundle.putString("linkUrl", url);
                intent(WebActivity.class, bundle);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any tab change cancels a pending first back press, so the next back press shows the hint
        // again instead of exiting.
        pressBack = false;
        if (id == R.id.main_home) {
            mainHome.setChecked(true);
            viewPager.setCurrentItem(0);
            // Positions are stored as strings, for example "0" for home, in the shared bundle.
            bundle.putString("currentPosition", "0");
        } else if (id == R.id.main_hotel) {
            mainHotel.setChecked(true);
            viewPager.setCurrentItem(1);
            bundle.putString("currentPosition", "1");
        } else if (id == R.id.main_card) {
            // The card tab (index 2) and user tab (index 4) need the isLogin preference to be
            // true. Otherwise the pager is not moved: login opens with successPosition set to that
            // index, and the button is still left checked.
            if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                mainCard.setChecked(true);
                viewPager.setCurrentItem(2);
                bundle.putString("currentPosition", "2");
            } else {
                //跳转到登录
                bundle.putString("successPosition", "2");
                intent(YzzLoginActivity.class, bundle);
                mainCard.setChecked(true);
            }
        } else if (id == R.id.main_shop) {
            mainShop.setChecked(true);
            viewPager.setCurrentItem(3);
            bundle.putString("currentPosition", "3");
        } else if (id == R.id.main_user) {
            if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                mainUser.setChecked(true);
                viewPager.setCurrentItem(4);
                bundle.putString("currentPosition", "4");
            } else {
                bundle.putString("successPosition", "4");
                //跳转到登录
                intent(YzzLoginActivity.class, bundle);
                mainUser.setChecked(true);
            }


        }
    }


    @Override
    public void onBackPressed() {
        // On the first press the method shows the exit hint, starts the handler tick loop and sets
        // pressBack. A press while pressBack is still true finishes every activity through
        // ActivityUtils.
        if (!pressBack) {
            Toast.makeText(this, "再按一次退出青禾", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(1, 1000);
            pressBack = true;
        } else {
            ActivityUtils.finishAllActivities();
        }
    }


    @Override
    protected void destroyData() {
        //释放资源 防内存泄漏
        if (handler != null) {
            // Removing all pending messages stops the delayed tick loop, so handleMessage does not
            // run after the activity is torn down.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each tick decrements count and keeps pressBack true. Starting from count 2, the tick at 1 s
     * leaves count 1 and schedules another. The tick at 2 s brings count to 0, clears pressBack
     * and restores count to 2, so the exit window is about two seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            count--;
            pressBack = true;
            if (count == 0) {
                pressBack = false;
                count = 2;
            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * 检查更新
     */
    PopupWindow versionPop;
    /**
     * The download address and release notes come from the last successful version response.
     * popVersion and downLoadAPK read them.
     */
    private String apkUrl;
    private boolean isForceUpdate = true;
    UpdateVersionPresenter updateVersionPresenter;
    private String updateDescription;
    public boolean updateFailed;


    /**
     * Receives the presenter's version result and decides whether and how to show the update
     * popup.
     */
    class UpDateVersion implements ImplView<VersionEntity> {
        @Override
        public void success(Result result, Object... args) {
            VersionEntity data = (VersionEntity) result.getData();
            apkUrl = data.getApkUrl();
            updateDescription = data.getUpdateDescription();

            String appVersionName = AppUtils.getAppVersionName();
            // Compares the installed version name with newVersion by exact string equality. Any
            // other value, higher or lower, counts as an update.
            if (appVersionName.equals(data.getNewVersion())) {//版本号一致则表示是最新版本
                return;
            }
            // A forceUpdate of 1 selects the forced popup. Any other value is treated as optional.
            if (data.getForceUpdate() == 1) {
                popVersion();
                isForceUpdate = true;
            } else {
                isForceUpdate = false;
                // The optional popup appears only while showVersion is "first", which is also the
                // default when the key is unset. It is then set to "other", so later optional
                // updates stay silent.
                if ("first".equals(SPUtils.getInstance().getString("showVersion", "first"))) {
                    popVersion();
                    SPUtils.getInstance().put("showVersion", "other");
                }
            }
        }

        @Override
        public void fail(Result result, Object... args) {
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // A 401 response sends the user to the login screen.
            intent(YzzLoginActivity.class);
        }
    }


    private void popVersion() {
        // A fresh content view is inflated on every call, and its buttons get new listeners below.
        View view = this.getLayoutInflater().inflate(R.layout.pop_version, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout yzzNoForceVersionLayout = view.findViewById(R.id.yzz_no_force_version_layout);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_confirms = view.findViewById(R.id.tv_confirms);
        TextView updateContent = view.findViewById(R.id.update_content);
        // In forced mode, the layout holding cancel and the normal confirm is hidden, leaving only
        // tv_confirms. In optional mode, that layout is shown and tv_confirms is hidden.
        if (isForceUpdate) {
            yzzNoForceVersionLayout.setVisibility(View.GONE);
            tv_confirms.setVisibility(View.VISIBLE);
        } else {
            yzzNoForceVersionLayout.setVisibility(View.VISIBLE);
            tv_confirms.setVisibility(View.GONE);
        }
        updateContent.setText(updateDescription);
        if (versionPop == null) {
            // The -1 width and height values are MATCH_PARENT, so the window covers the screen
            // behind a translucent colour. It is built only on the first call.
            versionPop = new PopupWindow(view, -1, -1, true);
            versionPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            versionPop.setOutsideTouchable(false);
            versionPop.setTouchable(true);
            versionPop.setFocusable(false);
        }
        // The check avoids showing the same window twice when popVersion runs again while it is
        // open.
        if (!versionPop.isShowing()) {
            versionPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts only when checkPermission returns true. On false,
                // checkPermission has already asked for storage access, so the user has to tap
                // again after granting.
                if (checkPermission(MainActivity.this)) {
                    downLoadAPK();
                    versionPop.dismiss();
                }
            }
        });
        versionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (versionPop.isShowing()) {

                } else {

                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionPop.dismiss();
            }
        });
        tv_confirms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forced confirm behaves the same, and also shows a toast asking the user to
                // grant permissions when they are missing.
                if (checkPermission(MainActivity.this)) {
                    downLoadAPK();
                    versionPop.dismiss();
                } else
                    showToast("请先开启您的权限!");
            }
        });

    }

    String apkName;

    private void downLoadAPK() {
        // The dialog is not cancelable, so the user stays on it until the worker thread cancels it
        // on success or failure.
        final ProgressDialog pBar = new ProgressDialog(this);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setCancelable(false);
        pBar.setTitle("正在下载...");
        pBar.setMessage("请稍候...");
        pBar.setProgress(0);
        pBar.show();
        new Thread() {
            public void run() {
                try {
                    // Runs off the UI thread, with 3 second connect and read timeouts.
                    URL url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setReadTimeout(3000);
                    conn.setConnectTimeout(3000);
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestMethod("GET");
                    // Only HTTP 200 downloads in-app. Any other status opens apkUrl in a browser
                    // instead.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        int length = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        // Progress is a percentage, so the maximum is fixed at 100 whatever the
                        // file size.
                        pBar.setMax(100);
                        FileOutputStream fileOutputStream = null;
                        if (is != null) {
                            String pn = getPackageName();
                            String[] name = pn.split("\\.");
                            int last = name.length - 1;
                            // The name is "apkshow_", the last dot-separated part of the package
                            // name, an underscore, the current time string and ".apk". For
                            // example, package a.b.shop gives apkshow_shop_<time>.apk.
                            String fileName = "apkshow" + "_" + name[last] + "_"
                                    + TimeUtils.getNowString() + ".apk";
                            // Stored so checkIsAndroidO and onRequestPermissionsResult can rebuild
                            // the same File later.
                            apkName = fileName;
                            File file = new File(getFilesDir(), fileName);
                            fileOutputStream = new FileOutputStream(file);
                            file.setReadable(true, false);
                            byte[] buffer = new byte[1024];
                            int len;
                            int total = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, len);
                                total += len;
                                // Percent done from bytes so far. For example, 512000 of 1024000
                                // bytes gives 512000*100/1024000 = 50.
                                pBar.setProgress(total * 100 / length);
                            }
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                        // Dialog and install steps must run on the UI thread, so the result is
                        // posted back before checkIsAndroidO.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                pBar.cancel();
                                checkIsAndroidO();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                openBrowser(MainActivity.this, apkUrl);
                                pBar.cancel();
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            pBar.cancel();
                            openBrowser(MainActivity.this, apkUrl);
                        }
                    });
                }
            }

        }.start();
    }

    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // The chooser is started only if some activity can handle a VIEW of this url. Otherwise a
        // toast asks the user to install a browser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            showToast("请下载浏览器");
        }
    }

    /**
     * 检查权限
     *
     * @param checkActivity
     * @return boolean true 支持 false 不支持
     */
    @TargetApi(Build.VERSION_CODES.M)
    static public boolean checkPermission(AppCompatActivity checkActivity) {
        // Below Android M, storage permissions are granted at install time, so it returns true
        // without asking.
        int currentapiVersion = Build.VERSION.SDK_INT;
        boolean hasRight = true;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            // 写
            if (checkActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                hasRight = false;
            }
            // 读
            if (checkActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                hasRight = false;
            }
            // If either storage permission is missing, it requests both at once with code 102 and
            // returns false. onRequestPermissionsResult passes that code only to super.
            if (!hasRight) {
                checkActivity.requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            }
        }
        return hasRight;
    }

    private void checkIsAndroidO() {
        // Rebuilds the downloaded file from apkName, so downLoadAPK must have set apkName first.
        File file = new File(getFilesDir(), apkName);
        // Below Android O there is no per-app install permission, so the file goes straight to
        // installApk.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            installApk(file);
        } else {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk(file);
            } else {
                // Without canRequestPackageInstalls, it asks for REQUEST_INSTALL_PACKAGES and also
                // calls installApk immediately. onRequestPermissionsResult handles the answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUEST_CODE);
                installApk(file);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant installs the file named by apkName. A denial or an empty result opens the
        // unknown-app-sources settings screen.
        if (requestCode == INSTALL_PACKAGES_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                File file = new File(getFilesDir(), apkName);
                installApk(file);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
            }
        }
    }

    private void installApk(File apkFile) {
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            // From Android N, a content URI from FileProvider is required, with the authority from
            // ProviderUtil and a read grant flag. Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), apkFile);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            //授权
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(installIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivityForResult(installIntent, 10);

        } catch (Exception e) {
            e.printStackTrace();
            showToast("安装失败");
        }
    }
}
