/*
 * Supplies the layouts, ids and binding for the secondary column of a linkage list, which shows
 * items in a three-column grid under group headers. A header shows the group title. An item shows
 * its title and an image loaded from baseUrl plus its image path, and a tap opens the goods screen
 * for that item's id. The context passed to setContext is used both to load images and to start
 * that screen, so it must be set before binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.bean.ElemeGroupedItem;
import com.prisavan.shiyicheng.business.view.SYCGoodsActivity;
import com.bumptech.glide.Glide;
import com.kunminx.linkage.bean.BaseGroupedItem;

import app.config.AppConfig;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

/**
 * 决定右侧列表项的视图样式和状态。
 *
 */
public class RightItemProvider implements ILinkageSecondaryAdapterConfig<ElemeGroupedItem.ItemInfo> {

    static final int linearLayoutId = 0;
    static final int footerLayoutId = 0;
    /**
     * 一行 3 个列表项
     */
    static final int spanCount = 3;
    /**
     * Set through setContext and null until then.
     */
    public Context context;

    @Override
    public int getHeaderLayoutId() {
        return R.layout.item_goods_header;
    }

    @Override
    public int getHeaderTextViewId() {
        // This header text view id comes from the linkage library's R class;
        // onBindHeaderViewHolder looks up the same id to set the title.
        return com.kunminx.linkage.R.id.secondary_header;
    }

    @Override
    public int getGridLayoutId() {
        return R.layout.item_goods_right;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return spanCount;
    }

    @Override
    public int getLinearLayoutId() {
        return linearLayoutId;
    }

    @Override
    public int getFooterLayoutId() {
        return footerLayoutId;
    }

    /**
     * 初始化本类所用到的 Context 变量，以供加载图片和启动页面时使用。
     */
    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder secondaryViewHolder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {

    }

    /**
     * 绑定右侧列表项的文字和图片，点击后打开该分类的商品页。
     */
    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder itemViewHolder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {

        TextView mTxt = itemViewHolder.getView(R.id.right_text);
        mTxt.setText(item.info.getTitle());

        Glide.with(context).
                load(AppConfig.getInstance().baseUrl + item.info.getImgUrl())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .into((ImageView) itemViewHolder.getView(R.id.iv_category));
        // A new listener is set on each bind and replaces the earlier one, so a reused view opens
        // the category of the item it currently shows.
        itemViewHolder.getView(R.id.item_goods).setOnClickListener((v) -> {
            Intent intent = new Intent(context, SYCGoodsActivity.class);
            // The item id travels as the CATEGORY_ID extra; for example, id 5 opens the goods
            // screen with CATEGORY_ID 5.
            intent.putExtra("CATEGORY_ID",item.info.getId());
            context.startActivity(intent);
        });

    }

    /**
     * 设置右侧组标题项的文字
     */
    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder secondaryViewHolder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
        ((TextView) secondaryViewHolder.getView(com.kunminx.linkage.R.id.secondary_header)).setText(item.header);
    }
}
