/*
 * Binds each app entry to a row showing its name and logo.
 */
package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.AppEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppAdapter extends BaseQuickAdapter<AppEntity.AppEntityBody.AppEntityBodyList, BaseViewHolder> {

    public AppAdapter(int layoutResId, List<AppEntity.AppEntityBody.AppEntityBodyList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppEntity.AppEntityBody.AppEntityBodyList item) {
        helper.setText(R.id.tv_title, item.getApplicationName());

        // The logo URL is AppConfig's baseUrl with the item's logo path appended; the launcher
        // icon shows while loading and on failure, and the image is center-cropped into the
        // rounded icon view.
        Glide.with(mContext).
                load(AppConfig.getInstance().baseUrl + item.getApplicationLogo())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .into((RoundedImageView) helper.getView(R.id.iv_icon));

    }
}
