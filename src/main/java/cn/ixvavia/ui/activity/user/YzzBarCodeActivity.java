/*
 * Shows a member card as a CODE_128 barcode with its card number and balance. initView shows a
 * loading dialog and creates a presenter with this activity as its view, then requests the card.
 * The presenter answers through success, fail or Error_401, and each of these hides the dialog.
 * success encodes the card ID with encodeAs and fills the text views. destroyData unbinds the
 * presenter. createBarcode is a separate static helper that draws a QR code pixel by pixel.
 */
package cn.ixvavia.ui.activity.user;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.YzzMemberCardEntity;
import cn.ixvavia.presenter.card.YzzMemberCardPresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.gyf.immersionbar.ImmersionBar;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * 条形码和二维码
 */
public class YzzBarCodeActivity extends BaseActivity implements ImplView<YzzMemberCardEntity> {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.bar_code)
    ImageView barCode;
    @BindView(R.id.card_id)
    TextView cardId;
    @BindView(R.id.left_money)
    TextView leftMoney;
    /**
     * Opaque ARGB colours that createBarcode writes for clear and set modules.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

    /**
     * Created in initView and released in destroyData; setting it to null there makes a second
     * destroyData call do nothing.
     */
    private YzzMemberCardPresenter yzzMemberCardPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_bar_code;
    }

    @Override
    protected void destroyData() {
        if (yzzMemberCardPresenter != null) {
            yzzMemberCardPresenter.unBind();
            yzzMemberCardPresenter = null;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status bar height, so the root layout starts below the
        // status bar that ImmersionBar sets up.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Shown before the request starts; every presenter callback below hides it again.
        showDialogLoading(R.string.loading);
        yzzMemberCardPresenter=new YzzMemberCardPresenter(this);
        yzzMemberCardPresenter.requestData();
    }

    @Override
    protected void initData() {

    }

    /**
     * Encodes the text as CODE_128 into a matrix as wide as the screen in pixels and 72dp tall,
     * then BarcodeEncoder turns the matrix into a bitmap; for example, on a 1080px-wide screen at
     * density 3 this asks for 1080x216. Returns null when encoding fails: a WriterException leaves
     * bitmap null, and an IllegalArgumentException returns null at once.
     */
    public Bitmap encodeAs(String result) {
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            //设置条形码编码格式
            BitMatrix matrix = writer.encode(result, BarcodeFormat.CODE_128, ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(72));
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException iae){
            return null;
        }

        return bitmap;
    }

    /**
     * Encodes code as a QR code at the requested size and copies the matrix into an ARGB_8888
     * bitmap. Pixels are stored row by row at index y*width+x, so with width 200 the module at
     * (5,2) goes to index 405; the stride passed to setPixels is the same width.
     */
    public static Bitmap createBarcode(String code, int bitmapWidth, int bitmapHeight) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix matrix = null;
        try {
            //以二维码格式编码
            matrix = multiFormatWriter.encode(code, BarcodeFormat.QR_CODE, bitmapWidth, bitmapHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }


    /**
     * Only the back view is wired here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
        }
    }

    /**
     * A null payload leaves the views as they were, but the dialog is still hidden. The card ID
     * drives both the barcode image and the label; if encodeAs returns null, setImageBitmap(null)
     * leaves the ImageView empty.
     */
    @Override
    public void success(Result<YzzMemberCardEntity> result, Object... tag) {
        YzzMemberCardEntity yzzMemberCardEntity=result.getData();
        if (yzzMemberCardEntity!=null){
            String CardId=yzzMemberCardEntity.getCardID();
            double LeftAmount=yzzMemberCardEntity.getLeftAmount();
            barCode.setImageBitmap(encodeAs(CardId));
            cardId.setText("卡号:"+ CardId);
            leftMoney.setText(BaseApp.decimalFormat(LeftAmount));
        }
        hideDialogLoading();
    }

    /**
     * Hides the dialog and shows the server message from the result as a toast.
     */
    @Override
    public void fail(Result<YzzMemberCardEntity> result, Object... tag) {
        hideDialogLoading();
        showToast(result.getMessage());
    }

    /**
     * An unauthorized response hides the dialog and opens the login screen.
     */
    @Override
    public void Error_401() {
        hideDialogLoading();
        intent(YzzLoginActivity.class);
    }
}
