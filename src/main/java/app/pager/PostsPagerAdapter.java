/*
 * Feeds a list of fragments and a parallel list of tab titles to a ViewPager, with fragment state
 * kept by FragmentStatePagerAdapter.
 */
package app.pager;

import android.view.ViewGroup;

import app.model.BaseFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PostsPagerAdapter extends FragmentStatePagerAdapter {
    public List<String> titles;
    public List<BaseFragment> posts;
    public FragmentManager fragmentManager;

    public PostsPagerAdapter(FragmentManager fm, List<BaseFragment> posts, List<String> titles) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed,
        // and the others stay started.
        super(fm, 1);
        this.posts = posts;
        this.titles = titles;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return posts.get(position);
    }

    @Override
    public int getCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning the current index lets a moved fragment keep its page after
        // notifyDataSetChanged; -2 is POSITION_NONE, so a removed fragment is destroyed.
        if (posts.contains(object)) {
            return posts.indexOf(object);
        }
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for each index of posts.
        return titles.get(position);
    }
}
