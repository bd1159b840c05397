/*
 * Binds order rows with BaseQuickAdapter and the item_order layout. Each row shows the goods
 * cover, id and name, the post-coupon price, the preEarned value and the commission rate, plus up
 * to three action buttons chosen by order status. Button taps are registered as child clicks, so
 * the owning screen handles them through the adapter's child click listener.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.OrderEntity;
import com.bumptech.glide.Glide;

import app.config.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity.OrderBodyEntity.OrderDataEntity, BaseViewHolder> {


    public OrderAdapter(List<OrderEntity.OrderBodyEntity.OrderDataEntity> data) {
        super(R.layout.item_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderEntity.OrderBodyEntity.OrderDataEntity item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        // The stored image path is prefixed with imageBaseUrl before Glide loads it into the
        // cover.
        Glide.with(mContext).load(AppConfig.getInstance().imageBaseUrl + item.getGoodsImg()).into(ivCover);
        // The goods id is shown in 【】 brackets before the name, so an id of 42 with name "Cup"
        // reads "【42】Cup".
        helper.setText(R.id.tvName, "【" + item.getGoodsId() + "】" + item.getGoodsName());
        // Null or empty text falls back to zeros. For example, commissionRate "12" shows "12%",
        // while an empty one shows "0%".
        helper.setText(R.id.tvPrice, TextUtils.isEmpty(item.getAfterRollPrice()) ? "券后：0.00" : "券后：" + item.getAfterRollPrice());
        helper.setText(R.id.tvMaybe, TextUtils.isEmpty(item.getPreEarned()) ? "0.00" : item.getPreEarned());
        helper.setText(R.id.tvCommission, TextUtils.isEmpty(item.getCommissionRate()) ? "0%" : item.getCommissionRate() + "%");
        TextView tvLink = helper.getView(R.id.tvLink);
        TextView tvDownload = helper.getView(R.id.tvDownload);
        TextView tvPublish = helper.getView(R.id.tvPublish);
        helper.addOnClickListener(R.id.tvLink);
        helper.addOnClickListener(R.id.tvDownload);
        helper.addOnClickListener(R.id.tvPublish);
        // Each branch sets all three buttons because rows are recycled and would otherwise keep an
        // earlier row's state. Status 1 shows all three, status 2 hides only tvPublish, and any
        // other status hides all three.
        switch (item.getOrderStatus()) {
            case 1:
                tvLink.setVisibility(View.VISIBLE);
                tvDownload.setVisibility(View.VISIBLE);
                tvPublish.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvLink.setVisibility(View.VISIBLE);
                tvDownload.setVisibility(View.VISIBLE);
                tvPublish.setVisibility(View.GONE);
                break;
            default:
                tvLink.setVisibility(View.GONE);
                tvDownload.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                break;
        }
    }

}
