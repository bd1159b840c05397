/*
 * Binds the base presenter to MessageCenter1Fragment; it keeps no fields and adds no requests of
 * its own.
 */
package app.presenter;

import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import com.prisavan.shiyicheng.business.view.MessageCenter1Fragment;

public class MessageCenterPresenter extends BasePresenter<MessageCenter1Fragment> {

    public MessageCenterPresenter() {
        // created but never kept
        new UserApi();
    }
}
