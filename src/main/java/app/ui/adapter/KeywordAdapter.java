/*
 * Lists keyword suggestions, coloring each occurrence of the current search keyword in the name
 * and adding one fire icon per heat count.
 */
package app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.KeywordsEntity;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KeywordAdapter extends BaseQuickAdapter<KeywordsEntity.KeywordsListBean.KeywordsBean, BaseViewHolder> {

    /**
     * Set by setKeyword; a new value only affects rows bound after it changes.
     */
    public String keyword;

    public KeywordAdapter(int layoutResId, List<KeywordsEntity.KeywordsListBean.KeywordsBean> data) {
        super(layoutResId, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, KeywordsEntity.KeywordsListBean.KeywordsBean item) {
        String spString = item.getName();
        if (!TextUtils.isEmpty(keyword)) {
            // String.replace colors every exact, case-sensitive match before Html.fromHtml renders
            // the markup. For example, name "tea cup" with keyword "tea" becomes <font
            // color='#ff3366'>tea</font> cup.
            spString = spString.replace(keyword, "<font color='#ff3366'>" + keyword + "</font>");
        }
        ((TextView) helper.getView(R.id.tv_keyword)).setText(Html.fromHtml(spString));

        // Taps on the copy button go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_btn_copy);

        LinearLayout ll = helper.getView(R.id.ll_hot);
        // Icons left from the row's previous item are cleared first. The loop then adds getNum()
        // icons, and none when the count is 0 or negative.
        ll.removeAllViews();

        for (int i = 0; i < item.getNum(); i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(ConvertUtils.px2dp(5.0F));
            iv.setLayoutParams(params);
            iv.setImageResource(R.mipmap.ic_fire);
            ll.addView(iv);
        }

    }
}
