/*
 * A lazily created singleton that only records whether setup has run, through a boolean set by
 * init.
 */
package im;

/**
 * 云信初始化后的全局设置入口: 应用的消息监听在 MessageService 中注册, 这里只记录是否已初始化
 */
public class ImInitManager {

    public static ImInitManager instance;

    public boolean inited;

    /**
     * Synchronized, so two first calls cannot create two instances.
     */
    public static synchronized ImInitManager getInstance() {
        if (instance == null) {
            instance = new ImInitManager();
        }
        return instance;
    }

    public void init(boolean inited) {
        this.inited = inited;
    }
}
