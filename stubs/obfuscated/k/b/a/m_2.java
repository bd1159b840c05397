// Stands for org.greenrobot.eventbus.Subscribe. EventBus looks for the real annotation only, so the lines that
// carried this one are mended to @org.greenrobot.eventbus.Subscribe; it stays for their imports.
package k.b.a;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m_2 {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
