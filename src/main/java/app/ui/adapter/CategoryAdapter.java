package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.HomeCategoryEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class CategoryAdapter extends a_2<HomeCategoryEntity.HomeCategoryBean, b_2> {

    public CategoryAdapter(int layoutResId, List<HomeCategoryEntity.HomeCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, HomeCategoryEntity.HomeCategoryBean item) {
        helper.setText(R.id.tv_title, item.getCategoryName());

        if (item.getId()==0){
            ((RoundedImageView) helper.getView(R.id.iv_icon)).setImageResource(R.mipmap.ic_more_categories);
        }else {
            c_2.d(w).
                    a(AppConfig.getInstance().baseUrl + item.getCategoryImgUrl())
                    .c(R.mipmap.ic_launcher)
                    .a(R.mipmap.ic_launcher)
                    .b()
                    .a((RoundedImageView) helper.getView(R.id.iv_icon));

        }

    }
}
