// Stands for org.greenrobot.eventbus.EventBus (d() = getDefault(): the one default bus that the real-named calls share).
package k.b.a;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {
    private final EventBus bus;

    private c_2(EventBus bus) {
        this.bus = bus;
    }

    public static c_2 d() {
        return new c_2(EventBus.getDefault());
    }

    public boolean a(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void b(Object event) {
        bus.post(event);
    }

    public void c(Object subscriber) {
        bus.register(subscriber);
    }

    public void d(Object subscriber) {
        bus.unregister(subscriber);
    }
}
