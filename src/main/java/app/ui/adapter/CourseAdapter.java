package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class CourseAdapter extends a_2<CourseDetailEntity.CourseDetailBean, b_2> {



    public CourseAdapter(int layoutResId, List<CourseDetailEntity.CourseDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, CourseDetailEntity.CourseDetailBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        c_2.d(w).
                a(AppConfig.getInstance().baseUrl + item.getThumb())
                .c(R.mipmap.ic_empty)
                .a(R.mipmap.ic_empty)
                .a((RoundedImageView) helper.getView(R.id.iv_course));
    }
}
