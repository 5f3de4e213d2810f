/*
 * Shows saved delivery addresses with name, phone, area plus street, and a default badge. The edit
 * button opens CreateCustomerAddressActivity prefilled through intent extras. The delete button
 * only reports a label, the row position and the SysNo through BaseInterface.click; removeItem
 * drops a row by index. clear, addList and removeItem change the list without notifying the view,
 * so the caller must refresh after each.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.user.CustomerAddressEntity;
import cn.ixvavia.ui.activity.user.CreateCustomerAddressActivity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：编辑打开 CreateCustomerAddressActivity，删除交给页面("删除", position, sysNo)
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private Context context;
    private List<CustomerAddressEntity> list;

    public AddressAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CustomerAddressEntity entity = list.get(position);
        holder.addressName.setText(entity.getName());
        holder.addressPhone.setText(entity.getPhone());
        // Area and street are joined with no separator between them.
        holder.addressDetail.setText(entity.getAreaName() + entity.getAddress());
        // Any IsDefault value other than 1 hides the badge. Both cases are set on every bind
        // because holders are recycled.
        holder.addressDefault.setVisibility(entity.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        holder.addressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.address_edit)) {
                    // Every field the editor shows travels as an extra, so these keys (for example
                    // areaSysNo and defaults) must match the keys the activity reads.
                    Intent intent = new Intent(context, CreateCustomerAddressActivity.class);
                    intent.putExtra("sysNo", entity.getSysNo());
                    intent.putExtra("name", entity.getName());
                    intent.putExtra("phone", entity.getPhone());
                    intent.putExtra("area", entity.getAreaName());
                    intent.putExtra("areaSysNo", entity.getAreaSysNo());
                    intent.putExtra("address", entity.getAddress());
                    intent.putExtra("defaults", entity.getIsDefault());
                    context.startActivity(intent);
                }
            }
        });
        holder.addressDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.address_del)) {
                    // position is captured at bind. After removeItem, the rows that follow must be
                    // rebound, for example with notifyDataSetChanged; otherwise their delete taps
                    // report outdated indexes.
                    BaseInterface.click("删除", position, entity.getSysNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
    }

    public void addList(List<CustomerAddressEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, and does not notify the
     * view.
     */
    public void removeItem(int position) {
        list.remove(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView addressName;
        private TextView addressPhone;
        private TextView addressDetail;
        private TextView addressDefault;
        private TextView addressEdit;
        private TextView addressDel;

        public ViewHolder(View view) {
            super(view);
            addressName = view.findViewById(R.id.address_name);
            addressPhone = view.findViewById(R.id.address_phone);
            addressDetail = view.findViewById(R.id.address_detail);
            addressDefault = view.findViewById(R.id.address_default);
            addressEdit = view.findViewById(R.id.address_edit);
            addressDel = view.findViewById(R.id.address_del);
        }
    }
}
