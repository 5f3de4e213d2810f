/*
 * Backs one floor plan of room buttons and links each button to a room record for the detail
 * screen. addData stores the order parameter and scans the room list; for each entry whose name
 * matches one of nine fixed names, it copies that entry's sysNo into the field for that name.
 * Clicking a button puts the matching sysNo and the stored parameter into a Bundle and opens
 * YzzHotelRoomDetailActivity. Views are bound in onCreateView and released in onDestroyView. If no
 * addData call happens before a click, the Bundle carries sysNo 0 and a null parameter.
 */
package cn.ixvavia.ui.fragment.hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.entity.hotel.YzzCreateHotelRoomOrderParam;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomDetailActivity;

import java.util.List;

/**
 * 一层一房轩
 * 1楼房间设置
 * 001 002 003 005 006 008 009 010 011
 */
public class HotelOneFloorOneFragment extends BaseFragment {

    @BindView(R.id.tv_top_001)
    TextView tvTop001;
    @BindView(R.id.tv_bottom_001)
    TextView tvBottom001;
    @BindView(R.id.btn_001)
    Button btn001;
    @BindView(R.id.tv_top_002)
    TextView tvTop002;
    @BindView(R.id.tv_bottom_002)
    TextView tvBottom002;
    @BindView(R.id.btn_002)
    Button btn002;
    @BindView(R.id.tv_top_003)
    TextView tvTop003;
    @BindView(R.id.tv_bottom_003)
    TextView tvBottom003;
    @BindView(R.id.btn_003)
    Button btn003;
    @BindView(R.id.tv_top_005)
    TextView tvTop005;
    @BindView(R.id.tv_bottom_005)
    TextView tvBottom005;
    @BindView(R.id.btn_005)
    Button btn005;
    @BindView(R.id.tv_top_006)
    TextView tvTop006;
    @BindView(R.id.tv_bottom_006)
    TextView tvBottom006;
    @BindView(R.id.btn_006)
    Button btn006;
    @BindView(R.id.tv_top_008)
    TextView tvTop008;
    @BindView(R.id.tv_bottom_008)
    TextView tvBottom008;
    @BindView(R.id.btn_008)
    Button btn008;
    @BindView(R.id.tv_top_009)
    TextView tvTop009;
    @BindView(R.id.tv_bottom_009)
    TextView tvBottom009;
    @BindView(R.id.btn_009)
    Button btn009;
    @BindView(R.id.tv_top_010)
    TextView tvTop010;
    @BindView(R.id.tv_bottom_010)
    TextView tvBottom010;
    @BindView(R.id.btn_010)
    Button btn010;
    @BindView(R.id.tv_top_011)
    TextView tvTop011;
    @BindView(R.id.tv_bottom_011)
    TextView tvBottom011;
    @BindView(R.id.btn_011)
    Button btn011;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * Set by addData and passed unchanged to the detail activity by jump. It stays null until
     * addData runs.
     */
    private YzzCreateHotelRoomOrderParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_one_floor_one;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Each field holds the room sysNo for one button and keeps the int default 0 until addData
     * sees a room with that name. Example: an entry named "005" with sysNo 42 sets sysNo005 to 42,
     * and tapping btn_005 then sends sysNo 42.
     */
    int sysNo001;
    int sysNo002;
    int sysNo003;
    int sysNo005;
    int sysNo006;
    int sysNo008;
    int sysNo009;
    int sysNo010;
    int sysNo011;

    /**
     * Names outside the nine cases are skipped. When two entries share a name, the later one wins,
     * because each match overwrites the field. Fields for names absent from the list keep their
     * earlier values rather than going back to 0.
     */
    public void addData(List<YzzHotelRoomListEntity> list, YzzCreateHotelRoomOrderParam param){
        this.param=param;

        String name;
        for (int i = 0; i < list.size(); i++) {
            name=list.get(i).getName();
            // A switch on a String throws NullPointerException when getName returns null.
            switch (name){
                case "001":
                    sysNo001=list.get(i).getSysNo();
                    break;
                case "002":
                    sysNo002=list.get(i).getSysNo();
                    break;
                case "003":
                    sysNo003=list.get(i).getSysNo();
                    break;
                case "005":
                    sysNo005=list.get(i).getSysNo();
                    break;
                case "006":
                    sysNo006=list.get(i).getSysNo();
                    break;
                case "008":
                    sysNo008=list.get(i).getSysNo();
                    break;
                case "009":
                    sysNo009=list.get(i).getSysNo();
                    break;
                case "010":
                    sysNo010=list.get(i).getSysNo();
                    break;
                case "011":
                    sysNo011=list.get(i).getSysNo();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_001, R.id.btn_002, R.id.btn_003, R.id.btn_005, R.id.btn_006, R.id.btn_008, R.id.btn_009, R.id.btn_010, R.id.btn_011})
    public void onClick(View view) {
        // Each click gets a new Bundle, so values from an earlier tap never carry over.
        Bundle bundle = new Bundle();
        // The cases differ only in which sysNo field they read. An id that is not listed here does
        // nothing and opens no screen.
        switch (view.getId()) {
            case R.id.btn_001:
                bundle.putInt("sysNo",sysNo001);
                jump(bundle);
                break;
            case R.id.btn_002:
                bundle.putInt("sysNo",sysNo002);
                jump(bundle);
                break;
            case R.id.btn_003:
                bundle.putInt("sysNo",sysNo003);
                jump(bundle);
                break;
            case R.id.btn_005:
                bundle.putInt("sysNo", sysNo005);
                jump(bundle);
                break;
            case R.id.btn_006:
                bundle.putInt("sysNo",sysNo006);
                jump(bundle);
                break;
            case R.id.btn_008:
                bundle.putInt("sysNo", sysNo008);
                jump(bundle);
                break;
            case R.id.btn_009:
                bundle.putInt("sysNo", sysNo009);
                jump(bundle);
                break;
            case R.id.btn_010:
                bundle.putInt("sysNo",sysNo010);
                jump(bundle);
                break;
            case R.id.btn_011:
                bundle.putInt("sysNo",sysNo011);
                jump(bundle);
                break;
        }
    }

    private void jump(Bundle bundle) {
        // Both keys, "sysNo" and "YzzCreateHotelRoomOrderParam", must match what the receiving
        // activity looks up. Renaming either key breaks the handoff.
        bundle.putSerializable("YzzCreateHotelRoomOrderParam", param);
        intent(YzzHotelRoomDetailActivity.class, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view the base class returns, so the @BindView fields and click handlers
        // exist only after this method has returned.
        View v =super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field and removes the button listeners. It throws if called
        // twice, so it must stay paired with the single bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void destroyData() {

    }
}
