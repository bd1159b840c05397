/*
 * Displays tool icons in a list: Glide loads each ToolImage path, prefixed with imageBaseUrl, into
 * a rounded image view.
 */
package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.ToolsEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.config.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<ToolsEntity.ToolsBean, BaseViewHolder> {

    public ToolsAdapter(int layoutResId, List<ToolsEntity.ToolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ToolsEntity.ToolsBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.riv_tools);
        // ic_empty is shown while loading and when the load fails, centerCrop fills the view, and
        // the caller's layout must contain riv_tools.
        Glide.with(mContext).load(AppConfig.getInstance().imageBaseUrl + item.ToolImage).placeholder(R.mipmap.ic_empty).error(R.mipmap.ic_empty).centerCrop().into(roundedImageView);
    }

}
