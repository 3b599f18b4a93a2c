package app.pager;

import android.view.ViewGroup;

import app.model.BaseFragment;

import c.l.a.h_2;
import c.l.a.n_2;

import java.util.List;

public class PostsPagerAdapter extends n_2 {
    public List<String> titles;
    public List<BaseFragment> posts;
    public h_2 fragmentManager;

    public PostsPagerAdapter(h_2 fm, List<BaseFragment> posts, List<String> titles) {
        super(fm, 1);
        this.posts = posts;
        this.titles = titles;
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public int getItemPosition(Object object) {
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
        return titles.get(position);
    }
}
