package im.session;

/**
 * 会话界面定制: 应用只用 UIKit 默认的单聊界面, 无需额外注册
 */
public class SessionSetup {

    public static void init() {
    }
}
