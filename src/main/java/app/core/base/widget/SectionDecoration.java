/*
 * Draws filled bands around the RecyclerView items that a subclass gives a Section. getItemOffsets
 * runs first for each child. It tags the view with its adapter position, asks getSection for that
 * position, reserves the Section's four widths as offsets and caches the Section in the sections
 * map. onDraw later reads each child's tag back, finds the Section in that map and paints four
 * strips into the reserved space. A Section must therefore be resolved in getItemOffsets before it
 * can be drawn.
 */
package app.core.base.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.shiyicheng.R;

import java.util.HashMap;
import java.util.Map;

public abstract class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by adapter position; a null value means the item has no band.
     */
    public Map<Integer, Section> sections;

    public SectionDecoration() {
        sections = new HashMap<>();
    }

    /**
     * 必须重写，根据position返回Section
     *
     * @param position adapter position
     * @return Section instance, or null for no section
     */
    public abstract Section getSection(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        view.setTag(R.id.tag_universal, adapterPosition);
        // A null result leaves outRect at the offsets from super, so no space is reserved for the
        // item.
        Section section = getSection(adapterPosition);
        if (section != null) {
            outRect.set(section.left, section.top, section.right, section.bottom);
        } else {
            section = null;
        }
        sections.put(adapterPosition, section);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Looks up the position tagged in getItemOffsets; a tag that cannot be parsed falls
            // back to position 0.
            Section section = sections.get(parseIntOrDefault(view.getTag(R.id.tag_universal).toString(), 0));
            if (section == null) {
                continue;
            }
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The edges include the child's margins, so the bands sit outside them.
            int bottom = view.getBottom() + layoutParams.bottomMargin;
            int left = view.getLeft() - layoutParams.leftMargin;
            int right = view.getRight() + layoutParams.rightMargin;
            int top = view.getTop() - layoutParams.topMargin;
            // The top and bottom strips reach sideways by the left and right widths to fill the
            // corners. With left and right 10 and a child spanning 100..300, the bottom strip runs
            // from 90 to 310, while the side strips cover only top..bottom.
            section.draw(c, left - section.left, bottom, right + section.right, bottom + section.bottom); //bottom
            section.draw(c, left - section.left, top - section.top, right + section.right, top); //top
            section.draw(c, left - section.left, top, left, bottom); //left
            section.draw(c, right, top, right + section.right, bottom); //right
        }
    }

    public abstract static class Section {
        public int left;
        public int right;
        public int top;
        public int bottom;

        public Section() {}

        /**
         * Receives the rectangle of one strip; onDraw calls it four times per item.
         */
        public abstract void draw(Canvas c, int left, int top, int right, int bottom);
    }

    public static class ColorSection extends Section {
        public int color = Color.TRANSPARENT;

        public Paint paint;

        public ColorSection() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas c, int left, int top, int right, int bottom) {
            paint.setColor(color);
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Returns defaultInt for any parse failure, including a null string.
     */
    public static int parseIntOrDefault(String string, int defaultInt) {
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return defaultInt;
        }
    }

}
