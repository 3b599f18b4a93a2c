/*
 * One emoji page: a RecyclerView that fills its parent and shows a vertical grid of seven columns.
 * Its cells come from an EmojiAdapter created in the constructor. setData hands the page's items
 * to that adapter and refreshes it, and setOnClickListener gives the same adapter a click
 * listener.
 */
package cn.net.eldarix.base.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiAdapter;
import app.emoji.EmojiItem;
import app.emoji.OnEmojiClickListener;

import java.util.List;

/**
 * 表情分页显示View（RecyclerView封装）
 */
public class EmojiView extends RecyclerView {

    public EmojiAdapter adapter;

    public EmojiView(Context context) {
        this(context,null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // GridLayoutManager is a LinearLayoutManager subclass; seven columns turn a full 28-item
        // page into four rows.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        adapter = new EmojiAdapter(getContext());
        setAdapter(adapter);
    }

    public void setData(List<EmojiItem> emojis){
        // A null list is ignored, so the adapter keeps whatever it showed before.
        if(adapter != null && emojis != null) {
            adapter.setEmojis(emojis);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An overload taking an OnEmojiClickListener, separate from View.setOnClickListener; clicks
     * are handled per cell by the adapter.
     */
    public void setOnClickListener(OnEmojiClickListener onItemClickListener){
        adapter.setOnClickListener(onItemClickListener);
    }
}
