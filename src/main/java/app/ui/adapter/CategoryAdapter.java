/*
 * Binds each home category to a row with its name and an icon; the entry with id 0 gets a fixed
 * bundled icon instead of a loaded one.
 */
package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.HomeCategoryEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<HomeCategoryEntity.HomeCategoryBean, BaseViewHolder> {

    public CategoryAdapter(int layoutResId, List<HomeCategoryEntity.HomeCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCategoryEntity.HomeCategoryBean item) {
        helper.setText(R.id.tv_title, item.getCategoryName());

        // An id of 0 selects the bundled more-categories icon, and no image is loaded for that
        // entry.
        if (item.getId()==0){
            ((RoundedImageView) helper.getView(R.id.iv_icon)).setImageResource(R.mipmap.ic_more_categories);
        }else {
            // Any other id loads baseUrl plus the category image path, using the launcher icon as
            // placeholder and error image, center-cropped.
            Glide.with(mContext).
                    load(AppConfig.getInstance().baseUrl + item.getCategoryImgUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into((RoundedImageView) helper.getView(R.id.iv_icon));

        }

    }
}
