/*
 * Robolectric tests that drive the tribe post screens end to end against the in-process `server`
 * model, and then check both the views and the maps the app changed on that server. Each test
 * signs in, seeds users, tribes, posts and comments as plain maps, then opens a screen through an
 * ARouter route or `launch` and waits on the presenter's loaded state. The helpers chain together:
 * `openPost` and `joined` give the member's post page; `home`, `row`, `more` and `pick` work a
 * row's more menu; `tip` and `pay` run the payment round trip. The server maps, the latest shadow
 * dialog and the latest toast are shared between app and test, so each assertion is read only
 * after the wait for the matching change.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.mine.paymentway.view.PaymentWayActivity;
import com.belrotro.hrq.mine.report.view.ReportActivity;
import com.belrotro.hrq.picture.ImageActivity;
import com.belrotro.hrq.picture.PictureActivity;
import com.belrotro.hrq.message.chat.view.ChatActivity;
import com.belrotro.hrq.mine.favorites.view.FavoritesActivity;
import com.belrotro.hrq.share.view.ShareActivity;
import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity;
import com.belrotro.hrq.tribe.join.view.JoinActivity;
import com.belrotro.hrq.tribe.posts.view.PostsActivity;
import app.model.BaseActivity;
import app.result.model.tribe.TribeSyncResult;
import org.greenrobot.eventbus.EventBus;
import androidx.test.platform.app.InstrumentationRegistry;

import app.posts.more.PostsMoreDialog;
import app.text.spans.ActionLinkSpan;
import app.text.spans.PlainLinkSpan;
import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.model.ShareParameterModel;
import app.tribe.home.PostsPresenter;
import app.ui.post.callback.PostInfo;
import cn.net.eldarix.base.view.postsmore.adapter.PostsMoreAdapter;
import draritra.view.NotJoinPostsFragment;
import posts.details.DrariTraFragment;
import tribe.home.view.TribePostFragment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import com.google.gson.Gson;

import org.junit.Test;
import cn.yunxitech.dev3.yxpermission.YXPermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The server hands back `Map<String, Object>` values, so every cast of a field to `List`, `Set` or
 * `Map` is unchecked; the suppression covers all of them at once.
 */
@SuppressWarnings("unchecked")
public class PostsTest extends AppTest {

    /** The route the post rows open (PostsPresenter.openPostPage passes these extras). */
    private PostsActivity openPost(Map<String, Object> post, int position) {
        // The extras are read from the seeded post map, so the post must carry `circle_name`,
        // `circle_id` and `id` as strings; any other type fails the cast before the route is
        // built.
        ARouter.getInstance().build("/tribe/PostsActivity")
                .withString("TribeName", (String) post.get("circle_name"))
                .withString("TribeId", (String) post.get("circle_id"))
                .withString("PostsId", (String) post.get("id"))
                .withInt("Position", position).navigation();
        // The activity is launched from the intent the route produced rather than from a hand-made
        // one, so it receives exactly the extras the route put on it.
        return launch(PostsActivity.class, nextStarted());
    }

    /** The header's tip button: the dialog shows the author and a random amount; Done opens the payment screen. */
    private Intent tip(DrariTraFragment page, String amount) throws InterruptedException {
        // The dialog's name must equal the nickname the page loaded, and its amount must equal the
        // string the test passes in, which here is the post's `random` field. Done must start
        // `PaymentWayActivity`; the returned intent is what `pay` replays.
        click(page.headerView.findViewById(R.id.iv_posts_Details_header_give));
        assertEquals(page.drariTra.getNickname(), page.rewardDialog.nameText.getText().toString());
        assertEquals(amount, page.rewardDialog.randomAmountText.getText().toString());
        click(page.rewardDialog.doneButton);
        Intent payment = nextStarted();
        assertEquals(PaymentWayActivity.class.getName(), payment.getComponent().getClassName());
        return payment;
    }

    /**
     * The short form leaves the order unpaid, which is how the refusal path is exercised.
     */
    private String pay(PostsActivity post, Intent payment) throws InterruptedException {
        return pay(post, payment, false);
    }

    /** PaymentWayActivity: an order at its pay address, back with its OrderId (paid only when the test pays it). */
    private String pay(PostsActivity post, Intent payment, boolean paid) throws InterruptedException {
        // `setup()` takes the payment screen through create, start and resume, so its views and
        // presenter exist before Done is clicked.
        ActivityController<PaymentWayActivity> controller = Robolectric.buildActivity(PaymentWayActivity.class, payment).setup();
        PaymentWayActivity screen = controller.get();
        click(screen.doneButton);
        // The order number exists only once `pendingPay` is set, so the mark-paid step and the
        // returned order number both depend on this wait.
        waitUntil("the order", () -> screen.presenter.pendingPay);
        // The intent started for the pay address is taken off the queue here so that a later
        // `nextStarted` in the test does not see it.
        nextStarted();
        // Only a paid order is marked on the server; an unpaid one stays in `server.orders` with
        // its uid, which the refusal test checks.
        if (paid) server.markPaid(screen.presenter.orderNo);
        // The pause-to-resume cycle is what the screen goes through when the user comes back from
        // paying. The result it sets afterwards depends on the order's state on the server, so
        // this step must come after `markPaid`.
        controller.pause().stop().restart().start().resume();
        // The payment screen's result code and intent are handed to the post activity the way
        // `onActivityResult` would receive them. Without this, the post page never learns the
        // outcome, and neither the refusal toast nor the tipper list appears.
        shadowOf(post).receiveResult(payment, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen.presenter.orderNo;
    }

    /** A small photo as the picker hands it over. */
    private static byte[] png() throws IOException {
        // The 16×16 RGB image is left with default zero pixels and encoded as PNG. It only needs
        // to be a decodable picture for the comment dialog's preview and upload.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The tribe's home, as the Tribe tab's grid opens it, with its "all" tab's rows loaded. */
    private PostsPresenter home(Map<String, Object> tribe, int rows) throws InterruptedException {
        // The extras match what the Tribe tab's grid passes: name, avatar and id, all read from
        // the seeded tribe map.
        TribeHomeActivity home = launch(TribeHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TribeHomeActivity.class)
                .putExtra("TribeName", (String) tribe.get("name")).putExtra("Avatar", (String) tribe.get("portrait"))
                .putExtra("TribeId", (String) tribe.get("id")));
        // Fragment 0 is the "all" tab. The wait ends only when its list holds exactly `rows`
        // items, so passing the wrong count stalls the test instead of failing an assertion.
        waitUntil("the tabs", () -> home.presenter.fragments != null && !home.presenter.fragments.isEmpty()
                && ((TribePostFragment) home.presenter.fragments.get(0)).adapter.adapter != null
                && ((TribePostFragment) home.presenter.fragments.get(0)).adapter.adapter.getData().size() == rows);
        // The fragment's `adapter` field is a `PostsPresenter`, and that presenter's own `adapter`
        // is the list adapter the tests read rows and counts from.
        return ((TribePostFragment) home.presenter.fragments.get(0)).adapter;
    }

    /** A row of the list, laid out. */
    private static View row(PostsPresenter rows, int position) {
        // View holders exist only after measure and layout, and `findViewHolderForAdapterPosition`
        // returns null for any row that was never laid out. The 1000×3000 exact size gives room
        // for the few rows these tests seed.
        RecyclerView list = rows.view.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // Adapter positions count header views, so with one header, data position 0 is adapter
        // position 1.
        return list.findViewHolderForAdapterPosition(position + rows.adapter.getHeaderLayoutCount()).itemView;
    }

    /** The row's more button: the more menu for that post. */
    private static PostsMoreDialog more(PostsPresenter rows, int position) throws InterruptedException {
        // The assertion confirms the button opened the presenter's shared more dialog; the same
        // dialog object is returned for `pick` to work in.
        click(row(rows, position).findViewById(R.id.iv_item_posts_more));
        assertTrue(rows.moreDialog.isShowing());
        return rows.moreDialog;
    }

    /**
     * Each menu item's `id` field is the title text `pick` matches against, so this list is also
     * what the tests compare with expected titles.
     */
    private static List<String> titles(PostsMoreAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (PostInfo info : adapter.getData()) titles.add(info.id);
        return titles;
    }

    /** Taps the menu item with this title. */
    private static void pick(PostsMoreDialog dialog, String title) throws InterruptedException {
        // The share list is searched before the operation list, so a title present in both
        // resolves to the share item.
        for (RecyclerView list : new RecyclerView[] {dialog.shareList, dialog.operationList}) {
            int index = titles((PostsMoreAdapter) list.getAdapter()).indexOf(title);
            if (index < 0) continue;
            list.scrollToPosition(index); // each item is as wide as the list
            // After the scroll, a measure and layout at 1000×300 lays out the item at `index`;
            // without them its view holder would be null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 300);
            click(list.findViewHolderForAdapterPosition(index).itemView);
            return;
        }
        // A title missing from both lists fails here, so an absent menu item shows up as a clear
        // assertion error rather than a null view.
        throw new AssertionError("no " + title + " in the menu");
    }

    /**
     * Builds a comment in the server's shape and appends it to the post's `comments` list, then
     * returns the same map so the test can read what the app later changes in it.
     */
    private Map<String, Object> comment(Map<String, Object> post, String uid, String content) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", server.nextId());
        comment.put("uid", uid);
        comment.put("content", content);
        comment.put("picture", "");
        // A `to_comment_id` of "0" marks a top-level comment; `joined` counts only these, and a
        // reply carries its parent's id here instead.
        comment.put("to_comment_id", "0");
        comment.put("created_at", "1700000000");
        // The supporters set is a concurrent key set, so the app's like handling can change it
        // while the test's waits read it from another thread.
        comment.put("supporters", ConcurrentHashMap.newKeySet());
        ((List<Map<String, Object>>) post.get("comments")).add(comment);
        return comment;
    }

    /** The member's post page, with its header and the first page of its comments. */
    private DrariTraFragment joined(PostsActivity activity) throws InterruptedException {
        // The expected first page is the number of top-level comments, capped at 10. For example,
        // 12 comments give 10, 3 give 3, and none give 0.
        long comments = ((List<Map<String, Object>>) server.posts.get(activity.postsId).get("comments")).stream()
                .filter(comment -> "0".equals(comment.get("to_comment_id"))).limit(10).count();
        // The page counts as ready only when the joined fragment, its comment adapter, exactly one
        // header (the post header) and the expected count are all present. A page still loading
        // any part keeps the wait going.
        waitUntil("the member's post page", () -> activity.presenter.joinedFragment != null
                && activity.presenter.joinedFragment.presenter.commentAdapter != null
                && activity.presenter.joinedFragment.presenter.commentAdapter.getHeaderLayoutCount() == 1
                && activity.presenter.joinedFragment.presenter.commentAdapter.getData().size() == comments);
        // The joined fragment's `presenter` field is the `DrariTraFragment` the tests assert on,
        // so its views and adapters come from this object.
        return activity.presenter.joinedFragment.presenter;
    }

    @Test
    public void aMemberReadsAPostWithItsCommentsAndLoadsMore() throws Exception {
        // Signing in returns the current user's map; its `id` is what the app's requests are
        // matched against on the server.
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> owner = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Readers", false, "0");
        ((Map<String, String>) tribe.get("members")).put((String) me.get("id"), "Me");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) owner.get("id"), 2, "Hello @Me, #news# and #tips#");
        // The mention and topic lists give the server the names to link inside the content; their
        // `name` values match the substrings in the text exactly.
        post.put("ctuser", Collections.singletonList(Map.of("id", me.get("id"), "name", "@Me")));
        post.put("topic", Arrays.asList(Map.of("id", "1", "name", "#news#"), Map.of("id", "2", "name", "#tips#")));
        ((List<String>) post.get("picture")).add(server.url() + "/files/cover1.png");
        ((Set<String>) post.get("supporters")).add((String) owner.get("id"));
        for (int i = 1; i <= 12; i++) comment(post, (String) owner.get("id"), "Comment " + i);

        PostsActivity activity = openPost(post, 0);
        DrariTraFragment page = joined(activity);
        assertEquals("Readers", activity.tribeNameView.getText().toString());
        Spanned content = (Spanned) page.contentText.getText();
        assertEquals("Hello @Me, #news# and #tips#", content.toString());
        // In "Hello @Me, #news# and #tips#", the mention "@Me" sits at 6–9 and carries an
        // `ActionLinkSpan`. The topics "#news#" at 11–17 and "#tips#" at 22–28 each carry one
        // `PlainLinkSpan`.
        assertEquals(1, content.getSpans(6, 9, ActionLinkSpan.class).length);
        assertEquals(1, content.getSpans(11, 17, PlainLinkSpan.class).length);
        assertEquals(1, content.getSpans(22, 28, PlainLinkSpan.class).length);
        assertEquals(owner.get("nickname"), page.nameText.getText().toString());
        // The like count is 1 because the owner's id was added to `supporters` before the page
        // loaded.
        assertEquals("赞 1", page.likeText.getText().toString());
        // The total shows all 12 comments even though only the first page of 10 is listed.
        assertEquals("共12条评论", page.commentText.getText().toString());
        assertEquals(View.VISIBLE, page.imageGrid.getVisibility());
        assertEquals(10, page.commentAdapter.getData().size());
        assertEquals("Comment 1", page.commentAdapter.getItem(0).getContent());
        // The item's `getCircle_name` holds the commenter's nickname here, which is the owner's
        // since the owner wrote every comment.
        assertEquals(owner.get("nickname"), page.commentAdapter.getItem(0).getCircle_name());

        // load more: page 2 brings the last two
        page.refresh(false);
        waitUntil("page 2", () -> page.commentAdapter.getData().size() == 12);
        assertEquals("Comment 12", page.commentAdapter.getItem(11).getContent());

        // a tribe sync, then a return to the screen, reloads the post into the same page
        EventBus.getDefault().post(new TribeSyncResult());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // The wait on `needRefresh` clearing shows the resume triggered the reload. The `isAdded`
        // check then confirms the same joined fragment stayed in place instead of being replaced.
        waitUntil("the reload", () -> !activity.presenter.needRefresh);
        assertTrue(activity.presenter.joinedFragment.isAdded());
    }
    @Test
    public void aPostOfATribeNotJoinedShowsAPreviewAndLeadsToJoin() throws Exception {
        signIn("13800000001");
        Map<String, Object> owner = server.addUser("13800000002");
        // The "30" set on the tribe is the value the preview's `freeTag` must end with below.
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Paid club", true, "30");
        // pictures only: the tribe card shows all the same
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) owner.get("id"), 2, "");
        ((List<String>) post.get("picture")).add(server.url() + "/files/cover2.png");

        // Position 3 only travels as the route's `Position` extra; the preview does not depend on
        // it.
        PostsActivity activity = openPost(post, 3);
        waitUntil("the preview", () -> activity.presenter.notJoinFragment != null
                && activity.presenter.notJoinFragment.content != null);
        NotJoinPostsFragment preview = activity.presenter.notJoinFragment;
        // A non-member gets only the not-joined fragment, so the joined one must stay null.
        assertNull(activity.presenter.joinedFragment);
        assertEquals(View.VISIBLE, preview.images.getVisibility());
        assertEquals(owner.get("nickname"), preview.name.getText().toString());
        assertEquals("Paid club", preview.tribeName.getText().toString());
        assertEquals(owner.get("nickname"), preview.creator.getText().toString());
        // The member count is "1" because only the owner belongs; the signed-in user was never
        // added to `members`.
        assertEquals("1", preview.memberCount.getText().toString());
        assertTrue(preview.freeTag.getText().toString().endsWith("30"));

        // "view more" asks first; its OK and the tribe card both lead to the join page
        click(preview.getView().findViewById(R.id.tv_not_join_posts_view_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_positive));
        Intent join = nextStarted();
        assertEquals(JoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(tribe.get("id"), join.getStringExtra("TribeId"));
        // The tribe card skips the dialog and starts the join page directly with the same
        // `TribeId`.
        click(preview.getView().findViewById(R.id.constraint_not_join_tribe));
        assertEquals(tribe.get("id"), nextStarted().getStringExtra("TribeId"));
    }
    @Test
    public void aMemberCommentsWithAPictureAndRepliesToAComment() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Writers", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Say something");
        PostsActivity activity = openPost(post, 0);
        DrariTraFragment page = joined(activity);

        // a comment with text, a picture from the picker and the anonymous switch
        click(activity.findViewById(R.id.tv_comment_content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText("Nice 😀");
        // The anonymity switch is what the server records as `is_anonymous` "1" on the stored
        // comment.
        click(dialog.findViewById(R.id.tv_comment_anonymity));
        // The picture button starts a content picker. Its result is fed back below with a file
        // URI, just as a picker would return one.
        click(dialog.findViewById(R.id.iv_comment_picture));
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The PNG goes into the activity's cache dir so the app can open the URI as a real file.
        File photo = new File(activity.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The send is clicked only after the preview is visible, so the picture is already
        // attached when the comment goes out.
        waitUntil("the picture in the dialog", () -> dialog.findViewById(R.id.relative_picture_res).getVisibility() == View.VISIBLE);
        click(dialog.findViewById(R.id.tv_comment_send));
        waitUntil("the new comment listed", () -> page.commentAdapter.getData().size() == 1);
        // With no earlier comments on the post, the one the app sent is index 0 of the server
        // list.
        Map<String, Object> sent = ((List<Map<String, Object>>) post.get("comments")).get(0);
        assertEquals("0", sent.get("to_comment_id"));
        assertEquals("1", sent.get("is_anonymous"));
        // The stored picture URL points at the server's files path, so the picture was uploaded
        // before the comment was saved.
        assertTrue(((String) sent.get("picture")).startsWith(server.url() + "/files/"));
        assertEquals("Nice 😀", page.commentAdapter.getItem(0).getContent());
        assertEquals("共1条评论", page.commentText.getText().toString());
        // A successful send dismisses the dialog, while a refused one keeps it open, as the
        // vanished-post test shows.
        assertFalse(dialog.isShowing());

        // a tap on the comment replies to it
        RecyclerView list = activity.presenter.joinedFragment.recyclerView;
        // `measure(0, 0)` passes UNSPECIFIED specs in both directions; the layout that follows
        // then fixes the list at 1000×2000 so its holders bind.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Adapter position 1 is the first comment, right after the post header. Tapping it reopens
        // the same dialog in reply mode, which is why the test reuses `dialog`.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText("Thanks");
        click(dialog.findViewById(R.id.tv_comment_send));
        // The total counts replies too, so one comment plus its reply shows 2.
        waitUntil("the reply counted", () -> "共2条评论".equals(page.commentText.getText().toString()));
        // The reply's `to_comment_id` is the parent comment's id, which is how the server links
        // it.
        assertEquals(sent.get("id"), ((List<Map<String, Object>>) post.get("comments")).get(1).get("to_comment_id"));
    }
    @Test
    public void aMemberLikesAndUnlikesAPostAndAComment() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Fans", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Like me");
        Map<String, Object> comment = comment(post, (String) me.get("id"), "And me");
        // `postLikes` aliases the server's own set, so it reflects every change the app's requests
        // make to the post.
        Set<String> postLikes = (Set<String>) post.get("supporters");

        // the row's like in the tribe's home
        PostsPresenter rows = home(tribe, 1);
        click(row(rows, 0).findViewById(R.id.iv_item_posts_like));
        // The row's count changes to "1" before the server has stored anything, which is why this
        // assertion comes before the wait.
        assertEquals("1", ((TextView) row(rows, 0).findViewById(R.id.tv_item_posts_like)).getText().toString());
        waitUntil("the row's like stored", () -> postLikes.contains(me.get("id")));
        // A second tap on the same row toggles the like off; the count drops back to "0" at once
        // and the server set empties afterwards.
        click(row(rows, 0).findViewById(R.id.iv_item_posts_like));
        assertEquals("0", ((TextView) row(rows, 0).findViewById(R.id.tv_item_posts_like)).getText().toString());
        waitUntil("the row's like taken back", postLikes::isEmpty);

        PostsActivity activity = openPost(post, 0);
        DrariTraFragment page = joined(activity);
        // The like button sits in the activity's bottom bar, not in the fragment header, so it is
        // looked up on the activity.
        ImageView like = activity.findViewById(R.id.iv_comment_like);

        click(like);
        assertEquals("赞 1", page.likeText.getText().toString());
        // Besides the count, the icon switches to the `like_1` drawable on a like and back to
        // `like_0` on an unlike below.
        assertEquals(R.mipmap.like_1, shadowOf(like.getDrawable()).getCreatedFromResId());
        waitUntil("the like stored", () -> postLikes.contains(me.get("id")));

        RecyclerView list = activity.presenter.joinedFragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The comment's like sits in the first item after the header. The model's
        // `getSupport_down` goes to 1 straight away, and the server set follows.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_item_comment_first_like));
        assertEquals(1, page.commentAdapter.getItem(0).getSupport_down());
        waitUntil("the comment's like stored", () -> ((Set<?>) comment.get("supporters")).contains(me.get("id")));

        click(like);
        assertEquals("赞 0", page.likeText.getText().toString());
        assertEquals(R.mipmap.like_0, shadowOf(like.getDrawable()).getCreatedFromResId());
        waitUntil("the like taken back", postLikes::isEmpty);
    }
    @Test
    public void aTipIsSentOnlyWithAPaidOrderAndThenListsTheTipper() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> author = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) author.get("id"), "Tips", false, "0");
        ((Map<String, String>) tribe.get("members")).put((String) me.get("id"), "Me");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) author.get("id"), 1, "Worth a tip");
        // The post's `random` value is the amount the tip dialog offers, here "12".
        post.put("random", "12");
        PostsActivity activity = openPost(post, 0);
        DrariTraFragment page = joined(activity);
        // With no rewards yet, the tipper line is hidden.
        assertEquals(View.GONE, page.giveText.getVisibility());

        // unpaid: the stand-in refuses and the app shows it
        Intent payment = tip(page, "12");
        // The payment intent carries the order type and the dialog's amount as a double, so "12"
        // arrives as 12.0.
        assertEquals("4", payment.getStringExtra("OrderType"));
        assertEquals(12.0, payment.getDoubleExtra("TotalSum", 0), 0);
        // An unpaid order still gets created with my uid, but the app reports the refusal and
        // keeps the tip dialog open.
        String unpaid = pay(activity, payment);
        waitUntil("the refusal", () -> "The order is not paid".equals(toast()));
        assertTrue(page.rewardDialog.isShowing());
        assertEquals(me.get("id"), server.orders.get(unpaid).get("uid"));

        // a custom amount, paid: the tipper lists under the post
        click(page.rewardDialog.findViewById(R.id.tv_give_change));
        // Done stays disabled for 7 and for 2001 and becomes enabled for 8; the test checks only
        // these three values.
        page.rewardDialog.amountInput.setText("7");
        assertFalse(page.rewardDialog.doneButton.isEnabled());
        page.rewardDialog.amountInput.setText("2001");
        assertFalse(page.rewardDialog.doneButton.isEnabled());
        page.rewardDialog.amountInput.setText("8");
        click(page.rewardDialog.doneButton);
        Intent second = nextStarted();
        assertEquals(8.0, second.getDoubleExtra("TotalSum", 0), 0);
        // Paying this order adds a reward to the post and credits the author's `redgill` with the
        // 8.
        String paid = pay(activity, second, true);
        waitUntil("the tipper listed", () -> page.giveText.getVisibility() == View.VISIBLE);
        assertEquals("已有1用户打赏>>", page.giveText.getText().toString());
        assertFalse(page.rewardDialog.isShowing());
        // The reward entry records the paid order's number and the amount as the string "8".
        Map<String, Object> reward = ((List<Map<String, Object>>) post.get("rewards")).get(0);
        assertEquals(paid, reward.get("order_no"));
        assertEquals("8", reward.get("integral"));
        assertEquals(8.0, author.get("redgill"));

        // a commenter's tip names the commenter and, paid, goes to them
        Map<String, Object> commenter = server.addUser("13800000003");
        ((Map<String, String>) tribe.get("members")).put((String) commenter.get("id"), "Commenter");
        Map<String, Object> comment = comment(post, (String) commenter.get("id"), "Thanks all");
        // `refresh(true)` reloads the first page, so the newly seeded comment appears as the only
        // item.
        page.refresh(true);
        waitUntil("the comment", () -> page.commentAdapter.getData().size() == 1);
        RecyclerView list = activity.presenter.joinedFragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The give button on a comment opens the same reward dialog, this time addressed to the
        // comment's author.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_comment_first_give));
        assertEquals("Commenter", page.rewardDialog.nameText.getText().toString());
        click(page.rewardDialog.doneButton);
        Intent third = nextStarted();
        // The payment's `Parameter` extra is a JSON object whose `comment_id` is the comment
        // tipped, which is how the server routes the money.
        assertEquals(comment.get("id"), ((Map<?, ?>) new Gson().fromJson(third.getStringExtra("Parameter"), Map.class)).get("comment_id"));
        pay(activity, third, true);
        // The commenter's `redgill` must equal whatever amount this payment carried, read from the
        // intent so the test does not depend on the dialog's amount. The author's 8.0 stays
        // unchanged.
        waitUntil("the commenter's tip paid to them", () -> commenter.get("redgill").equals(third.getDoubleExtra("TotalSum", 0)));
        assertEquals(8.0, author.get("redgill"));
    }
    @Test
    public void aReportSendsTheReasonPickedWithThePost() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Reports", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Spam?");
        // the extras PostPresenter.reportPost passes
        ARouter.getInstance().build("/mine/ReportActivity").withString("Id", (String) post.get("id")).withString("Type", "1").navigation();
        ReportActivity report = launch(ReportActivity.class, nextStarted());
        RecyclerView reasons = report.reportRecyclerView;
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        // The reason list has nine entries, and adapter position 3 is the one whose text the
        // server must store.
        assertEquals(9, reasons.getAdapter().getItemCount());
        click(reasons.findViewHolderForAdapterPosition(3).itemView);
        click(report.findViewById(R.id.tv_top_up_done));
        // The screen finishes only after the report is accepted; the toast and the stored entry
        // are checked after that.
        waitUntil("the report sent", report::isFinishing);
        assertEquals("Reported", toast());
        Map<String, Object> sent = ((List<Map<String, Object>>) post.get("reports")).get(0);
        // The stored reason is the text of the fourth entry, kept exactly as the list shows it.
        assertEquals("人身攻击", sent.get("reason"));
        assertEquals("1", sent.get("type"));
        assertEquals(me.get("id"), sent.get("uid"));
    }
    @Test
    public void aPostsPictureOpensFullScreenAtThePictureTapped() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Photos", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 2, "Three shots");
        // Three picture URLs on the post give three cells in the page's image grid.
        for (int i = 1; i <= 3; i++) ((List<String>) post.get("picture")).add(server.url() + "/files/cover" + i + ".png");
        PostsActivity activity = openPost(post, 0);
        DrariTraFragment page = joined(activity);
        RecyclerView list = activity.presenter.joinedFragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The grid fills in only after the list is laid out, so the wait runs after the layout.
        waitUntil("the picture grid", () -> page.imageGrid.getChildCount() == 3);
        // Tapping cell index 1 opens the viewer at that index; the page label is one-based, so it
        // reads "2/3".
        click(page.imageGrid.getChildAt(1));

        Intent intent = nextStarted();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        ImageActivity images = launch(ImageActivity.class, intent);
        assertEquals(3, images.viewPager.getAdapter().getCount());
        assertEquals(1, images.viewPager.getCurrentItem());
        assertEquals("2/3", images.pageIndexView.getText().toString());
        // Setting the current item updates the label just as a swipe would.
        images.viewPager.setCurrentItem(2); // a swipe to the next one
        assertEquals("3/3", images.pageIndexView.getText().toString());
        assertEquals(server.url() + "/files/cover3.png", images.pagerAdapter.items.get(2).url);
        // A tap on the shown photo closes the viewer.
        click(images.pagerAdapter.items.get(2).photoView);
        assertTrue(images.isFinishing());
    }
    @Test
    public void theDevicePhotosListAfterThePermissionAndATapShowsThePhoto() throws Exception {
        // The `Gallery` provider is registered under the MediaStore authority, so the picture
        // screen's query is answered with its two rows.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ActivityController<PictureActivity> controller = Robolectric.buildActivity(PictureActivity.class).setup();
        PictureActivity pictures = controller.get();
        // Without the read permission, the screen starts the permission activity first and does
        // not create its adapter until the permission is granted.
        Intent ask = nextStarted();
        assertEquals(YXPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(Arrays.asList(ask.getStringArrayExtra("REQUEST_PERMISSIONS")).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertNull(pictures.adapter);

        // the user allows it
        YXPermissionActivity permission = launch(YXPermissionActivity.class, ask);
        String[] asked = ask.getStringArrayExtra("REQUEST_PERMISSIONS");
        // The shadow application is granted the permissions first, so a check made after the
        // callback sees them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A fresh `int[]` is all zeros, and zero is `PERMISSION_GRANTED`, so every requested
        // permission is reported as granted.
        int[] granted = new int[asked.length];
        // The request code is passed exactly as the permission activity expects it. This callback
        // is what lets the picture screen load its list.
        permission.onRequestPermissionsResult(0x5958, asked, granted);
        // The list holds the cursor's paths in row order.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.png"), pictures.adapter.getData());

        pictures.recyclerView.measure(0, 0);
        pictures.recyclerView.layout(0, 0, 1000, 2000);
        // Tapping position 1 opens the viewer with that single path only, so it shows index 0 and
        // "1/1".
        click(pictures.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        ImageActivity image = launch(ImageActivity.class, nextStarted());
        assertEquals(Collections.singletonList("/sdcard/DCIM/b.png"), image.paths);
        assertEquals(0, image.viewPager.getCurrentItem());
        assertEquals("1/1", image.pageIndexView.getText().toString());
    }

    /** The device's gallery (MediaStore): two photos, their paths in DATA. */
    public static class Gallery extends ContentProvider {
        /**
         * Each call returns a new cursor with the caller's projection and two rows of one value
         * each. The projection must therefore name exactly one column, because `addRow` rejects a
         * row whose length differs from the column count. Selection, arguments and sort order are
         * ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"/sdcard/DCIM/a.jpg"});
            cursor.addRow(new Object[] {"/sdcard/DCIM/b.png"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be used right after it is registered.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Only `query` answers; type, insert, delete and update return null or 0, and nothing
            // is stored.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
    @Test
    public void theAuthorsAvatarOpensAChatWithTheAuthor() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> author = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) author.get("id"), "Chatty", false, "0");
        ((Map<String, String>) tribe.get("members")).put((String) me.get("id"), "Me");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) author.get("id"), 1, "Write me");

        // from the row in the tribe's home
        PostsPresenter rows = home(tribe, 1);
        // Tapping the avatar on a row opens the chat directly, the same as the avatar in the post
        // header below.
        click(row(rows, 0).findViewById(R.id.iv_item_posts_avatar));
        assertChatWith(author, nextStarted());

        // from the post's header
        DrariTraFragment page = joined(openPost(post, 0));
        click(page.avatarView);
        assertChatWith(author, nextStarted());
    }

    /**
     * A chat intent must target `ChatActivity` and carry the user's id as `ChatId` and their
     * nickname as `ChatName`.
     */
    private static void assertChatWith(Map<String, Object> user, Intent chat) {
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(user.get("id"), chat.getStringExtra("ChatId"));
        assertEquals(user.get("nickname"), chat.getStringExtra("ChatName"));
    }
    @Test
    public void aPostCollectedFromTheMoreMenuListsInFavorites() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Keepers", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Keep me");
        PostsPresenter rows = home(tribe, 1);

        // This menu title collects the post. The row's model shows `getCollection` as "1", and the
        // post's `collectors` set gains my id.
        pick(more(rows, 0), "收藏");
        waitUntil("the row collected", () -> "1".equals(rows.adapter.getItem(0).getCollection()));
        assertTrue(((Set<?>) post.get("collectors")).contains(me.get("id")));
        // The favorites screen loads from the server, so it lists the post only because the
        // collect was stored there.
        ARouter.getInstance().build("/mine/FavoritesActivity").navigation();
        FavoritesActivity favorites = launch(FavoritesActivity.class, nextStarted());
        waitUntil("the favorites", () -> favorites.presenter.adapter.getData().size() == 1);
        // The subclass's `presenter` and the one seen through `BaseActivity` must be the same
        // object for this lookup to work.
        assertSame(favorites.presenter, ((BaseActivity) favorites).presenter);
        assertEquals(post.get("id"), ((PostsModel) favorites.presenter.adapter.getItem(0)).getId());

        // Once the post is collected, the menu offers the opposite title, which clears the set and
        // sets the row back to "0".
        pick(more(rows, 0), "取消收藏");
        waitUntil("the row not collected", () -> "0".equals(rows.adapter.getItem(0).getCollection()));
        assertTrue(((Set<?>) post.get("collectors")).isEmpty());
    }

    @Test
    public void theMoreMenuSharesReportsAndDeletesTheAuthorsOwnPost() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> other = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) other.get("id"), "Mixed", false, "0");
        ((Map<String, String>) tribe.get("members")).put((String) me.get("id"), "Me");
        Map<String, Object> theirs = server.addPost((String) tribe.get("id"), (String) other.get("id"), 1, "Theirs");
        Map<String, Object> mine = server.addPost((String) tribe.get("id"), (String) me.get("id"), 2, "Mine");
        // The post added later, mine, is listed as row 0, and theirs as row 1.
        PostsPresenter rows = home(tribe, 2);
        assertEquals(mine.get("id"), rows.adapter.getItem(0).getId());

        // another's post: share, report, collect, no delete
        PostsMoreDialog dialog = more(rows, 1);
        assertEquals(Arrays.asList("举报", "收藏"), titles(dialog.operationAdapter));
        pick(dialog, "朋友圈");
        Intent share = nextStarted();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The `Share` extra is a JSON `ShareParameterModel`. Its parameter is the post's route
        // with `TribeId`, `TribeName` and `PostsId` in that order, and its description is the
        // post's content.
        ShareParameterModel shared = new Gson().fromJson(share.getStringExtra("Share"), ShareParameterModel.class);
        assertEquals("/tribe/PostsActivity?TribeId=" + tribe.get("id") + "&TribeName=Mixed&PostsId=" + theirs.get("id"),
                shared.getParameter());
        assertEquals("Theirs", shared.getDescribe());
        pick(more(rows, 1), "举报");
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(theirs.get("id"), report.getStringExtra("Id"));
        assertEquals("1", report.getStringExtra("Type"));

        // my own post: delete, confirmed, leaves the list
        pick(more(rows, 0), "删除");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_positive));
        waitUntil("the row removed", () -> rows.adapter.getData().size() == 1);
        assertEquals(theirs.get("id"), rows.adapter.getItem(0).getId());
        assertFalse(server.posts.containsKey(mine.get("id")));
    }

    @Test
    public void theTribesCreatorDeletesAMembersPost() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> member = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Mine", false, "0");
        ((Map<String, String>) tribe.get("members")).put((String) member.get("id"), "Member");
        Map<String, Object> theirs = server.addPost((String) tribe.get("id"), (String) member.get("id"), 1, "Theirs");
        PostsPresenter rows = home(tribe, 1);
        // Here the post belongs to another member, yet delete is offered because the signed-in
        // user created the tribe.
        pick(more(rows, 0), "删除");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_positive));
        waitUntil("the row removed", () -> rows.adapter.getData().isEmpty());
        assertFalse(server.posts.containsKey(theirs.get("id")));
    }

    @Test
    public void aPostIsSharedToWeChatAndItsLinkOpensThePost() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Sharers", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Pass it on");
        PostsActivity activity = openPost(post, 0);
        joined(activity);
        click(activity.findViewById(R.id.iv_posts_details_share));
        Intent intent = nextStarted();
        ShareActivity share = launch(ShareActivity.class, intent);
        // The link is the same route string the more menu shares, built from tribe id, tribe name
        // and post id.
        String link = "/tribe/PostsActivity?TribeId=" + tribe.get("id") + "&TribeName=Sharers&PostsId=" + post.get("id");
        assertEquals(link, share.shareModel.getParameter());
        assertEquals("Pass it on", share.shareModel.getDescribe());

        // chat and Moments: each hands the page to WeChat's SDK, which (no WeChat here) sends nothing
        RecyclerView items = share.shareList;
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        for (int i = 0; i < 2; i++) {
            View item = items.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i == 0 ? "WeChat" : "Moments", ((TextView) item.findViewById(R.id.tv_item_share)).getText().toString());
            click(item);
            assertFalse(share.sharePresenter.wxApi.isWXAppInstalled());
            assertNull(nextStarted());
        }

        // the link comes back from the shared page: app://<gateway><link>
        SchemeFilterActivity filter = launch(SchemeFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://api.gateway.example" + link)));
        assertTrue(filter.isFinishing());
        PostsActivity opened = launch(PostsActivity.class, nextStarted());
        assertEquals("Pass it on", joined(opened).contentText.getText().toString());
    }
    @Test
    public void aCommentCountsInTheRowThatOpenedItOrWroteIt() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Rows", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Count me");
        PostsPresenter rows = home(tribe, 1);
        // The row's comment count starts at "0" because the post was seeded with no comments.
        TextView count = row(rows, 0).findViewById(R.id.tv_item_posts_comment);
        assertEquals("0", count.getText().toString());

        // from the row's comment button
        click(row(rows, 0).findViewById(R.id.iv_item_posts_comment));
        ((EditText) rows.actionDialog.findViewById(R.id.et_comment_content)).setText("From the row");
        click(rows.actionDialog.findViewById(R.id.tv_comment_send));
        // The send updates the row's model count, which is waited on, while the server stores the
        // text.
        waitUntil("the row's count", () -> rows.adapter.getItem(0).getComment_count() == 1);
        assertEquals("From the row", ((List<Map<String, Object>>) post.get("comments")).get(0).get("content"));

        // from the post the row opens, closed with its back arrow
        click(row(rows, 0));
        PostsActivity activity = launch(PostsActivity.class, nextStarted());
        DrariTraFragment page = joined(activity);
        click(activity.findViewById(R.id.tv_comment_content));
        ((EditText) page.commentDialog.findViewById(R.id.et_comment_content)).setText("From the post");
        click(page.commentDialog.findViewById(R.id.tv_comment_send));
        waitUntil("the post's count", () -> "共2条评论".equals(page.commentText.getText().toString()));
        // Closing with the back arrow hands the new count to the row. The model and the row's view
        // read 2 straight away, with no wait.
        click(activity.findViewById(R.id.iv_posts_details_back));
        assertEquals(2, rows.adapter.getItem(0).getComment_count());
        assertEquals("2", ((TextView) row(rows, 0).findViewById(R.id.tv_item_posts_comment)).getText().toString());
    }
    @Test
    public void anEmptyCommentIsRefusedAndAVanishedPostShowsTheStandInsMessage() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Errors", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Soon gone");
        PostsActivity activity = openPost(post, 0);
        DrariTraFragment page = joined(activity);

        click(activity.findViewById(R.id.tv_comment_content));
        // The call count is taken right before the empty send, so an unchanged count proves no
        // request went out.
        int calls = server.calls.size();
        click(page.commentDialog.findViewById(R.id.tv_comment_send));
        // An empty comment is refused locally with this toast.
        assertEquals("请输入评论内容", toast());
        assertEquals(calls, server.calls.size());

        // Removing the post from the server after the page has loaded leaves the page showing it,
        // so only the next request sees it gone.
        server.posts.remove(post.get("id"));
        ((EditText) page.commentDialog.findViewById(R.id.et_comment_content)).setText("Too late");
        click(page.commentDialog.findViewById(R.id.tv_comment_send));
        waitUntil("the refusal", () -> "The post no longer exists".equals(toast()));
        // A refused send keeps the dialog open with its text.
        assertTrue(page.commentDialog.isShowing());
        // The toast is reset so the next wait can match only a toast raised by the refresh, not
        // the one from the send.
        ShadowToast.reset();
        // `refresh(true)` requests the details again and meets the same refusal.
        page.refresh(true);
        waitUntil("the details refused", () -> "The post no longer exists".equals(toast()));
    }

    @Test
    public void aVanishedPostCanNeitherBeCollectedNorReported() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Errors", false, "0");
        Map<String, Object> post = server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "Soon gone");
        PostsPresenter rows = home(tribe, 1);
        // The post is removed only after the row has loaded, so the row and its menu still show
        // it.
        server.posts.remove(post.get("id"));

        pick(more(rows, 0), "收藏");
        waitUntil("the refusal", () -> "The post no longer exists".equals(toast()));
        // A refused collect leaves the row's `getCollection` at "0".
        assertEquals("0", rows.adapter.getItem(0).getCollection());

        // The report screen still opens for the missing post; only its submit is refused, with a
        // toast, and the screen stays open.
        pick(more(rows, 0), "举报");
        ReportActivity report = launch(ReportActivity.class, nextStarted());
        ShadowToast.reset();
        click(report.findViewById(R.id.tv_top_up_done));
        waitUntil("the report refused", () -> "No such post or comment".equals(toast()));
        assertFalse(report.isFinishing());
    }
}
