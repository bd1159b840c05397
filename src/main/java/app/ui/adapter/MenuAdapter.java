package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class MenuAdapter extends a_2<MyMenusEntity.MyMenusBean, b_2> {

    public MenuAdapter(int layoutResId, List<MyMenusEntity.MyMenusBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, MyMenusEntity.MyMenusBean item) {
        helper.setText(R.id.tv_title, item.getToolTitle());

        c_2.d(w).
                a(AppConfig.getInstance().baseUrl + item.getToolImage())
                .c(R.mipmap.ic_launcher)
                .a(R.mipmap.ic_launcher)
                .b()
                .a((RoundedImageView) helper.getView(R.id.iv_icon));
    }
}
