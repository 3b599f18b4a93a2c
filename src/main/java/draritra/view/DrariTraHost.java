package draritra.view;

import c.l.a.h_2;

import app.model.ActivityHost;

/**
 * switchFragment uses getHostFragmentManager, and a successful load passes the circle name to
 * setTitle.
 */
public interface DrariTraHost extends ActivityHost {

    h_2 getHostFragmentManager();

    void setTitle(String title);
}
