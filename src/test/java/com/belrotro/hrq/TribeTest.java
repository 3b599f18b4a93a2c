/*
 * Exercises the tribe screens end to end against the in-process server: creating free and paid
 * tribes, the Tribe tab's pages, a tribe's home with its series tabs, joining free and paid
 * tribes, the settings, info, card and text-editor screens, and the pay cycle screen's price
 * rules. The helpers reproduce the app's own ways in: openPayCycle posts the event behind the "+"
 * icons, homeOf builds the intent the joined grid uses, openSettings, openInfo and openCard chain
 * through the home's more icon, and pickPicture answers a gallery request with a generated PNG.
 * Where one screen starts another for a result, the test launches the second itself and delivers
 * its result with receiveResult. Checks read the server's stored maps (tribes, members, orders,
 * calls) as well as the screens.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.request.HttpClient;
import app.result.model.EmptyResult;
import app.tribe.category.CategoryFragment;
import app.tribe.category.RecommendFragment;

import backend.TribeEndpoints;

import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.createtribe.view.CreateTribeActivity;
import com.belrotro.hrq.tribe.paycycle.view.PayCycleActivity;

import cn.net.eldarix.base.adapter.posts.PostsAdapter;
import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.model.ShareParameterModel;

import com.belrotro.hrq.mine.paymentway.view.PaymentWayActivity;
import com.belrotro.hrq.tribe.join.view.JoinActivity;
import com.belrotro.hrq.mine.alias.view.AliasActivity;
import com.belrotro.hrq.mine.userinfo.view.UserInfoActivity;
import com.belrotro.hrq.tribe.tribecard.view.TribeCardActivity;
import com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity;
import com.belrotro.hrq.tribe.tribeinfo.view.TribeInfoActivity;
import com.belrotro.hrq.tribe.tribesettings.view.TribeSettingsActivity;
import com.belrotro.hrq.tribe.tribeslogan.view.TribeSloganActivity;

import tribe.home.view.TribePostFragment;

import com.google.gson.Gson;

import common.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TribeTest extends AppTest {

    /** The "+" icons post EmptyResult; the options dialog's paid choice opens the pay cycle screen. */
    private PayCycleActivity openPayCycle() throws Exception {
        EventBus.getDefault().post(new EmptyResult());
        // The paid icon of that dialog starts the pay cycle screen, which is then launched from
        // the captured intent.
        click(ShadowDialog.getLatestDialog().findViewById(com.belrotro.hrq.R.id.iv_tribe_free_vip));
        PayCycleActivity screen = launch(PayCycleActivity.class, nextStarted());
        // selectedCycle is set once the cycles arrive, so callers can read the cycle text straight
        // away.
        waitUntil("the first cycle", () -> screen.presenter.selectedCycle != null);
        return screen;
    }

    /** Taps a row of a list that is on screen. */
    private static void tapRow(RecyclerView list, int position) throws Exception {
        // Works like SearchTest.row but with a larger 4000 by 2000 box, so more rows are laid out
        // and bound before the holder is looked up and clicked.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Answers the image picker the screen opened with a picture the user picked from the gallery. */
    private void pickPicture(Activity screen) throws Exception {
        // A 40 by 30 solid blue bitmap is written as a PNG into the app's files directory, so the
        // result can point at a real file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // peek leaves the request in place; the same GET_CONTENT intent is then taken off the
        // started queue by nextStarted, so later nextStarted calls do not see it.
        Intent picker = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(picker, nextStarted());
        // RESULT_OK with the file's Uri is delivered to the screen as if the user had picked that
        // image.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The next activity the app starts, waiting for replies in flight. */
    private Intent started() throws Exception {
        // Unlike nextStarted, this polls, because the screens below start their next screen only
        // after a server reply; the one-element array carries the found intent out of the lambda.
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A page of the main screen's Tribe tab: 0 all, 1 visited, 2 updated, 3 created by me, 4 joined. */
    private RecommendFragment tribeTabPage(int page) throws Exception {
        // Child 0 of the main TabLayout holds the tab views, and index 1 among them is the Tribe
        // tab; tapping it adds the CategoryFragment, found next by its class-name tag.
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(1));
        CategoryFragment tribes = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
        tribes.tabLayout.getTabAt(page).select();
        // fragments is indexed by the same page numbers as the tabs, so selecting page n and
        // taking fragments.get(n) gives that page's fragment.
        return tribes.presenter.fragments.get(page);
    }

    @Test
    public void aPaidTribeIsCreatedWithACoverFromTheGallery() throws Exception {
        Map<String, Object> user = signIn("13800000003");
        // as the pay cycle screen passes them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTribeActivity.class)
                .putExtra("Price", "120").putExtra("PayCycleModel", "{\"id\":\"2\",\"name\":\"Quarter\"}");
        CreateTribeActivity screen = launch(CreateTribeActivity.class, intent);
        waitUntil("the categories", () -> screen.createTribePresenter.categoryAdapter.getData().size() == 3);
        // The server offers three categories; row 1 becomes category_id "2" in the created tribe.
        tapRow(screen.categoryList, 1);

        click(screen.findViewById(R.id.iv_create_tribe_camera));
        Dialog covers = ShadowDialog.getLatestDialog();
        RecyclerView coverList = covers.findViewById(R.id.rv_tribe_cover);
        assertEquals(4, coverList.getAdapter().getItemCount()); // the gallery header and 3 preset covers
        // The dialog's list is laid out by hand so that row 0, the gallery header, has a holder;
        // its first child is the gallery button, and tapping it closes the dialog and opens the
        // picker.
        coverList.layout(0, 0, 1000, 300);
        click(((ViewGroup) coverList.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        assertFalse(covers.isShowing());
        pickPicture(screen);
        // coverPath now refers to the picked image instead of a preset cover.
        assertTrue(screen.createTribePresenter.coverPath.contains("picker"));

        ((EditText) screen.findViewById(R.id.et_create_tribe_name)).setText("Night walkers");
        screen.introEdit.setText("We walk the city after dark.");
        // The counter shows the intro's 28 characters against a cap of 50.
        assertEquals("28/50", screen.countText.getText().toString());
        click(screen.findViewById(R.id.tv_create_tribe_done));
        // started() waits because the home screen opens only after the server has created the
        // tribe.
        Intent home = started();
        assertEquals("com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity", home.getComponent().getClassName());

        // The TribeId extra of the home intent is the key of the new tribe in server.tribes.
        Map<String, Object> tribe = server.tribes.get(home.getStringExtra("TribeId"));
        assertEquals("Night walkers", tribe.get("name"));
        assertEquals(user.get("id"), tribe.get("uid"));
        // The price "120" and cycle id "2" passed in the intent are stored as the tribe's cost and
        // pay_config_id, with is_pay "1" marking it paid; a free tribe gets "0".
        assertEquals("1", tribe.get("is_pay"));
        assertEquals("120", tribe.get("cost"));
        assertEquals("2", tribe.get("pay_config_id"));
        assertEquals("2", tribe.get("category_id"));
        assertEquals("We walk the city after dark.", tribe.get("describe"));
        // The uploaded cover is stored as the tribe's background, under the server's /files/ path,
        // and is passed to the home as its Avatar extra.
        assertEquals(tribe.get("background"), home.getStringExtra("Avatar"));
        assertTrue(((String) tribe.get("background")).startsWith(server.url() + "/files/"));
        assertTrue(server.calls.contains("cir/new"));
        assertTrue(screen.isFinishing());

        // the Tribe tab lists it among the tribes I created
        RecommendFragment created = tribeTabPage(3);
        // joinedAdapter stays null until the page's first reply, so the wait checks for null
        // before reading its size.
        waitUntil("the new tribe listed", () -> created.presenter.joinedAdapter != null && created.presenter.joinedAdapter.getData().size() == 1);
        assertEquals("Night walkers", created.presenter.joinedAdapter.getItem(0).getName());
    }

    @Test
    public void aTribeNeedsANameAnIntroOfTenCharactersACategoryAndACover() throws Exception {
        signIn("13800000004");
        // the options dialog's free choice opens the screen with no price or cycle
        EventBus.getDefault().post(new EmptyResult());
        // The free icon starts the create screen without Price or PayCycleModel extras.
        click(ShadowDialog.getLatestDialog().findViewById(com.belrotro.hrq.R.id.iv_tribe_free_free));
        CreateTribeActivity screen = launch(CreateTribeActivity.class, nextStarted());
        waitUntil("the categories", () -> screen.createTribePresenter.categoryAdapter.getData().size() == 3);
        TextView done = screen.findViewById(R.id.tv_create_tribe_done);

        // Each tap reports only the first rule still broken, in the order name, intro present,
        // intro length, category, cover, so the fields are filled one at a time to reach each
        // message in turn.
        click(done);
        assertEquals(screen.getString(R.string.tribe_name_be_must), toast());
        screen.nameEdit.setText("Chess");
        click(done);
        assertEquals(screen.getString(R.string.tirbe_intro_be_must), toast());
        // Nine characters fail the length rule; the 21-character intro that follows passes.
        screen.introEdit.setText("123456789");
        click(done);
        assertEquals(screen.getString(R.string.enter_tribe_intro), toast());
        screen.introEdit.setText("Openings and endgames");
        click(done);
        assertEquals(screen.getString(R.string.tribe_category_be_must), toast());
        tapRow(screen.categoryList, 0);
        click(done);
        assertEquals("封面图片必传", toast());
        // None of the refused taps reached the server.
        assertFalse(server.calls.contains("cir/new"));

        // a preset cover goes to cir/new as it is, with no upload
        click(screen.findViewById(R.id.iv_create_tribe_icon));
        // Row 3 of the cover dialog is the third preset, after the gallery header at row 0; its
        // URL is sent as the background without an upload.
        tapRow(screen.createTribePresenter.coverDialog.findViewById(R.id.rv_tribe_cover), 3);
        click(done);
        Intent home = started();
        Map<String, Object> tribe = server.tribes.get(home.getStringExtra("TribeId"));
        // Opened from the free choice, the tribe is stored with is_pay "0".
        assertEquals("0", tribe.get("is_pay"));
        assertEquals(server.url() + "/files/cover3.png", tribe.get("background"));
    }

    /** The intent the Tribe tab's joined grid (and the join screen) opens a tribe's home with. */
    private static Intent homeOf(Map<String, Object> tribe) {
        return new Intent(RuntimeEnvironment.getApplication(), TribeHomeActivity.class).putExtra("TribeName", (String) tribe.get("name"))
                .putExtra("Avatar", (String) tribe.get("portrait")).putExtra("TribeId", (String) tribe.get("id"));
    }

    private static List<PostsModel> shown(TribeHomeActivity home, int tab) {
        // Each page of the home is a TribePostFragment whose inner adapter exists only once posts
        // have loaded; an empty list is returned before then, so the waits can call size without a
        // null check.
        PostsAdapter adapter = ((TribePostFragment) home.presenter.fragments.get(tab)).adapter.adapter;
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    @Test
    public void aTribeHomeShowsItsHeaderAndATabOfPostsPerSeries() throws Exception {
        Map<String, Object> user = signIn("13800000005");
        Map<String, Object> tribe = server.addTribe((String) user.get("id"), "Readers", false, null);
        server.addPost((String) tribe.get("id"), (String) user.get("id"), 1, "Hello readers");
        Map<String, Object> novel = new HashMap<>();
        novel.put("novel", "71");
        novel.put("novel_name", "Moon saga");
        // addPost returns the post's map; giving the two type-4 posts the same novel_data groups
        // them into one series tab named by novel_name.
        server.addPost((String) tribe.get("id"), (String) user.get("id"), 4, "Chapter one").put("novel_data", novel);
        server.addPost((String) tribe.get("id"), (String) user.get("id"), 4, "Chapter two").put("novel_data", novel);

        TribeHomeActivity home = launch(TribeHomeActivity.class, homeOf(tribe));
        // Two tabs are expected: the all-posts tab and one for the series.
        waitUntil("the tabs", () -> home.tabLayout.getTabCount() == 2);
        assertEquals("全部", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Moon saga", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Readers", home.nameView.getText().toString());
        // The header counts 1 member, the owner, and the 3 posts; after a second user joins a
        // one-post tribe further down, it reads 2 and 1.
        assertEquals("1用户   3帖子", home.memberView.getText().toString());
        waitUntil("all posts", () -> shown(home, 0).size() == 3);
        // Posts come newest first, so the last one added, "Chapter two", heads the all-posts tab.
        assertEquals("Chapter two", shown(home, 0).get(0).getContent());

        home.tabLayout.getTabAt(1).select();
        waitUntil("the series' posts", () -> shown(home, 1).size() == 2);
        // The series tab lists only the two series posts, each keeping item type 4.
        assertEquals(4, shown(home, 1).get(1).getItemType());

        click(home.findViewById(R.id.iv_tribe_home_search));
        Intent search = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.searchposts.view.SearchPostsActivity", search.getComponent().getClassName());
        assertEquals(tribe.get("id"), search.getStringExtra("TribeId"));
        click(home.findViewById(R.id.iv_tribe_home_more));
        Intent settings = nextStarted();
        assertEquals(TribeSettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings intent carries the tribe as JSON, with role "1" for this user, who created
        // the tribe.
        assertTrue(settings.getStringExtra("Tribe").contains("\"role\":\"1\""));
    }

    @Test
    public void aTribeHomeOfANonMemberOpensTheJoinScreenInstead() throws Exception {
        signIn("13800000006");
        Map<String, Object> owner = server.addUser("13800000007");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Closed", false, null);
        TribeHomeActivity home = launch(TribeHomeActivity.class, homeOf(tribe));
        // For a user outside the tribe, the home starts the join screen with the tribe id and
        // finishes itself.
        Intent join = started();
        assertEquals(JoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(tribe.get("id"), join.getStringExtra("TribeId"));
        assertTrue(home.isFinishing());
    }

    private JoinActivity openJoin(Map<String, Object> tribe) throws Exception {
        // as the tribe home (on "301") and the recommended tribes open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinActivity.class).putExtra("TribeId", (String) tribe.get("id"));
        JoinActivity join = launch(JoinActivity.class, intent);
        // joinInfo is set when the tribe card arrives, so the fields the callers read are filled
        // by then.
        waitUntil("the tribe card", () -> join.presenter.joinInfo != null);
        return join;
    }

    @Test
    public void aFreeTribeIsJoinedAtOnceAndCountsOneMemberMore() throws Exception {
        Map<String, Object> owner = server.addUser("13800000008");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Gardeners", false, null);
        tribe.put("describe", "Seeds, soil and patience.");
        server.addPost((String) tribe.get("id"), (String) owner.get("id"), 1, "Spring is here");
        Map<String, Object> user = signIn("13800000009");

        JoinActivity join = openJoin(tribe);
        assertEquals("Gardeners", join.nameView.getText().toString());
        // The card shows the id after an "ID:" prefix, the owner's nickname from the server, the
        // one post, the description put on the tribe map and the free-price label.
        assertEquals("ID:" + tribe.get("id"), join.idView.getText().toString());
        assertEquals("圈主:" + owner.get("nickname"), join.creatorNameView.getText().toString());
        assertEquals("1条帖子 | 0条精华", join.countView.getText().toString());
        assertEquals("Seeds, soil and patience.", join.introView.getText().toString());
        assertEquals(join.getString(R.string.free), join.priceView.getText().toString());

        click(join.findViewById(R.id.tv_join_done));
        Intent home = started();
        assertEquals(TribeHomeActivity.class.getName(), home.getComponent().getClassName());
        // A free tribe adds the user as a member with no payment step.
        assertTrue(server.isMember(tribe, (String) user.get("id")));
        assertTrue(join.isFinishing());
        TribeHomeActivity screen = launch(TribeHomeActivity.class, home);
        waitUntil("the header", () -> screen.presenter.tribeHome != null);
        // The fresh home counts the owner and the new member, along with the one post.
        assertEquals("2用户   1帖子", screen.memberView.getText().toString());
    }

    @Test
    public void aPaidTribeIsJoinedOnlyWithAPaidOrder() throws Exception {
        Map<String, Object> owner = server.addUser("13800000010");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Collectors", true, "60");
        Map<String, Object> user = signIn("13800000011");
        JoinActivity join = openJoin(tribe);
        // A paid tribe shows its cost "60" after a ¥ sign.
        assertEquals("¥60", join.priceView.getText().toString());

        click(join.findViewById(R.id.tv_join_done));
        Intent pay = nextStarted();
        assertEquals(PaymentWayActivity.class.getName(), pay.getComponent().getClassName());
        // The join button opens the payment way screen with order type "5" and the cost as a
        // double, 60.0.
        assertEquals("5", pay.getStringExtra("OrderType"));
        assertEquals(60.0, pay.getDoubleExtra("TotalSum", 0), 0);
        // the payment way screen makes the order and hands its number back once the pay page returns
        ActivityController<PaymentWayActivity> payment = Robolectric.buildActivity(PaymentWayActivity.class, pay).setup();
        click(payment.get().findViewById(com.belrotro.hrq.mine.R.id.tv_payment_way_done));
        started(); // the pay page
        // This lifecycle sequence plays the return from the pay page; only after it does the
        // screen's result intent carry OrderId.
        payment.pause().stop().restart().start().resume();
        Intent result = shadowOf(payment.get()).getResultIntent();
        String orderNo = result.getStringExtra("OrderId");
        // The server's order records the tribe id as circle_id, tying the payment to this tribe.
        assertEquals(tribe.get("id"), ((Map<?, ?>) server.orders.get(orderNo).get("parameter")).get("circle_id"));

        // not paid: the stand-in refuses and the screen says so
        shadowOf(join).receiveResult(pay, Activity.RESULT_OK, result);
        // An unpaid order is refused with a toast, with no membership and no home screen.
        waitUntil("the refusal", () -> "This tribe charges to join: pay first".equals(toast()));
        assertFalse(server.isMember(tribe, (String) user.get("id")));
        assertNull(nextStarted());

        // Once the server marks the order paid, the same result is delivered again and the join
        // goes through to the tribe's home.
        server.markPaid(orderNo);
        shadowOf(join).receiveResult(pay, Activity.RESULT_OK, result);
        assertEquals(TribeHomeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(server.isMember(tribe, (String) user.get("id")));
    }

    /** A member opens the tribe's home, then its settings through the more icon. */
    private TribeSettingsActivity openSettings(TribeHomeActivity home) throws Exception {
        waitUntil("the header", () -> home.presenter.tribeHome != null);
        click(home.findViewById(R.id.iv_tribe_home_more));
        return launch(TribeSettingsActivity.class, nextStarted());
    }

    @Test
    public void theSettingsShowTheTribeOpenItsScreensAndLeavingClosesTheHome() throws Exception {
        Map<String, Object> owner = server.addUser("13800000012");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Anglers", false, null);
        Map<String, Object> user = signIn("13800000013");
        // Putting the user's id and nickname straight into the members map makes them a member
        // without a join request.
        TribeEndpoints.members(tribe).put((String) user.get("id"), "Fisher");
        TribeHomeActivity home = launch(TribeHomeActivity.class, homeOf(tribe));
        TribeSettingsActivity settings = openSettings(home);
        assertEquals("Culture", ((TextView) settings.findViewById(R.id.tv_tribe_settings_info)).getText().toString());
        assertEquals("Anglers", ((TextView) settings.findViewById(R.id.tv_tribe_settings_card)).getText().toString());
        // The settings rows show the tribe's category, its name on the card row and the validity
        // text of a free tribe.
        assertEquals("永久", ((TextView) settings.findViewById(R.id.tv_tribe_settings_valid)).getText().toString());

        click(settings.findViewById(R.id.constraint_tribe_settings_info));
        // The info screen is started for a result, so its intent is taken from the settings
        // screen's for-result queue.
        Intent info = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(TribeInfoActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getStringExtra("Tribe").contains("\"name\":\"Anglers\""));
        click(settings.findViewById(R.id.constraint_tribe_settings_card));
        assertEquals(TribeCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings.findViewById(R.id.constraint_tribe_settings_share));
        Intent share = nextStarted();
        assertEquals("com.belrotro.hrq.share.view.ShareActivity", share.getComponent().getClassName());
        // The share parameter is the home's route with TribeName, Avatar and TribeId as query
        // parameters; Avatar is empty because the tribe has no portrait.
        assertEquals("/tribe/TribeHomeActivity?TribeName=Anglers&Avatar=&TribeId=" + tribe.get("id"),
                new Gson().fromJson(share.getStringExtra("Share"), ShareParameterModel.class).getParameter());

        click(settings.findViewById(R.id.constraint_tribe_settings_leave));
        // Confirming the dialog sends the leave request; the home screen closes once the reply
        // comes.
        click(ShadowDialog.getLatestDialog().findViewById(cn.com.eldarix.base.R.id.tv_ios_positive));
        waitUntil("the home to close", home::isFinishing);
        assertEquals("Left the tribe", toast());
        assertFalse(server.isMember(tribe, (String) user.get("id")));
        // the Tribe tab's joined page no longer lists it
        RecommendFragment joined = tribeTabPage(4);
        // Waiting until OkHttp's dispatcher has no running calls, then idling the main looper,
        // lets the joined page's cir/all reply reach its adapter before the count is read.
        waitUntil("the joined tribes", () -> HttpClient.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.calls.contains("cir/all"));
        assertEquals(0, joined.presenter.joinedAdapter.getData().size());
    }

    @Test
    public void theOwnerCannotLeaveAndSaysSo() throws Exception {
        Map<String, Object> user = signIn("13800000014");
        Map<String, Object> tribe = server.addTribe((String) user.get("id"), "Mine", false, null);
        TribeHomeActivity home = launch(TribeHomeActivity.class, homeOf(tribe));
        TribeSettingsActivity settings = openSettings(home);
        click(settings.findViewById(R.id.constraint_tribe_settings_leave));
        click(ShadowDialog.getLatestDialog().findViewById(cn.com.eldarix.base.R.id.tv_ios_positive));
        // The server refuses the owner's leave request; the home stays open and the owner is still
        // a member.
        waitUntil("the refusal", () -> "The owner can't leave the tribe".equals(toast()));
        assertFalse(home.isFinishing());
        assertTrue(server.isMember(tribe, (String) user.get("id")));
    }

    /** The owner opens the tribe info from the settings of the tribe's home. */
    private TribeInfoActivity openInfo(TribeHomeActivity home) throws Exception {
        TribeSettingsActivity settings = openSettings(home);
        click(settings.findViewById(R.id.constraint_tribe_settings_info));
        // Info is opened for a result, as in the settings test, and launched from that intent.
        return launch(TribeInfoActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent);
    }

    @Test
    public void theOwnerChangesTheTribesNameSloganAvatarAndBackground() throws Exception {
        Map<String, Object> user = signIn("13800000015");
        Map<String, Object> tribe = server.addTribe((String) user.get("id"), "Runners", false, null);
        TribeHomeActivity home = launch(TribeHomeActivity.class, homeOf(tribe));
        TribeInfoActivity info = openInfo(home);
        assertEquals("Runners", info.nameView.getText().toString());
        // The background row is visible to the owner.
        assertEquals(View.VISIBLE, info.findViewById(R.id.linear_tribe_info_skin).getVisibility());

        click(info.nameView);
        // peek keeps the alias request queued; the alias screen is launched from it, and its
        // result is handed back by receiveResult.
        Intent aliasIntent = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals("Runners", aliasIntent.getStringExtra("Name"));
        AliasActivity alias = launch(AliasActivity.class, aliasIntent);
        alias.editText.setText("Trailfolk");
        click(alias.doneText);
        shadowOf(info).receiveResult(aliasIntent, shadowOf(alias).getResultCode(), shadowOf(alias).getResultIntent());
        waitUntil("the new name", () -> "Trailfolk".equals(info.nameView.getText().toString()));
        // The new name reaches the server's tribe map and the still-open home screen as well.
        assertEquals("Trailfolk", tribe.get("name"));
        assertEquals("Trailfolk", home.nameView.getText().toString());

        click(info.findViewById(R.id.constraint_tribe_info_slogan));
        Intent sloganIntent = shadowOf(info).peekNextStartedActivityForResult().intent;
        // The slogan editor is opened with Type 2; the intro below uses 1 and the signature 3.
        assertEquals(2, sloganIntent.getIntExtra("Type", 0));
        TribeSloganActivity slogan = launch(TribeSloganActivity.class, sloganIntent);
        slogan.sloganInput.setText("Every hill counts");
        click(slogan.doneView);
        shadowOf(info).receiveResult(sloganIntent, shadowOf(slogan).getResultCode(), shadowOf(slogan).getResultIntent());
        waitUntil("the new slogan", () -> "Every hill counts".equals(info.sloganView.getText().toString()));
        assertEquals("Every hill counts", tribe.get("slogan"));

        click(info.findViewById(R.id.iv_tribe_info_avatar));
        pickPicture(info);
        // The avatar counts as set once the portrait is non-empty; settle then lets any further
        // delivery of the same pick happen before the toast is checked.
        waitUntil("the new avatar", () -> !"".equals(info.tribeHome.getPortrait()));
        settle();
        assertNotEquals("Nothing to change", toast()); // the pick reaches the screen once, as the avatar
        assertTrue(((String) tribe.get("portrait")).startsWith(server.url() + "/files/"));
        assertEquals(tribe.get("portrait"), info.tribeHome.getPortrait());

        click(info.findViewById(R.id.iv_tribe_info_skin));
        RecyclerView covers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_tribe_cover);
        tapRow(covers, 0);
        // tapRow has laid out and tapped row 0 of the cover dialog; the gallery button is that
        // row's first child, and it opens the picker for the background.
        click(((ViewGroup) covers.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        pickPicture(info);
        waitUntil("the new background", () -> !"".equals(info.tribeHome.getBackground()));
        assertTrue(((String) tribe.get("background")).startsWith(server.url() + "/files/"));
        assertEquals(tribe.get("background"), info.tribeHome.getBackground());
    }

    @Test
    public void aMemberSeesTheTribeInfoButCannotEditIt() throws Exception {
        Map<String, Object> owner = server.addUser("13800000016");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Painters", false, null);
        Map<String, Object> user = signIn("13800000017");
        TribeEndpoints.members(tribe).put((String) user.get("id"), "Brush");
        TribeInfoActivity info = openInfo(launch(TribeHomeActivity.class, homeOf(tribe)));
        assertEquals("Painters", info.nameView.getText().toString());
        // For a plain member, the name, slogan and intro rows are disabled.
        assertFalse(info.nameView.isEnabled());
        assertFalse(info.findViewById(R.id.constraint_tribe_info_slogan).isEnabled());
        assertFalse(info.findViewById(R.id.constraint_tribe_info_info).isEnabled());
        // the stand-in refuses a change from anyone but the owner, and the screen shows why
        info.infoPresenter.modifyTribeField("name", "Ours now");
        waitUntil("the refusal", () -> "Only the owner can change the tribe".equals(toast()));
        assertEquals("Painters", tribe.get("name"));
    }

    @Test
    public void theIntroIsEditedForTheTribeAndTheSignatureForTheUser() throws Exception {
        Map<String, Object> user = signIn("13800000018");
        Map<String, Object> tribe = server.addTribe((String) user.get("id"), "Bakers", false, null);
        tribe.put("describe", "Bread every morning");
        TribeInfoActivity info = openInfo(launch(TribeHomeActivity.class, homeOf(tribe)));
        click(info.findViewById(R.id.constraint_tribe_info_info));
        Intent introIntent = shadowOf(info).peekNextStartedActivityForResult().intent;
        TribeSloganActivity intro = launch(TribeSloganActivity.class, introIntent);
        // The intro row opens the editor as type 1, prefilled, with the counter at 19 of 50 for
        // "Bread every morning".
        assertEquals(1, intro.type);
        assertEquals("Bread every morning", intro.sloganInput.getText().toString());
        assertEquals("19/50", intro.indexView.getText().toString());
        intro.sloganInput.setText("Bread and cakes every morning");
        click(intro.doneView);
        // The result names the tribe field "describe" under Key, and the new text then reaches the
        // server's tribe map.
        assertEquals("describe", shadowOf(intro).getResultIntent().getStringExtra("Key"));
        shadowOf(info).receiveResult(introIntent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        waitUntil("the new intro", () -> "Bread and cakes every morning".equals(info.informationView.getText().toString()));
        assertEquals("Bread and cakes every morning", tribe.get("describe"));

        // the profile's signature row opens the same editor as type 3, which saves with mem/modify
        UserInfoActivity profile = launch(UserInfoActivity.class, new Intent());
        // This row of the profile opens the signature editor.
        click(profile.findViewById(com.belrotro.hrq.mine.R.id.relative_user_info_payment));
        TribeSloganActivity signature = launch(TribeSloganActivity.class, nextStarted());
        assertEquals("个人签名", signature.titleView.getText().toString());
        signature.sloganInput.setText("Always curious");
        click(signature.doneView);
        waitUntil("the signature saved", signature::isFinishing);
        assertEquals("Saved", toast());
        assertEquals("Always curious", user.get("signature"));
        // Saving updates both the server's user map and the stored user info.
        assertEquals("Always curious", AppUtils.getUserInfo().getSignature());
    }

    @Test
    public void theEditorCutsTextToItsCapAndSendsNothingEmptyOrUnchanged() throws Exception {
        signIn("13800000019");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TribeSloganActivity.class)
                .putExtra("Type", 2).putExtra("OldData", "Old slogan");
        TribeSloganActivity slogan = launch(TribeSloganActivity.class, intent);
        // Done is disabled at first, and it stays disabled for an empty text.
        assertFalse(slogan.doneView.isEnabled());
        slogan.sloganInput.setText("");
        assertFalse(slogan.doneView.isEnabled());
        slogan.sloganInput.setText("0123456789012345678901234567890123456789");
        // A 40-character input is cut to its first 30, the slogan's cap, and the counter reads
        // 30/30; changed, non-empty text enables Done.
        assertEquals("012345678901234567890123456789", slogan.sloganInput.getText().toString());
        assertEquals("30/30", slogan.indexView.getText().toString());
        assertTrue(slogan.doneView.isEnabled());
    }

    private TribeCardActivity openCard(Map<String, Object> tribe) throws Exception {
        TribeSettingsActivity settings = openSettings(launch(TribeHomeActivity.class, homeOf(tribe)));
        click(settings.findViewById(R.id.constraint_tribe_settings_card));
        return launch(TribeCardActivity.class, nextStarted());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theMemberCardShowsMyStatsAndTakesANewNickname() throws Exception {
        Map<String, Object> owner = server.addUser("13800000020");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Climbers", false, null);
        Map<String, Object> user = signIn("13800000021");
        String me = (String) user.get("id");
        TribeEndpoints.members(tribe).put(me, "Fisher");
        ((Set<String>) server.addPost((String) tribe.get("id"), me, 1, "First ascent").get("supporters")).add((String) owner.get("id"));
        server.addPost((String) tribe.get("id"), me, 1, "Second ascent");
        server.addPost((String) tribe.get("id"), (String) owner.get("id"), 1, "Welcome");

        TribeCardActivity card = openCard(tribe);
        assertEquals("Fisher", card.myNameView.getText().toString());
        assertEquals("Climbers", text(card, R.id.ri_tribe_card_tribe_name));
        // The figures load after the card opens; 2 is the user's post count, and the like figure
        // below is the 1 supporter.
        waitUntil("my stats", () -> "2条".equals(text(card, R.id.tv_tribe_card_home)));
        assertEquals("1天", text(card, R.id.tv_tribe_card_day));
        assertEquals("1次", text(card, R.id.tv_tribe_card_praise));

        click(card.findViewById(R.id.iv_tribe_card_modify_name));
        Intent aliasIntent = shadowOf(card).peekNextStartedActivityForResult().intent;
        assertEquals("Fisher", aliasIntent.getStringExtra("Name"));
        AliasActivity alias = launch(AliasActivity.class, aliasIntent);
        alias.editText.setText("Belayer");
        click(alias.doneText);
        shadowOf(card).receiveResult(aliasIntent, shadowOf(alias).getResultCode(), shadowOf(alias).getResultIntent());
        // The card shows the new nickname as soon as the result arrives; the server's members map
        // and the confirming toast follow the reply.
        assertEquals("Belayer", card.myNameView.getText().toString());
        waitUntil("the new nickname", () -> "Belayer".equals(TribeEndpoints.members(tribe).get(me)));
        waitUntil("the answer", () -> "Name changed".equals(toast()));
    }

    @Test
    public void theCardOfATribeILeftShowsTheRefusal() throws Exception {
        Map<String, Object> owner = server.addUser("13800000022");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Skaters", false, null);
        Map<String, Object> user = signIn("13800000023");
        TribeEndpoints.members(tribe).put((String) user.get("id"), "Wheels");
        TribeSettingsActivity settings = openSettings(launch(TribeHomeActivity.class, homeOf(tribe)));
        // Removing the membership after the settings have opened makes the card's request refused;
        // the toast appears, and the count text keeps the value it had from the layout.
        TribeEndpoints.members(tribe).remove((String) user.get("id"));
        click(settings.findViewById(R.id.constraint_tribe_settings_card));
        TribeCardActivity card = launch(TribeCardActivity.class, nextStarted());
        String layoutText = text(card, R.id.tv_tribe_card_home);
        waitUntil("the refusal", () -> "Join the tribe first".equals(toast()));
        assertEquals(layoutText, text(card, R.id.tv_tribe_card_home));
    }

    @Test
    public void aPaidTribeTakesThePriceAndTheCyclePickedInTheDialog() throws Exception {
        signIn("13800000001");
        PayCycleActivity screen = openPayCycle();
        // The first cycle, Month, is preselected.
        assertEquals("当前付费周期: Month", screen.cycleView.getText().toString());

        click(screen.findViewById(R.id.tv_pay_cycle_picker));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 1 of the cycle dialog is Quarter; picking it closes the dialog and updates the text.
        tapRow(dialog.findViewById(R.id.rv_cycle_content), 1);
        assertFalse(dialog.isShowing());
        assertEquals("当前付费周期: Quarter", screen.cycleView.getText().toString());

        screen.priceEdit.setText("120");
        click(screen.findViewById(R.id.tv_pay_cycle_next));
        Intent create = nextStarted();
        assertEquals(CreateTribeActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("120", create.getStringExtra("Price"));
        // Quarter travels as JSON with id "2", the same form the create test feeds in.
        assertTrue(create.getStringExtra("PayCycleModel").contains("\"id\":\"2\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePriceMustBeAWholeNumberFrom50To300() throws Exception {
        signIn("13800000002");
        PayCycleActivity screen = openPayCycle();
        // An empty price gets the required message; 49 and 301 fall just outside 50 to 300 and get
        // the range message, and each refusal leaves the screen open for the next try.
        for (String price : new String[]{"", "49", "301"}) {
            screen.priceEdit.setText(price);
            click(screen.findViewById(R.id.tv_pay_cycle_next));
            assertEquals(price.isEmpty() ? "圈子付费必填" : "圈子付费应该50-300之间", toast());
        }
        // 300, the top of the range, is accepted and opens the create screen.
        screen.priceEdit.setText("300");
        click(screen.findViewById(R.id.tv_pay_cycle_next));
        assertEquals(CreateTribeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
