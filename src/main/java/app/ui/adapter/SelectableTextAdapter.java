/*
 * Shows a list of strings with at most one row highlighted, tracking the chosen row by position
 * and redrawing the list when it changes.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import com.prisavan.shiyicheng.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectableTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at -1, so no row is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public SelectableTextAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    // 设置选中项的位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is rebound so that the previously highlighted row also returns to the
        // plain style.
        notifyDataSetChanged();
    }

    // 获取选中项的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContent, item);
        // The stored value is compared with the holder's adapter position, so positions passed in
        // must use that same numbering.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tvContent,R.drawable.shape_question_background);
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.colorFont));
        } else {
            helper.setBackgroundRes(R.id.tvContent, R.color.transparent);
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.black_6));
        }
    }
}
