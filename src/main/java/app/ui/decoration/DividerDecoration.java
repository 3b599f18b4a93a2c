/*
 * Draws a full-width bar under each visible row and leaves a gap of the same height below every
 * row except the adapter's last one. getItemOffsets sets the gap, and onDraw paints into it with
 * the same dividerHeight, so the two must agree.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @describe:分割条修饰器
 *
 */

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Paint paint;

    public int dividerHeight;

    public DividerDecoration(int dividerHeight) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#EEEEEE"));
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Paired with restore below, so the canvas is handed back unchanged.
        c.save();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int left = 0;
            int right = parent.getWidth();
            // A row whose bottom edge is at y=120, with dividerHeight 2, gets a bar from 120 to
            // 122.
            int top = view.getBottom();
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }

        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // With 5 items, position 4 gets no offset and positions 0–3 get dividerHeight, so the list
        // has no space after its end.
        if (holder.getAdapterPosition() == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }
}
