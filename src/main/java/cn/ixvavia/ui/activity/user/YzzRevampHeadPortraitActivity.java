/*
 * Changes the user's avatar in two network steps. A tap on revamp_head_select opens the system
 * picker for any image; the picked file is shown at once as a circle, read fully into memory and
 * sent as a multipart "file" part through UpLoadPresenter. The first address the upload returns is
 * passed to SetIconPresenter, and only that call's success toasts and closes the screen. Either
 * step's fail shows the server message and a 401 at either step opens the login screen;
 * destroyData unbinds both presenters.
 */
package cn.ixvavia.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseConstant;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.presenter.UpLoadPresenter;
import cn.ixvavia.presenter.user.SetIconPresenter;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * 修改头像：相册选图 → 上传(UpLoadPresenter) → 保存返回的地址(SetIconPresenter)，成功后关闭
 */
public class YzzRevampHeadPortraitActivity extends BaseActivity {

    private static final int PICK_PICTURE = 1;

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.revamp_head_icon)
    ImageView revampHeadIcon;

    private UpLoadPresenter upLoadPresenter;
    private SetIconPresenter setIconPresenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_revamp_head_portrait;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        upLoadPresenter = new UpLoadPresenter(new UpLoad());
        setIconPresenter = new SetIconPresenter(new SetIcon());
        // The current avatar path from the "userIcon" extra is joined to BaseConstant.YZZ_URL;
        // head_portrait is passed as the default image.
        GlideUtil.setImageResource(BaseConstant.YZZ_URL + getIntent().getStringExtra("userIcon"),
                revampHeadIcon, GlideUtil.CIRCLE_CROP, R.mipmap.head_portrait);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.revamp_head_select})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.revamp_head_select:
                // A repeat tap within 500 ms doesn't open a second picker.
                if (!ButtonUtil.isFastDoubleClick(R.id.revamp_head_select)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, PICK_PICTURE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, leaves the current image and sends nothing.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The preview changes before the upload, so after a failed request the screen still
            // shows the picked image.
            GlideUtil.setImageResource(uri, revampHeadIcon, GlideUtil.CIRCLE_CROP, R.mipmap.head_portrait);
            try {
                BufferedSource source = Okio.buffer(Okio.source(getContentResolver().openInputStream(uri)));
                byte[] bytes = source.readByteArray();
                source.close();
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), bytes);
                // The loading dialog opens only after the bytes are read, so a read failure shows
                // just the toast; the dialog stays up across both requests and closes in whichever
                // callback ends the chain.
                showDialogLoading(R.string.loading);
                upLoadPresenter.requestData(MultipartBody.Part.createFormData("file", "head.jpg", body));
            } catch (IOException e) {
                showToast("图片读取失败");
            }
        }
    }

    /*上传图片，返回图片地址*/
    class UpLoad implements ImplView<List<String>> {
        @Override
        public void success(Result<List<String>> result, Object... args) {
            // Leaves the dialog open: the chain continues into SetIcon, which closes it.
            setIconPresenter.requestData(result.getData().get(0));
        }

        @Override
        public void fail(Result<List<String>> result, Object... args) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /*保存头像地址*/
    class SetIcon implements ImplView {
        @Override
        public void success(Result result, Object... args) {
            hideDialogLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void fail(Result result, Object... args) {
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
    protected void destroyData() {
        if (upLoadPresenter != null) {
            upLoadPresenter.unBind();
            upLoadPresenter = null;
        }
        if (setIconPresenter != null) {
            setIconPresenter.unBind();
            setIconPresenter = null;
        }
    }
}
