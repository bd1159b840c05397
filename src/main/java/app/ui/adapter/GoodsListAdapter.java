/*
 * ListView counterpart of GoodsAdapter, built on CommonAdapter. It binds each goods item's image,
 * id-prefixed name, price, estimated earnings and commission, and shows or hides the price block
 * from the CONFIG_INFO JSON; it sets no tag labels and no strike-through.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;
import com.prisavan.shiyicheng.network.entity.GoodsBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;
import app.network.Prefs;

import com.bumptech.glide.Glide;

import java.util.List;

public class GoodsListAdapter extends CommonAdapter<GoodsBean> {
    public GoodsListAdapter(Context context, List<GoodsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodsBean item) {

        RoundedImageView riv_goods = holder.findView(R.id.riv_goods);

        String picUrl = AppConfig.getInstance().baseUrl + item.getGoodsSamllImgUrl();

        Glide.with(context).
                load(picUrl)
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .centerCrop()
                .into(riv_goods);

        // For example, id 7 and name Cup produce 【7】Cup.
        holder.setText(R.id.tv_goods_name, "【" + item.getId() + "】" + item.getGoodsName());

        holder.setText(R.id.tv_goods_money, TextUtils.isEmpty(item.getAfterRollPrice()) ? "0.00" : item.getAfterRollPrice());


        String getMoney = "0.00";
        if (!TextUtils.isEmpty(item.getPreEarned())) {
            getMoney = item.getPreEarned();
        }
        ((TextView) holder.findView(R.id.tvGetPrice)).setText("预赚：" + getMoney + "元");
        // A commission rate of "5" shows as 佣金：5%; a null or empty rate shows as 佣金：0%.
        holder.setText(R.id.tvCommission, TextUtils.isEmpty(item.getCommissionRate()) ? "佣金：0%" : "佣金：" + item.getCommissionRate() + "%");


        RelativeLayout rlPrice = holder.findView(R.id.rlPrice);

        // The stored config is parsed for every row. An isCheck value of "1" hides the price block
        // and any other value shows it; a missing config or missing isCheck leaves the reused row
        // view as it was.
        String configJson = Prefs.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(configJson)) {
            ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(configJson, ConfigEntity.ConfigListBean.class);
            if (configListBean.getIsCheck() != null) {
                if ("1".equals(configListBean.getIsCheck().getDictionaryValue())) {
                    rlPrice.setVisibility(View.GONE);
                } else {
                    rlPrice.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
