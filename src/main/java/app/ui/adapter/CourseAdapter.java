/*
 * Binds each course to a row with its title and thumbnail.
 */
package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseDetailEntity.CourseDetailBean, BaseViewHolder> {



    public CourseAdapter(int layoutResId, List<CourseDetailEntity.CourseDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseDetailEntity.CourseDetailBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The thumbnail URL is baseUrl plus the thumb path, and the empty-state image shows while
        // loading and on failure; unlike the other image adapters here, no center-crop is applied.
        Glide.with(mContext).
                load(AppConfig.getInstance().baseUrl + item.getThumb())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into((RoundedImageView) helper.getView(R.id.iv_course));
    }
}
