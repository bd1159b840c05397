package app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.KeywordsEntity;

import d.d.a.a.c_2;
import d.f.a.a.a.a_2;
import d.f.a.a.a.b_2;

import java.util.List;

public class KeywordAdapter extends a_2<KeywordsEntity.KeywordsListBean.KeywordsBean, b_2> {

    public String keyword;

    public KeywordAdapter(int layoutResId, List<KeywordsEntity.KeywordsListBean.KeywordsBean> data) {
        super(layoutResId, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void a(b_2 helper, KeywordsEntity.KeywordsListBean.KeywordsBean item) {
        String spString = item.getName();
        if (!TextUtils.isEmpty(keyword)) {
            spString = spString.replace(keyword, "<font color='#ff3366'>" + keyword + "</font>");
        }
        ((TextView) helper.getView(R.id.tv_keyword)).setText(Html.fromHtml(spString));

        helper.addOnClickListener(R.id.tv_btn_copy);

        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_hot);
        ll.removeAllViews();

        for (int i = 0; i < item.getNum(); i++) {
            ImageView iv = new ImageView(w);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(c_2.b(5.0F));
            iv.setLayoutParams(params);
            iv.setImageResource(R.mipmap.ic_fire);
            ll.addView(iv);
        }

    }
}
