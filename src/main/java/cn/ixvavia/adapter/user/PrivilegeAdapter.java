/*
 * Shows member privileges as text with an icon drawn above it, coloured by the member rank passed
 * to addList. The rank indexes rankColors directly, so it must be 0 to 3. Any other value throws
 * ArrayIndexOutOfBoundsException when a row binds.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.user.YzzPrivilegeListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益：图标在文字上方，文字颜色随会员等级(0普通 1黄金 2白金 3钻石)
 */
public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.ViewHolder> {

    private Context context;
    private List<YzzPrivilegeListEntity> list;
    private int customerRank;
    /**
     * One colour resource per rank, in index order from 0 to 3.
     */
    private int[] rankColors = {R.color.color999999, R.color.colorE1BD85, R.color.color9EB6D1, R.color.colorC0C6CA};

    public PrivilegeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_privilege, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YzzPrivilegeListEntity entity = list.get(position);
        holder.privilegeText.setText(entity.getPrivilege());
        // The second argument is the top drawable, so the getResId icon sits above the text; 0 on
        // the other sides means no drawable.
        holder.privilegeText.setCompoundDrawablesWithIntrinsicBounds(0, entity.getResId(), 0, 0);
        // Resources.getColor turns the resource id into an actual colour value.
        holder.privilegeText.setTextColor(context.getResources().getColor(rankColors[customerRank]));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addList(List<YzzPrivilegeListEntity> list, int customerRank) {
        // The rank is stored even when the list is null. It applies to every row, including rows
        // added by earlier calls.
        this.customerRank = customerRank;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView privilegeText;

        public ViewHolder(View view) {
            super(view);
            privilegeText = view.findViewById(R.id.privilege_text);
        }
    }
}
