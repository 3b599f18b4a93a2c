/*
 * Drives the search screens against the in-process server from AppTest: tribe and user search with
 * its hot labels, type picker and history, the disk cache that keeps that history, and keyword
 * search in one tribe's posts. The row and text helpers lay a RecyclerView out at a fixed size so
 * that a bound holder exists for a position, then read a TextView from it. search types words and
 * fires the Done editor action as the keyboard would. searches counts "sea/search" entries in
 * server.calls, so a test can prove whether a request was sent. Each test seeds users, tribes and
 * posts on the server first, then opens a screen and checks started intents, adapter data and the
 * server's stored maps.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.disk.DiskCache;
import com.belrotro.hrq.search.view.SearchActivity;
import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.tribe.searchposts.view.SearchPostsActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Searching tribes and users (/app/SearchActivity) and the posts of one tribe (/tribe/SearchPostsActivity). */
public class SearchTest extends AppTest {

    /**
     * The explicit measure and layout passes at 1080 by 1920 make the list bind the rows around
     * the scrolled-to position, so findViewHolderForAdapterPosition can return a holder; a
     * position that is still unbound yields null, and the itemView access then throws a
     * NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException when the id belongs to a view that is not a TextView, and a
     * NullPointerException when the row has no view with that id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The text is set before the Done action because the screen's editor-action listener reads the
     * input when the action fires; an empty string goes through the same path, which the
     * empty-search tests rely on.
     */
    private static void search(SearchActivity screen, String words) {
        screen.searchInput.setText(words);
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Only exact "sea/search" entries count, so the "sea/hot" call made on opening the screen does
     * not; tests compare this count before and after an action.
     */
    private long searches() {
        return server.calls.stream().filter("sea/search"::equals).count();
    }

    /** The search screen as the Home tab's search icon opens it. */
    private SearchActivity openSearch() throws InterruptedException {
        // Under Robolectric the icon only records an intent, so the screen is launched here from
        // that intent after its target class is checked.
        click(main.findViewById(app.R.id.search_view));
        Intent open = nextStarted();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity screen = launch(SearchActivity.class, open);
        // Both halves are needed: the last call being "sea/hot" shows the request went out, and
        // the non-empty recommend adapter shows its reply reached the screen; the isEmpty guard
        // keeps get(size - 1) from reading index -1.
        waitUntil("the hot labels", () -> !server.calls.isEmpty() && server.calls.get(server.calls.size() - 1).equals("sea/hot")
                && !screen.searchPresenter.recommendAdapter.getData().isEmpty());
        return screen;
    }

    @Test
    public void hotLabelsTribesAndUsersFoundRowsOpenTheirScreensAndHistorySearchesAgain() throws Exception {
        // signIn and addUser return the user's map; its "id" is what tribes, searches and user
        // names refer to.
        String me = (String) signIn("13800000001").get("id");
        String bob = (String) server.addUser("13800000002").get("id");
        Map<String, Object> club = server.addTribe(me, "Moon Club", false, null);
        // The trailing true and "30" make this tribe paid with a cost of 30, which its result row
        // shows after the ticket label; the club is free and shows the join label instead.
        Map<String, Object> walkers = server.addTribe(bob, "Moon Walkers", true, "30");
        ((Map<String, String>) walkers.get("members")).put(server.addUser("13800000003").get("id").toString(), "Carol");

        SearchActivity screen = openSearch();
        // The hot labels list the walkers tribe, which has the extra member, ahead of the club,
        // while the search results further down keep the club first.
        assertEquals("Moon Walkers", text(row(screen.getRecommendList(), 0), R.id.tv_item_search_recommend_label_name));
        assertEquals("Moon Club", text(row(screen.getRecommendList(), 1), R.id.tv_item_search_recommend_label_name));
        // Tapping a hot label goes to the join screen with the tribe id, not to the tribe's home
        // as a result row does.
        click(row(screen.getRecommendList(), 0).findViewById(R.id.tv_item_search_recommend_label_name));
        Intent join = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.join.view.JoinActivity", join.getComponent().getClassName());
        assertEquals(walkers.get("id"), join.getStringExtra("TribeId"));

        search(screen, "moon");
        waitUntil("the tribes found", () -> screen.searchPresenter.resultAdapter.getData().size() == 2);
        // A submitted search swaps the history panel for the results panel.
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        assertEquals(View.GONE, screen.historyLayout.getVisibility());
        RecyclerView results = screen.getResultList();
        assertEquals("Moon Club", text(row(results, 0), R.id.tv_tribe_name));
        assertEquals(screen.getString(R.string.join), text(row(results, 0), R.id.tv_tribe_status));
        assertEquals("Moon Walkers", text(row(results, 1), R.id.tv_tribe_name));
        assertEquals(screen.getString(R.string.ticket) + "30", text(row(results, 1), R.id.tv_tribe_status));
        // A result row opens the tribe's home with its name and id; the second row's intent is
        // checked by id only.
        click(row(results, 0));
        Intent home = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity", home.getComponent().getClassName());
        assertEquals("Moon Club", home.getStringExtra("TribeName"));
        assertEquals(club.get("id"), home.getStringExtra("TribeId"));
        click(row(results, 1));
        assertEquals(walkers.get("id"), nextStarted().getStringExtra("TribeId"));

        // the type picker: users
        click(screen.titleText);
        RecyclerView types = screen.searchPresenter.filterPopup.getContentView()
                .findViewById(cn.com.eldarix.base.R.id.rv_popup_window_select);
        click(row(types, 0));
        assertEquals(screen.getString(R.string.user), screen.searchText.getText().toString());
        // The second user's name is "User" followed by its id, as the row below confirms, so this
        // keyword matches exactly one user.
        search(screen, "User" + bob);
        waitUntil("the user found", () -> screen.searchPresenter.resultAdapter.getData().size() == 1);
        assertEquals("User" + bob, text(row(results, 0), R.id.tv_user_name));
        click(row(results, 0));
        // nextStarted returning null means the user row started no screen.
        assertNull(nextStarted()); // the code names no action for a user row

        // back to tribes; a history entry searches again
        click(screen.titleText);
        click(row(types, 1));
        // The history keeps both keywords, newest first, so row 1 of the history list is "moon".
        assertEquals(Arrays.asList("User" + bob, "moon"), screen.searchPresenter.historyAdapter.getData());
        // Counting before the tap lets the wait require exactly one new request; with the type
        // back on tribes, the repeated "moon" search again yields the two tribes and refills the
        // input.
        long before = searches();
        click(row(screen.getHistoryList(), 1));
        waitUntil("the search again", () -> searches() == before + 1 && screen.searchPresenter.resultAdapter.getData().size() == 2);
        assertEquals("moon", screen.searchInput.getText().toString());
    }

    @Test
    public void anEmptySearchSendsNothingAndTheHistoryIsKeptAndDeletedAcrossScreens() throws Exception {
        signIn("13800000001");
        // Built through a controller rather than launch, so the test keeps the controller and can
        // pause this first screen later.
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        SearchActivity screen = first.get();
        // An empty keyword sends no request, leaves the history panel up and records nothing in
        // the history.
        search(screen, "");
        assertEquals(0, searches());
        assertEquals(View.VISIBLE, screen.historyLayout.getVisibility());
        assertTrue(screen.searchPresenter.historyAdapter.getData().isEmpty());

        search(screen, "moon");
        waitUntil("the search", () -> searches() == 1);
        // The first screen is paused before a second, separate screen opens; that second screen
        // still lists "moon", so the history outlives the screen that recorded it.
        first.pause();
        SearchActivity again = launch(SearchActivity.class, new Intent());
        assertEquals(Arrays.asList("moon"), again.searchPresenter.historyAdapter.getData());
        assertEquals("moon", text(row(again.getHistoryList(), 0), R.id.tv_item_search_history_keyword_name));
        // The delete icon empties the history without searching, so the count of searches stays at
        // 1.
        click(row(again.getHistoryList(), 0).findViewById(R.id.iv_item_search_history_keyword_delete));
        assertTrue(again.searchPresenter.historyAdapter.getData().isEmpty());
        assertEquals(1, searches());
    }

    @Test
    public void anEmptyCacheFileReadsAsMissingAndLaterWritesStillEvictTheOldest() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "small");
        // The empty file is named by the decimal String.hashCode of "SearchHistory", the name the
        // test expects the cache to use for that key; mkdirs and createNewFile both return true
        // only when the directory and file are new, so a leftover from an earlier run fails here.
        assertTrue(dir.mkdirs() && new File(dir, String.valueOf("SearchHistory".hashCode())).createNewFile());
        DiskCache cache = new DiskCache(dir, 8, Integer.MAX_VALUE);
        // The constructor's scan of existing files runs apart from this thread, so the test waits
        // until it has counted the one empty file before reading.
        waitUntil("the scan", () -> cache.store.count.get() == 1);
        // A zero-length entry reads back as missing rather than as an empty value or an error.
        assertNull(cache.get("SearchHistory"));
        Thread.sleep(5);
        // The two 6-character writes run on their own daemon thread, joined for at most 5 seconds,
        // so a put that blocks fails the isAlive assertion instead of hanging the run, and a stuck
        // daemon thread cannot keep the JVM alive.
        Thread writes = new Thread(() -> {
            cache.put("a", "123456");
            cache.put("b", "123456");
        });
        writes.setDaemon(true);
        writes.start();
        writes.join(5000);
        assertFalse("the writes hang", writes.isAlive());
        // After the second write the first entry has been evicted while the newest is still
        // readable, even though the empty file was counted at the start.
        assertNull(cache.get("a"));
        assertEquals("123456", cache.get("b"));
    }

    /** The tribe home's search icon opens /tribe/SearchPostsActivity with the tribe's id as TribeId. */
    private SearchPostsActivity searchPosts(Object tribeId, String words) {
        // The id arrives as an Object from the server's map and is cast to String for the extra;
        // the method fires the search and returns at once, so callers wait for the reply
        // themselves.
        SearchPostsActivity screen = launch(SearchPostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPostsActivity.class).putExtra("TribeId", (String) tribeId));
        screen.keywordInput.setText(words);
        screen.keywordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return screen;
    }

    @Test
    public void theWordsFindThatTribesPostsPageByPageAndARowOpensThePost() throws Exception {
        String me = (String) signIn("13800000001").get("id");
        Map<String, Object> lakers = server.addTribe(me, "Lakers", false, null);
        // Twenty-one matching posts fill a 20-row first page and a 1-row second page; "Mountain
        // trip" does not match the word and "Lake elsewhere" belongs to another tribe, so neither
        // appears.
        for (int i = 1; i <= 21; i++) server.addPost((String) lakers.get("id"), me, 1, "Lake day " + i);
        server.addPost((String) lakers.get("id"), me, 1, "Mountain trip");
        server.addPost((String) server.addTribe(me, "Others", false, null).get("id"), me, 1, "Lake elsewhere");

        SearchPostsActivity screen = searchPosts(lakers.get("id"), "lake");
        // Waiting for refreshing to end as well as for 20 rows makes sure the first load has
        // finished before rows are read; the newest post, "Lake day 21", is on top.
        waitUntil("the first page", () -> screen.presenter.adapter.getData().size() == 20 && !screen.refreshLayout.isRefreshing());
        RecyclerView list = screen.recyclerView;
        assertEquals("Lake day 21", text(row(list, 0), cn.com.eldarix.base.R.id.tv_item_posts_content));
        list.scrollBy(0, 100000); // to the end: the next page
        // The second page appends the one remaining post, "Lake day 1", at position 20, and the
        // load-more state must have ended.
        waitUntil("the second page", () -> screen.presenter.adapter.getData().size() == 21 && !screen.refreshLayout.isLoading());
        assertEquals("Lake day 1", text(row(list, 20), cn.com.eldarix.base.R.id.tv_item_posts_content));

        // A row opens the post screen with the tribe's name and id, the post's id and its list
        // position, 0 here.
        click(row(list, 0));
        Intent open = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.posts.view.PostsActivity", open.getComponent().getClassName());
        assertEquals("Lakers", open.getStringExtra("TribeName"));
        assertEquals(lakers.get("id"), open.getStringExtra("TribeId"));
        assertEquals(screen.presenter.adapter.getData().get(0).getId(), open.getStringExtra("PostsId"));
        assertEquals(0, open.getIntExtra("Position", -1));

        screen.keywordInput.setText("desert"); // a new search that finds nothing empties the list
        screen.keywordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("no rows", () -> screen.presenter.adapter.getData().isEmpty() && !screen.refreshLayout.isRefreshing());
    }

    @Test
    public void anEmptyPostSearchSendsNothingAndTheStandInsRefusalIsShown() throws Exception {
        String me = (String) signIn("13800000001").get("id");
        Map<String, Object> tribe = server.addTribe(me, "Lakers", false, null);
        // An empty keyword sends no search request; the count is read only after settle, so a late
        // request would still be seen.
        SearchPostsActivity screen = searchPosts(tribe.get("id"), "");
        settle();
        assertEquals(0, searches());

        server.tribes.remove(tribe.get("id")); // gone meanwhile
        screen.keywordInput.setText("lake"); // a later search on the same screen
        screen.keywordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The server's refusal message reaches the user as a toast, and the list stays empty.
        waitUntil("the refusal", () -> "No such tribe".equals(toast()));
        assertTrue(screen.presenter.adapter.getData().isEmpty());
    }
}
