/*
 * Binds chat messages: a message whose sender equals the current NimUIKit account goes in the
 * right-hand bubble, and any other message goes in the left-hand bubble.
 */
package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.MessageEntity;
import com.netease.nim.uikit.api.NimUIKit;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.MessageDataBean.MessageDataChildBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageEntity.MessageDataBean.MessageDataChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type.
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageEntity.MessageDataBean.MessageDataChildBean bean) {
        // TextUtils.equals treats two nulls as equal, so a message with no sender, seen with no
        // account set, still goes on the right side.
        if (android.text.TextUtils.equals(NimUIKit.getAccount(), bean.getSend())) {
            //我说的
            helper.setGone(R.id.llRightContent, true);
            helper.setGone(R.id.llLeftContent, false);
            helper.setText(R.id.tvRightName, "我");
            // The format time is shown as a span relative to now via TimeUtils.
            helper.setText(R.id.tvRightTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getFormatTime()));
            helper.setText(R.id.tvRightContent, bean.getContent());
        } else {
            //对方说的
            helper.setGone(R.id.llRightContent, false);
            helper.setGone(R.id.llLeftContent, true);
            // The other side's bubble shows the raw sender value as the name.
            helper.setText(R.id.tvLeftName, bean.getSend());
            helper.setText(R.id.tvLeftTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getFormatTime()));
            helper.setText(R.id.tvLeftContent, bean.getContent());
        }
    }

}
