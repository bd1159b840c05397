/*
 * Binds each chat summary to a row with the user name, latest message, time, unread badge and an
 * avatar loaded from baseUrl plus the user image path.
 */
package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.bean.MessageModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    public ChatListAdapter(int layoutResId, List<MessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageModel item) {
        helper.setText(R.id.tv_user_name, item.userName);
        helper.setText(R.id.tv_msg_content, item.newMsg);
        helper.setText(R.id.tv_time, item.time);
        // The badge is visible only for a positive count, but its text is still set when hidden;
        // for example, a count of 0 writes "0" into the invisible badge.
        helper.setVisible(R.id.unread_number, item.unreadNum > 0);
        helper.setText(R.id.unread_number, "" + item.unreadNum);
        Glide.with(mContext).
                load(AppConfig.getInstance().baseUrl + item.userImage)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .into((RoundedImageView) helper.getView(R.id.iv_icon));
    }
}
