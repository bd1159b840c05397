/*
 * Supplies the layout and view ids for the primary column of a linkage list and styles each
 * category row by its selection. A selected row gets a white background and a visible indicator;
 * any other row gets the window background color and an invisible indicator.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

/**
 * 决定左侧列表项的视图样式和状态。
 *
 */
public class LeftMenuProvider implements ILinkagePrimaryAdapterConfig {

    public Context context;

    /**
     * 初始化本类所用到的 Context 变量，以供通过资源 ID 获取颜色时使用。
     */
    @Override
    public void setContext(Context context) {
        // Must be set before onBindViewHolder, which reads colors through this context.
        this.context = context;
    }

    /**
     * 返回左侧列表项的布局 ID
     */
    @Override
    public int getLayoutId() {
        return com.prisavan.shiyicheng.R.layout.item_goods_left;
    }

    /**
     * 返回标识状态项的布局 ID
     */
    @Override
    public int getRootViewId() {
        return com.prisavan.shiyicheng.R.id.item;
    }

    /**
     * 返回内容视图 ID
     */
    @Override
    public int getGroupTitleViewId() {
        return com.prisavan.shiyicheng.R.id.left_text;
    }

    /**
     * 管理选中效果
     */
    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String cateName) {
        //设置内容文字
        TextView mTxt = (TextView) holder.mGroupTitle;
        mTxt.setText(cateName);
        LinearLayout mLayout = holder.getView(com.prisavan.shiyicheng.R.id.item);
        // The white color comes from the imported com.luck.picture.lib R class and the unselected
        // color from the app's own. The indicator below is made INVISIBLE rather than GONE, so it
        // keeps its space when unselected.
        mLayout.setBackgroundColor(context.getResources().getColor(isSelected ? (R.color.white) : (com.prisavan.shiyicheng.R.color.colorWindowBg)));
        //设置指示条
        holder.getView(com.prisavan.shiyicheng.R.id.indicator).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClick(LinkagePrimaryViewHolder helper, View itemView, String title) {

    }
}
