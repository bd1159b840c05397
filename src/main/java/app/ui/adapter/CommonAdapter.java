/*
 * Generic ListView adapter. It counts and indexes a list, gets a row holder for each position from
 * ViewHolder.get, and lets the subclass fill that holder through convert.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> data;//数据源
    public int layoutId;//item布局文件

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and getItem is never reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives the recycled convertView so a row view can be reused; the view
        // handed back to the list is the holder's getConvertView.
        ViewHolder holder = ViewHolder.get(convertView, context, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 给每个控件赋值（抽象方法）
     *
     * @param holder 加了缓存后的viewHolder
     * @param item   每一行的javabean对象
     */

    public abstract void convert(ViewHolder holder, T item);
}
