package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.AppEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class AppAdapter extends a_2<AppEntity.AppEntityBody.AppEntityBodyList, b_2> {

    public AppAdapter(int layoutResId, List<AppEntity.AppEntityBody.AppEntityBodyList> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, AppEntity.AppEntityBody.AppEntityBodyList item) {
        helper.setText(R.id.tv_title, item.getApplicationName());

        c_2.d(w).
                a(AppConfig.getInstance().baseUrl + item.getApplicationLogo())
                .c(R.mipmap.ic_launcher)
                .a(R.mipmap.ic_launcher)
                .b()
                .a((RoundedImageView) helper.getView(R.id.iv_icon));

    }
}
