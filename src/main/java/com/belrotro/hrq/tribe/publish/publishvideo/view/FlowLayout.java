/*
 * Arranges its children left to right in rows that wrap at the view's width, and can cap the
 * number of rows by inserting a clickable "more" label. onMeasure runs first and uses the
 * children's measured sizes plus margins to decide whether the cap applies. If it does, onMeasure
 * creates the label, inserts it among the children and records its position in moreIndex, so the
 * child list then differs from what callers added. onLayout places every child, the label
 * included, by the same wrapping rule. setSelect restyles one item by the caller's index, shifting
 * past the label, and a click on the label is passed to the OnLoadMoreListener.
 */
package com.belrotro.hrq.tribe.publish.publishvideo.view;

import com.hyphenate.easeui.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FlowLayout extends ViewGroup {

    public OnLoadMoreListener onLoadMoreListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Gives XML-inflated children margin-aware params. Measure and layout cast every child's
     * params to MarginLayoutParams, so children added from code must carry that type too.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Scratch values that onMeasure overwrites; they reflect only the most recent measure pass.
     */
    public int lineWidth;
    /**
     * Measured width of the "more" label, reserved on the last allowed row when the cap applies.
     */
    public int moreWidth = 0;
    public int lineCount;
    public int lineHeight;

    /**
     * onMeasure lets lineCount reach this value and then reserves room for the label on that row.
     * Rows are counted from 0, so with the default of 1 the label ends the second row.
     */
    public int maxLines = 1;
    /**
     * A new TextView is created each time the cap applies, and it is removed again at the start of
     * every measure pass.
     */
    public TextView moreView;

    /**
     * -1 means none. moreIndex is the child index where the "more" view was inserted.
     */
    public int previousSelect = -1, selectedIndex = -1, moreIndex = -1;

    public void setOnLoadMoreListener(OnLoadMoreListener onClickMoreListener) {
        this.onLoadMoreListener = onClickMoreListener;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // currentX and currentY track the next free position. maxHeight is the tallest child on
        // the current row, margins included, and becomes the offset of the next row.
        int currentX = 0;
        int currentY = 0;
        int maxHeight = 0;

        int childCount = getChildCount();
        int flowWidth = getWidth();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int wSpace = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int hSpace = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            int left = currentX + layoutParams.leftMargin;
            int top = currentY + layoutParams.topMargin;
            int right = currentX + layoutParams.leftMargin + child.getMeasuredWidth();
            int bottom = currentY + layoutParams.topMargin + child.getMeasuredHeight();
            // A child fits if its width with margins ends at or before the view's width. With a
            // width of 300 and currentX at 200, a 100-wide child ends at 300 and fits; the next
            // one would reach 400 and wrap.
            if (currentX + wSpace <= flowWidth) {
                child.layout(left, top, right, bottom);
                currentX += wSpace;
                maxHeight = Math.max(maxHeight, hSpace);
            } else {
                // wrap to the start of the next line
                currentY += maxHeight;
                child.layout(layoutParams.leftMargin, currentY + layoutParams.topMargin,
                        layoutParams.leftMargin + child.getMeasuredWidth(),
                        currentY + layoutParams.topMargin + child.getMeasuredHeight());
                // The new row starts with only this child's width and height, so the next wrap is
                // offset by the tallest child on this row.
                currentX = wSpace;
                maxHeight = hSpace;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These become the reported size in any axis whose spec is not EXACTLY.
        int width = 0;
        int height = 0;
        // lineCount, lineWidth and the "more" view are rebuilt on every measure pass.
        lineCount = 0;
        lineWidth = 0;
        moreIndex = -1;
        // Removing the previous pass's label first keeps it out of getChildCount below, so it is
        // never measured as an item.
        if (moreView != null) {
            removeViewInLayout(moreView);
        }
        // 获取测量规格
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 获取尺寸大小
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 获取子View
        int childCount = getChildCount();
        // 计算每个子View所占有的宽和高
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Children are measured against this view's own specs, and their margins are not
            // subtracted from the available size.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
            int childW = params.leftMargin + childView.getMeasuredWidth() + params.rightMargin;
            int childH = params.topMargin + childView.getMeasuredHeight() + params.bottomMargin;
            lineHeight = childH;
            // This pass only decides whether the cap applies. lineWidth grows only with children
            // that fit, and each later child that would overflow it adds one to lineCount. For
            // example, with a width of 300 and six 100-wide children, the first three fill 300 and
            // the last three each overflow, so lineCount is 3, which exceeds the default maxLines
            // of 1.
            if (lineWidth + childW > widthSize) {
                lineCount++;
            } else {
                lineWidth += childW;
                width = Math.max(lineWidth, width);
            }
        }
        // Reset so the second pass starts again from an empty first row.
        lineWidth = 0;
        lineHeight = 0;
        if (lineCount > maxLines) {
            lineCount = 0;
            // The label's height and margins are given in dp and converted to pixels.
            int height30 = AutoSizeUtils.dp2px(getContext(), 25);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height30);
            int margin = AutoSizeUtils.dp2px(getContext(), 6);
            lp.setMargins(margin, margin, margin, margin);
            lp.height = height30;
            lp.width = LayoutParams.WRAP_CONTENT;
            moreView = new TextView(getContext());
            moreView.setLayoutParams(lp);
            moreView.setText("查看更多 >>");
            moreView.setTextSize(12);
            moreView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_1EA2FF));
            moreView.setGravity(Gravity.CENTER_VERTICAL);
            // The label is measured before the loop so that moreWidth is known when the last
            // allowed row is filled.
            measureChild(moreView, widthMeasureSpec, heightMeasureSpec);
            moreWidth = moreView.getMeasuredWidth();
            width = 0;
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
                int childW = params.leftMargin + childView.getMeasuredWidth() + params.rightMargin;
                int childH = params.topMargin + childView.getMeasuredHeight() + params.bottomMargin;
                // Below the limit, wraps add the finished line's tallest height.
                if (lineCount < maxLines) {
                    if (lineWidth + childW > widthSize) {
                        lineCount++;
                        height += lineHeight;
                        lineHeight = childH;
                        lineWidth = childW;
                        width = Math.max(width, childW);
                    } else {
                        lineWidth += childW;
                        lineHeight = Math.max(childH, lineHeight);
                        width = Math.max(lineWidth, width);
                    }
                } else if (lineCount == maxLines) {
                    // On the last allowed row, each child must also leave room for the label.
                    // Continuing the example with moreWidth 80: the fourth child wrapped, setting
                    // lineCount to 1 and lineWidth to 100. The fifth fits because 100+100+80 = 280
                    // ≤ 300. The sixth gives 200+100+80 = 380, so the label is inserted at index
                    // 5.
                    if (lineWidth + childW + moreWidth > widthSize) {
                        height += lineHeight;
                        lineWidth = moreWidth;
                        width = Math.max(width, lineWidth);
                        lineHeight = moreView.getMeasuredHeight();
                        // Added without a new layout request, at index i, which moreIndex keeps.
                        addViewInLayout(moreView, i, lp, true);
                        moreIndex = i;
                        // A spec of 0 is UNSPECIFIED with size 0 in both axes, which gives the
                        // label its natural size.
                        moreView.measure(0, 0);
                        moreView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onClickMore();
                                }
                            }
                        });
                        // Children from index i onward no longer add to width or height.
                        break;
                    } else {
                        lineWidth += childW;
                        lineHeight = Math.max(childH, lineHeight);
                        width = Math.max(lineWidth, width);
                    }
                }
            }
        } else {
            // Without the cap, rows wrap as in onLayout, and the height is the sum of each row's
            // tallest child. The last row is added once the final child is seen. With no children,
            // the loop is skipped and both width and height stay 0.
            width = 0;
            for (int i = 0, N = getChildCount(); i < N; i++) {
                View childView = getChildAt(i);
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
                int childW = params.leftMargin + childView.getMeasuredWidth() + params.rightMargin;
                int childH = params.topMargin + childView.getMeasuredHeight() + params.bottomMargin;
                if (lineWidth + childW > widthSize) {
                    height += lineHeight;
                    lineWidth = childW;
                    lineHeight = childH;
                    width = Math.max(width, childW);
                } else {
                    lineWidth += childW;
                    lineHeight = Math.max(childH, lineHeight);
                    width = Math.max(lineWidth, width);
                }
                if (i == N - 1) {
                    height += lineHeight;
                }
            }
        }

        // 处理wrap_content的情况
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    /**
     * Takes an item index as the caller counts it, without the label. If the label sits at
     * moreIndex, indexes at or past it move up by one, so with moreIndex 5, index 5 styles child
     * 6. selectedIndex keeps the shifted child index, and on the next call it becomes
     * previousSelect, whose child is restored to the plain style. The children at these indexes
     * are cast to TextView. An index of -1 or one at or beyond the child count is skipped.
     */
    public void setSelect(int index) {
        previousSelect = selectedIndex;
        selectedIndex = index;
        if (moreIndex != -1 && index >= moreIndex) {
            selectedIndex += 1;
        }
        int childCount = getChildCount();
        if ((childCount > previousSelect) && previousSelect != -1) {
            TextView previousTextView = (TextView) getChildAt(previousSelect);
            previousTextView.setBackgroundResource(R.drawable.shape_ffffff_divide_e1e1e1_5);
            previousTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_B8B8B8));
        }
        if ((childCount > selectedIndex) && selectedIndex != -1) {
            TextView selectTextView = (TextView) getChildAt(selectedIndex);
            selectTextView.setBackgroundResource(R.drawable.shape_a2d9f9_5);
            selectTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_1671FF));
        }
    }

    /**
     * Receives clicks on the "more" label.
     */
    public interface OnLoadMoreListener {
        void onClickMore();
    }
}
