/*
 * Static helpers that build and show modal dialogs from inflated layouts: a customer-service
 * prompt, an unread-message pager, a configurable alert and a plain alert. Each one creates an
 * AlertDialog with the LoadingDialog style and wires click listeners that mostly open customer
 * service and then dismiss. It calls show() and only after that swaps the window content for the
 * inflated view. The configurable alert reads its texts from a JSON config cached in Prefs under
 * CONFIG_INFO.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;
import com.google.gson.Gson;

import app.network.Prefs;

import common.chat.ChatHelper;

import java.util.List;
import java.util.Objects;

public class DialogUtils {
    /**
     * Keeps the layout's default message and shows the contact button.
     */
    public  static void showCustomServiceDialog(Context context){
        showCustomServiceDialog(context,null);
    }
    /**
     * Shows the contact button; a null or empty msg keeps the layout's own text.
     */
    public  static void showCustomServiceDialog(Context context,String msg){
        showCustomServiceDialog(context,msg,true);
    }
    public static void showCustomServiceDialog(Context context,String msg,boolean isShowContact){
        // Not cancelable, so the back key does not close it; only the contact and close controls
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.LoadingDialog).setCancelable(false).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_service, null);
        // A null or empty msg leaves whatever text the layout defines.
        if(!TextUtils.isEmpty(msg)){
            TextView tvContent = view.findViewById(R.id.tv_msg);
            tvContent.setText(msg);
        }
        TextView contact = view.findViewById(R.id.tv_msg_contact);
        // When shown, the contact control opens customer service and closes the dialog. When
        // hidden with GONE, it also takes no space.
        if (isShowContact) {
            contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatHelper.openCustomerService(context);
                    dialog.dismiss();
                }
            });
            contact.setVisibility(View.VISIBLE);
        } else {
            contact.setVisibility(View.GONE);
        }
        ImageView close = view.findViewById(R.id.iv_msg_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Set after show(), because showing runs the AlertDialog's own content setup, which would
        // otherwise replace this view.
        Objects.requireNonNull(dialog.getWindow()).setContentView(view);
    }
    /**
     * Pages through unreadMessages one at a time and keeps the index to show next in the Next
     * button's tag. The list must be non-empty, because item 0 is shown at once and get(0) throws
     * on an empty list.
     */
    @SuppressLint("DefaultLocale")
    public static void showUnreadMessagesDialog(Context context, List<String> unreadMessages) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.LoadingDialog).setCancelable(false).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        TextView title = view.findViewById(R.id.tv_msg_title);
        // With 3 messages the title reads 您有 3 条未回复消息.
        title.setText(String.format("您有 %d 条未回复消息", unreadMessages.size()));
        TextView content = view.findViewById(R.id.tv_msg_content);
        TextView next = view.findViewById(R.id.tv_btn_next_msg);
        content.setText(unreadMessages.get(0));
        // Message 0 is already on screen, so the next index starts at 1.
        next.setTag(1);

        // With a single message there is nothing to page to, so Next is hidden.
        if (unreadMessages.size() <= 1) {
            next.setVisibility(View.GONE);
        } else {
            next.setVisibility(View.VISIBLE);
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setTag stores an Object, so the tag is read back as text and parsed. With 3
                // messages, clicks show index 1 and then 2 and leave the tag at 3. Later clicks
                // return at the bound check and keep the last message shown.
                int nextPosition = Integer.parseInt(v.getTag() + "");
                if (nextPosition >= unreadMessages.size()) {
                    return;
                }
                content.setText(unreadMessages.get(nextPosition));
                v.setTag(nextPosition + 1);
            }
        });

        TextView reply = view.findViewById(R.id.tv_msg_reply);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.openCustomerService(context);
                dialog.dismiss();
            }
        });

        // The close icon does not just close: like reply, it opens customer service before
        // dismissing.
        ImageView close = view.findViewById(R.id.iv_msg_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.openCustomerService(context);
                dialog.dismiss();
            }
        });
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setContentView(view);
    }
    /**
     * flag chooses the text pair: 1 for common, 2 for vip, 3 for tools. Any other flag, an empty
     * cached config, or a pair with a null member leaves the layout's default texts.
     */
    public static final void showConfigAlertDialog(final Context context,int flag,final boolean isShowCustomServer) {
        AlertDialog
                dialog = new AlertDialog.Builder(context, R.style.LoadingDialog)
                .setCancelable(false).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);

        TextView msg = view.findViewById(R.id.tv_alert_msg);
        TextView btn = view.findViewById(R.id.tv_btn_yes);
        // An empty default means nothing is cached, and parsing is skipped.
        String jsonCfg = Prefs.getString("CONFIG_INFO", "");
        if(!TextUtils.isEmpty(jsonCfg)){
            // The cached string is parsed as a ConfigListBean; malformed JSON makes Gson throw
            // here, before the dialog is shown.
            ConfigEntity.ConfigListBean cfgEntity = new Gson().fromJson(jsonCfg, ConfigEntity.ConfigListBean.class);
            switch (flag){
                case 1:
                    // Both the marked words and the button words must be present; if either is
                    // null, neither text changes.
                    if(cfgEntity.getCommonMarkedWords() != null && cfgEntity.getCommonBtnWords() != null){
                        msg.setText(cfgEntity.getCommonMarkedWords().getDictionaryValue());
                        btn.setText(cfgEntity.getCommonBtnWords().getDictionaryValue());
                    }
                    break;
                case 2:
                    if(cfgEntity.getVipMarkedWords() != null && cfgEntity.getVipBtnWords() != null){
                        msg.setText(cfgEntity.getVipMarkedWords().getDictionaryValue());
                        btn.setText(cfgEntity.getVipBtnWords().getDictionaryValue());
                    }
                    break;
                case 3:
                    if(cfgEntity.getToolsMarkedWords() != null && cfgEntity.getToolsBtnWords() != null){
                        msg.setText(cfgEntity.getToolsMarkedWords().getDictionaryValue());
                        btn.setText(cfgEntity.getToolsBtnWords().getDictionaryValue());
                    }
                    break;
            }
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss; isShowCustomServer only adds opening customer service
                // first.
                if(!isShowCustomServer){
                    dialog.dismiss();
                }else{
                    ChatHelper.openCustomerService(context);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setContentView(view);
    }
    /**
     * Unlike the other helpers, this dialog can be closed with back or by touching outside; its
     * single button opens customer service and then dismisses.
     */
    public static final void showAlertDialog(final Context context, String info, String firstBtnText) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.LoadingDialog)
                .setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);

        TextView msg = view.findViewById(R.id.tv_alert_msg);
        TextView btn = view.findViewById(R.id.tv_btn_yes);

        msg.setText(info);
        btn.setText(firstBtnText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.openCustomerService(context);
                dialog.dismiss();
            }
        });
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setContentView(view);
    }
}
