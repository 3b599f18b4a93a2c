/*
 * Pages a fixed list of fragments and titles each page with the string resource at the same index
 * of titleIds. Both arrays must match in length and order.
 */
package app.tribe.adapter;

import androidx.fragment.app.Fragment;

import app.tribe.category.RecommendFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TribeTabPagerAdapter extends FragmentPagerAdapter {
    public List<RecommendFragment> fragments;
    public int[] titleIds;

    public TribeTabPagerAdapter(FragmentManager fm, List<RecommendFragment> fragments, int[] titleIds) {
        // The 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so only the
        // visible page reaches the resumed state.
        super(fm, 1);
        this.fragments = fragments;
        this.titleIds = titleIds;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is resolved through the fragment's getString, which needs that fragment
        // attached to a context.
        return fragments.get(position).getString(titleIds[position]);
    }
}
