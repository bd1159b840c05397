/*
 * Binds each menu tool to a row showing its title and image.
 */
package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MyMenusEntity.MyMenusBean, BaseViewHolder> {

    public MenuAdapter(int layoutResId, List<MyMenusEntity.MyMenusBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyMenusEntity.MyMenusBean item) {
        helper.setText(R.id.tv_title, item.getToolTitle());

        // The image URL is baseUrl plus the tool image path; the launcher icon stands in while
        // loading and on error, and the image is center-cropped.
        Glide.with(mContext).
                load(AppConfig.getInstance().baseUrl + item.getToolImage())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .into((RoundedImageView) helper.getView(R.id.iv_icon));
    }
}
