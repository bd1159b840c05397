/*
 * Caches an inflated list-row view and its child views so an adapter can reuse rows. get either
 * inflates a new row or recovers the holder stored in a recycled view's tag, and findView looks up
 * each child once.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {

    public View convertView;
    public SparseArray<View> views;
    public int position;

    public ViewHolder(final Context context, final ViewGroup parent, final int layoutId,
                       final int position) {
        views = new SparseArray<>();
        this.position = position;
        // Passing parent with attachToRoot false gives the row its layout parameters without
        // adding it to the parent.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the view comes back as convertView.
        convertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder get(View convertView,
                                 Context context, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A non-null convertView must have come from this class, or the cast fails.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    /**
     * 根据条目的Id 获取该控件，没找到就初始化
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id caches null, so the lookup is repeated on every call and setText on it
            // throws a NullPointerException.
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 给TextView 设置数据
     */
    public ViewHolder setText(int viewId, String string) {
        TextView tv = findView(viewId);
        tv.setText(string);
        return this;
    }

    /**
     * 返回convertView
     */
    public View getConvertView() {
        return convertView;
    }
}
