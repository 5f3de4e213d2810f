/*
 * Shows recommended dishes as rows of three images (left, top-right and bottom-right), where each
 * row is its own list of dish entities. An entity's sort value, not its place in the inner list,
 * picks its slot: 1 goes left, 2 top-right and 3 bottom-right. Tapping a slot finds the entity
 * with that sort again and opens YzzDishesDetailActivity with its sysNo, unless ButtonUtil reports
 * a fast double click. Rows are added through addList and removed by clear, and neither method
 * notifies the view.
 */
package cn.ixvavia.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixvavia.R;
import cn.ixvavia.entity.home.YzzHomeRecommendDishesEntity;
import cn.ixvavia.ui.activity.hotel.YzzDishesDetailActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class YzzHomeRecommendDishesAdapter extends RecyclerView.Adapter<YzzHomeRecommendDishesAdapter.ViewHolder> {

    private Context context;
    /**
     * The outer index is the adapter position; each inner list holds one row's dishes in any
     * order.
     */
    private List<List<YzzHomeRecommendDishesEntity>> list;

    public YzzHomeRecommendDishesAdapter(Context context) {

        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_home_recommend_dishes, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        List<YzzHomeRecommendDishesEntity> recommendDishesEntities = list.get(i);

        // For example, a row [sort 3, sort 1] puts the first entity bottom-right and the second
        // left. Sort values other than 1 to 3 are skipped. A slot with no entity keeps whatever
        // image a recycled holder last showed. If two entities share a sort, the later one is
        // loaded into that slot last, while a tap finds the first one.
        for (int j = 0; j < recommendDishesEntities.size(); j++) {

            YzzHomeRecommendDishesEntity yzzHomeRecommendDishesEntity = recommendDishesEntities.get(j);

            switch (yzzHomeRecommendDishesEntity.getSort()) {

                case 1:
                    GlideUtil.setImageResource(yzzHomeRecommendDishesEntity.getPicUrl(), viewHolder.ivLeft, GlideUtil.CENTER_CROP, 0);

                    break;
                case 2:
                    GlideUtil.setImageResource(yzzHomeRecommendDishesEntity.getPicUrl(), viewHolder.ivRightTop, GlideUtil.CENTER_CROP, 0);

                    break;

                case 3:

                    GlideUtil.setImageResource(yzzHomeRecommendDishesEntity.getPicUrl(), viewHolder.ivRightBottom, GlideUtil.CENTER_CROP, 0);
                    break;

            }
        }

        // Listeners read list.get(i) when tapped rather than the row bound here, so they use
        // whatever row is stored at i at that moment.
        viewHolder.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_left)) {

                    // Clicks look up the dish by sort, as the images are placed; a slot with no
                    // matching entry does nothing.
                    final YzzHomeRecommendDishesEntity entity = findBySort(list.get(i), 1);
                    if (entity == null) {
                        return;
                    }
                    final int sysNo = entity.getSysNo();

                    intent(sysNo);
                }
            }
        });

        viewHolder.ivRightTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ButtonUtil.isFastDoubleClick(R.id.iv_right_top)) {

                    final YzzHomeRecommendDishesEntity entity = findBySort(list.get(i), 2);
                    if (entity == null) {
                        return;
                    }
                    final int sysNo = entity.getSysNo();

                    intent(sysNo);
                }

            }
        });

        viewHolder.ivRightBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_right_bottom)) {
                    final YzzHomeRecommendDishesEntity entity = findBySort(list.get(i), 3);
                    if (entity == null) {
                        return;
                    }
                    final int sysNo = entity.getSysNo();

                    intent(sysNo);
                }

            }
        });
    }


    /**
     * Linear scan that returns the first entity whose sort matches, or null when none does,
     * including for an empty row.
     */
    private YzzHomeRecommendDishesEntity findBySort(List<YzzHomeRecommendDishesEntity> entities, int sort) {
        for (YzzHomeRecommendDishesEntity entity : entities) {
            if (entity.getSort() == sort) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Passes sysNo as an int extra under the key sysNo, so the detail screen receives an int, not
     * a string.
     */
    private void intent(int sysNo) {
        Intent intent = new Intent(context, YzzDishesDetailActivity.class);

        intent.putExtra("sysNo", sysNo);

        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Null is ignored. Rows are appended, so existing rows keep their positions.
     */
    public void addList(List<List<YzzHomeRecommendDishesEntity>> recommendDishesEntities) {
        if (null != recommendDishesEntities) {

            list.addAll(recommendDishesEntities);
        }
    }

    public void clear() {

        list.clear();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivLeft;
        private ImageView ivRightTop;
        private ImageView ivRightBottom;

        public ViewHolder(View itemView) {
            super(itemView);

            this.ivLeft = (ImageView) itemView.findViewById(R.id.iv_left);
            this.ivRightTop = (ImageView) itemView.findViewById(R.id.iv_right_top);
            this.ivRightBottom = (ImageView) itemView.findViewById(R.id.iv_right_bottom);
        }
    }
}
