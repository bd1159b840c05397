package app.ui.adapter;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.bean.MessageModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import d.e.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class ChatListAdapter extends a_2<MessageModel, b_2> {

    public ChatListAdapter(int layoutResId, List<MessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, MessageModel item) {
        helper.setText(R.id.tv_user_name, item.userName);
        helper.setText(R.id.tv_msg_content, item.newMsg);
        helper.setText(R.id.tv_time, item.time);
        helper.setVisible(R.id.unread_number, item.unreadNum > 0);
        helper.setText(R.id.unread_number, "" + item.unreadNum);
        c_2.d(w).
                a(AppConfig.getInstance().baseUrl + item.userImage)
                .c(R.mipmap.ic_launcher)
                .a(R.mipmap.ic_launcher)
                .b()
                .a((RoundedImageView) helper.getView(R.id.iv_icon));
    }
}
