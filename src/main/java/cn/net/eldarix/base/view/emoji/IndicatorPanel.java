/*
 * A horizontal RecyclerView of page markers for the emoji pager. setCount builds count empty
 * strings, used only for how many there are, and installs a new EmojiIndicatorAdapter with its
 * layout manager. setIndicator then marks one index as selected and redraws. setCount must come
 * first, since adapter is null until it runs.
 */
package cn.net.eldarix.base.view.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndicatorPanel extends RecyclerView {

    public EmojiIndicatorAdapter adapter;

    public IndicatorPanel(Context context) {
        this(context,null);
    }

    public IndicatorPanel(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public IndicatorPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each call replaces the adapter and layout manager, and a count of 0 gives an empty panel.
     */
    public void setCount(int count){
        List<String> indicators = new ArrayList<>();
        for (int index = 0;index<count;index++) {
            indicators.add("");
        }
        adapter = new EmojiIndicatorAdapter(getContext(), indicators);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setIndicator(int index){
        adapter.selectedIndex = index;
        adapter.notifyDataSetChanged();
    }
}
