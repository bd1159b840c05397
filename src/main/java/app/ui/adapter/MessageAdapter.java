package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.MessageEntity;
import com.netease.nim.uikit.api.NimUIKit;

import d.d.a.a.o;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class MessageAdapter extends a_2<MessageEntity.MessageDataBean.MessageDataChildBean, b_2> {

    public MessageAdapter(int layoutResId, List<MessageEntity.MessageDataBean.MessageDataChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int type) {
        return type;
    }

    @Override
    public void a(b_2 helper, MessageEntity.MessageDataBean.MessageDataChildBean bean) {
        if (android.text.TextUtils.equals(NimUIKit.getAccount(), bean.getSend())) {
            //我说的
            helper.a(R.id.llRightContent, true);
            helper.a(R.id.llLeftContent, false);
            helper.setText(R.id.tvRightName, "我");
            helper.setText(R.id.tvRightTime, o.b(bean.getFormatTime()));
            helper.setText(R.id.tvRightContent, bean.getContent());
        } else {
            //对方说的
            helper.a(R.id.llRightContent, false);
            helper.a(R.id.llLeftContent, true);
            helper.setText(R.id.tvLeftName, bean.getSend());
            helper.setText(R.id.tvLeftTime, o.b(bean.getFormatTime()));
            helper.setText(R.id.tvLeftContent, bean.getContent());
        }
    }

}
