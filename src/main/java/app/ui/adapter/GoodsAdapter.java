/*
 * Binds each goods item to a row showing a small image, the name prefixed by the item's id, tag
 * labels, price, estimated earnings and commission rate. Whether the price block is shown follows
 * the isCheck entry of the config JSON that BaseActivity.loadConfig stores under CONFIG_INFO. That
 * JSON is read and parsed again for every bound row.
 */
package app.ui.adapter;

import android.graphics.Paint;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsBean item) {

        Glide.with(mContext).
                load(AppConfig.getInstance().baseUrl + item.getGoodsSamllImgUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .centerCrop()
                .into((RoundedImageView) helper.getView(R.id.riv_goods));

        String currentPrice = String.format("%.2f", item.getPurchasePrice());

        // The id is wrapped in corner brackets before the name; for example, id 12 and name Tea
        // give 【12】Tea.
        helper.setText(R.id.tv_goods_name, "【" + item.getId() + "】" + item.getGoodsName());
        // Each tag label is visible when its flag is true and gone when it is false, so a hidden
        // label takes no space.
        helper.setGone(R.id.tv_tag_self,item.isZiYing());
        helper.setGone(R.id.tv_tag_hot,item.isHot());
        helper.setGone(R.id.tv_tag_new,item.isNew());
        helper.setGone(R.id.tv_tag_free_shipping,item.isBaoYou());
        helper.setGone(R.id.tv_tag_once_piece_shipping,item.isYjdf());
        ((TextView)helper.getView(R.id.tv_goods_salt_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A null or empty after-roll price shows as "0.00"; the earnings below fall back to "0.00"
        // the same way, and the commission falls back to 0%.
        helper.setText(R.id.tv_goods_money, TextUtils.isEmpty(item.getAfterRollPrice()) ? "0.00" : item.getAfterRollPrice());

        String getMoney = "0.00";
        if (!TextUtils.isEmpty(item.getPreEarned())) {
            getMoney = item.getPreEarned();
        }
        ((TextView) helper.getView(R.id.tvGetPrice)).setText("预赚：" + getMoney + "元");
        helper.setText(R.id.tvCommission, TextUtils.isEmpty(item.getCommissionRate()) ? "佣金：0%" : "佣金：" + item.getCommissionRate() + "%");

        RelativeLayout rlPrice = helper.getView(R.id.rlPrice);

        // An empty string means no config has been saved yet.
        String configJson = Prefs.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(configJson)) {
            ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(configJson, ConfigEntity.ConfigListBean.class);
            // Visibility changes only when isCheck is present: the value "1" hides the price block
            // and any other value shows it. With no config or no isCheck, the row keeps whatever
            // visibility its recycled view last had.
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
