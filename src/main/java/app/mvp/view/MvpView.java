/*
 * Marker type with no methods; it lets a presenter hold any screen as its view.
 */
package app.mvp.view;

public interface MvpView {
}
