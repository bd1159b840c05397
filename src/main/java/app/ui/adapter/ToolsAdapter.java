package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.ToolsEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class ToolsAdapter extends a_2<ToolsEntity.ToolsBean, b_2> {

    public ToolsAdapter(int layoutResId, List<ToolsEntity.ToolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, ToolsEntity.ToolsBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.riv_tools);
        d.e.a.c_2.d(w).a(AppConfig.getInstance().imageBaseUrl + item.ToolImage).c(R.mipmap.ic_empty).a(R.mipmap.ic_empty).b().a(roundedImageView);
    }

}
