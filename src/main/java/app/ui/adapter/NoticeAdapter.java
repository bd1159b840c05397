package app.ui.adapter;

import android.graphics.Color;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;

import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class NoticeAdapter extends a_2<NoticeEntity.NoticeListEntity, b_2> {

    public NoticeAdapter(int layoutResId, List<NoticeEntity.NoticeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, NoticeEntity.NoticeListEntity item) {
        helper.setText(R.id.tvDate, item.getCreateDate());
        helper.setText(com.bigkoo.pickerview.R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getMemo());

        if (item.getStatus() == 0) {
            helper.setTextColor(com.bigkoo.pickerview.R.id.tvTitle, Color.parseColor("#474747"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#909090"));
        } else {
            helper.setTextColor(com.bigkoo.pickerview.R.id.tvTitle, Color.parseColor("#DDDDDD"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#DDDDDD"));
        }

    }
}
