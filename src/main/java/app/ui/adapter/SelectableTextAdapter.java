package app.ui.adapter;

import com.prisavan.shiyicheng.R;

import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class SelectableTextAdapter extends a_2<String, b_2> {
    public int selectedPosition = -1;

    public SelectableTextAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    // 设置选中项的位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    // 获取选中项的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void a(b_2 helper, String item) {
        helper.setText(R.id.tvContent, item);
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tvContent,R.drawable.shape_question_background);
            helper.setTextColor(R.id.tvContent, a.h.b.b_2.a(w, R.color.colorFont));
        } else {
            helper.setBackgroundRes(R.id.tvContent, R.color.transparent);
            helper.setTextColor(R.id.tvContent, a.h.b.b_2.a(w, R.color.black_6));
        }
    }
}
