// Stand-in for LinkageRecyclerView (KunMinX, not served by any registry): com.kunminx.linkage.LinkageRecyclerView.
// Two linked lists side by side: the groups on the left, their items (grid or linear, under group headers, with a
// sticky header on top) on the right. Tapping a group scrolls the right list to it; scrolling the right list selects
// the group shown on top.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.BaseViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only init and setGridMode as its own public methods, while the library also exposes its
 * primary and secondary adapters and further scrolling and layout options.
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {

    private static final int HEADER = 0;
    private static final int GRID = 1;
    private static final int LINEAR = 2;
    private static final int FOOTER = 3;

    private final RecyclerView rvPrimary;
    private final RecyclerView rvSecondary;
    private final FrameLayout secondaryFrame;
    private View stickyHeader;
    private final List<String> groupNames = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private final List<BaseGroupedItem<T>> items = new ArrayList<>();
    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig<T> secondaryConfig;
    private final PrimaryAdapter primaryAdapter = new PrimaryAdapter();
    private final SecondaryAdapter secondaryAdapter = new SecondaryAdapter();
    private boolean gridMode;
    private int selected;
    /** Set by a tap on a group until the user drags the right list, so that its scroll does not re-select. */
    private boolean scrolledByTap;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rvPrimary = new RecyclerView(context);
        rvPrimary.setLayoutManager(new LinearLayoutManager(context));
        addView(rvPrimary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        rvSecondary = new RecyclerView(context);
        secondaryFrame = new FrameLayout(context);
        secondaryFrame.addView(rvSecondary, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(secondaryFrame, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        rvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolledByTap = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (!scrolledByTap && first != RecyclerView.NO_POSITION && !headerPositions.isEmpty()) {
                    select(groupOf(first));
                }
            }
        });
    }

    public void init(List<BaseGroupedItem<T>> linkageItems, ILinkagePrimaryAdapterConfig primaryAdapterConfig,
                     ILinkageSecondaryAdapterConfig secondaryAdapterConfig) {
        primaryConfig = primaryAdapterConfig;
        secondaryConfig = secondaryAdapterConfig;
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        items.clear();
        groupNames.clear();
        headerPositions.clear();
        for (BaseGroupedItem<T> item : linkageItems) {
            if (item.isHeader) {
                groupNames.add(item.header);
                headerPositions.add(items.size());
            }
            items.add(item);
        }
        selected = 0;
        if (stickyHeader != null) {
            secondaryFrame.removeView(stickyHeader);
        }
        stickyHeader = LayoutInflater.from(getContext()).inflate(secondaryConfig.getHeaderLayoutId(), secondaryFrame, false);
        stickyHeader.setVisibility(groupNames.isEmpty() ? GONE : VISIBLE);
        secondaryFrame.addView(stickyHeader);
        updateStickyHeader();
        rvPrimary.setAdapter(primaryAdapter);
        setSecondaryLayoutManager();
        rvSecondary.setAdapter(secondaryAdapter);
    }

    public void setGridMode(boolean isGridMode) {
        gridMode = isGridMode;
        if (secondaryConfig != null) {
            setSecondaryLayoutManager();
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    private void setSecondaryLayoutManager() {
        if (gridMode) {
            final int spanCount = Math.max(1, secondaryConfig.getSpanCountOfGridMode());
            GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return secondaryAdapter.getItemViewType(position) == GRID ? 1 : spanCount;
                }
            });
            rvSecondary.setLayoutManager(manager);
        } else {
            rvSecondary.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    private int groupOf(int position) {
        int group = 0;
        for (int i = 0; i < headerPositions.size() && headerPositions.get(i) <= position; i++) {
            group = i;
        }
        return group;
    }

    private void select(int group) {
        if (group == selected) {
            return;
        }
        int old = selected;
        selected = group;
        primaryAdapter.notifyItemChanged(old);
        primaryAdapter.notifyItemChanged(group);
        rvPrimary.scrollToPosition(group);
        updateStickyHeader();
    }

    private void updateStickyHeader() {
        TextView title = stickyHeader.findViewById(secondaryConfig.getHeaderTextViewId());
        if (title != null && selected < groupNames.size()) {
            title.setText(groupNames.get(selected));
        }
    }

    private static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LinkagePrimaryViewHolder holder = new LinkagePrimaryViewHolder(inflate(parent, primaryConfig.getLayoutId()),
                    primaryConfig.getGroupTitleViewId(), primaryConfig.getRootViewId());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    scrolledByTap = true;
                    select(position);
                    ((LinearLayoutManager) rvSecondary.getLayoutManager())
                            .scrollToPositionWithOffset(headerPositions.get(position), 0);
                    primaryConfig.onItemClick(holder, v, groupNames.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, int position) {
            primaryConfig.onBindViewHolder(holder, position == selected, groupNames.get(position));
        }

        @Override
        public int getItemCount() {
            return groupNames.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @Override
        public int getItemViewType(int position) {
            if (position >= items.size()) {
                return FOOTER;
            }
            return items.get(position).isHeader ? HEADER : gridMode ? GRID : LINEAR;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case HEADER:
                    return new LinkageSecondaryHeaderViewHolder(inflate(parent, secondaryConfig.getHeaderLayoutId()));
                case FOOTER:
                    return new LinkageSecondaryFooterViewHolder(inflate(parent, secondaryConfig.getFooterLayoutId()));
                default:
                    return new LinkageSecondaryViewHolder(inflate(parent, viewType == GRID
                            ? secondaryConfig.getGridLayoutId() : secondaryConfig.getLinearLayoutId()));
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, items.get(position));
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, items.get(items.size() - 1));
            } else {
                secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            boolean footer = secondaryConfig.getFooterLayoutId() != 0 && !items.isEmpty();
            return items.size() + (footer ? 1 : 0);
        }
    }
}
