/*
 * Binds each notice to a row with its date, title and memo, and colors the text by status.
 */
package app.ui.adapter;

import android.graphics.Color;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.NoticeListEntity, BaseViewHolder> {

    public NoticeAdapter(int layoutResId, List<NoticeEntity.NoticeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NoticeEntity.NoticeListEntity item) {
        helper.setText(R.id.tvDate, item.getCreateDate());
        // The title view id comes from the pickerview library's R class, not from the app's own.
        helper.setText(com.bigkoo.pickerview.R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getMemo());

        // Status 0 uses #474747 for the title and #909090 for the content; any other status uses
        // #DDDDDD for both.
        if (item.getStatus() == 0) {
            helper.setTextColor(com.bigkoo.pickerview.R.id.tvTitle, Color.parseColor("#474747"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#909090"));
        } else {
            helper.setTextColor(com.bigkoo.pickerview.R.id.tvTitle, Color.parseColor("#DDDDDD"));
            helper.setTextColor(R.id.tvContent, Color.parseColor("#DDDDDD"));
        }

    }
}
