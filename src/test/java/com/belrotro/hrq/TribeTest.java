package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.result.model.EmptyResult;

import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.createtribe.view.CreateTribeActivity;
import com.belrotro.hrq.tribe.paycycle.view.PayCycleActivity;

import cn.net.eldarix.base.adapter.posts.PostsAdapter;
import cn.net.eldarix.base.model.PostsModel;

import com.belrotro.hrq.mine.paymentway.view.PaymentWayActivity;
import com.belrotro.hrq.tribe.join.view.JoinActivity;
import com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity;
import com.belrotro.hrq.tribe.tribesettings.view.TribeSettingsActivity;

import tribe.home.view.TribePostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        click(ShadowDialog.getLatestDialog().findViewById(com.belrotro.hrq.R.id.iv_tribe_free_vip));
        PayCycleActivity screen = launch(PayCycleActivity.class, nextStarted());
        waitUntil("the first cycle", () -> screen.presenter.selectedCycle != null);
        return screen;
    }

    /** Taps a row of a list that is on screen. */
    private static void tapRow(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Answers the image picker the screen opened with a picture the user picked from the gallery. */
    private void pickPicture(Activity screen) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(picker, nextStarted());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The next activity the app starts, waiting for replies in flight. */
    private Intent started() throws Exception {
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aPaidTribeIsCreatedWithACoverFromTheGallery() throws Exception {
        Map<String, Object> user = signIn("13800000003");
        // as the pay cycle screen passes them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTribeActivity.class)
                .putExtra("Price", "120").putExtra("PayCycleModel", "{\"id\":\"2\",\"name\":\"Quarter\"}");
        CreateTribeActivity screen = launch(CreateTribeActivity.class, intent);
        waitUntil("the categories", () -> screen.createTribePresenter.categoryAdapter.getData().size() == 3);
        tapRow(screen.categoryList, 1);

        click(screen.findViewById(R.id.iv_create_tribe_camera));
        Dialog covers = ShadowDialog.getLatestDialog();
        RecyclerView coverList = covers.findViewById(R.id.rv_tribe_cover);
        assertEquals(4, coverList.getAdapter().getItemCount()); // the gallery header and 3 preset covers
        coverList.layout(0, 0, 1000, 300);
        click(((ViewGroup) coverList.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        assertFalse(covers.isShowing());
        pickPicture(screen);
        assertTrue(screen.createTribePresenter.coverPath.contains("picker"));

        ((EditText) screen.findViewById(R.id.et_create_tribe_name)).setText("Night walkers");
        screen.introEdit.setText("We walk the city after dark.");
        assertEquals("28/50", screen.countText.getText().toString());
        click(screen.findViewById(R.id.tv_create_tribe_done));
        Intent home = started();
        assertEquals("com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity", home.getComponent().getClassName());

        Map<String, Object> tribe = server.tribes.get(home.getStringExtra("TribeId"));
        assertEquals("Night walkers", tribe.get("name"));
        assertEquals(user.get("id"), tribe.get("uid"));
        assertEquals("1", tribe.get("is_pay"));
        assertEquals("120", tribe.get("cost"));
        assertEquals("2", tribe.get("pay_config_id"));
        assertEquals("2", tribe.get("category_id"));
        assertEquals("We walk the city after dark.", tribe.get("describe"));
        assertEquals(tribe.get("background"), home.getStringExtra("Avatar"));
        assertTrue(((String) tribe.get("background")).startsWith(server.url() + "/files/"));
        assertTrue(server.calls.contains("cir/new"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTribeNeedsANameAnIntroOfTenCharactersACategoryAndACover() throws Exception {
        signIn("13800000004");
        // the options dialog's free choice opens the screen with no price or cycle
        EventBus.getDefault().post(new EmptyResult());
        click(ShadowDialog.getLatestDialog().findViewById(com.belrotro.hrq.R.id.iv_tribe_free_free));
        CreateTribeActivity screen = launch(CreateTribeActivity.class, nextStarted());
        waitUntil("the categories", () -> screen.createTribePresenter.categoryAdapter.getData().size() == 3);
        TextView done = screen.findViewById(R.id.tv_create_tribe_done);

        click(done);
        assertEquals(screen.getString(R.string.tribe_name_be_must), toast());
        screen.nameEdit.setText("Chess");
        click(done);
        assertEquals(screen.getString(R.string.tirbe_intro_be_must), toast());
        screen.introEdit.setText("123456789");
        click(done);
        assertEquals(screen.getString(R.string.enter_tribe_intro), toast());
        screen.introEdit.setText("Openings and endgames");
        click(done);
        assertEquals(screen.getString(R.string.tribe_category_be_must), toast());
        tapRow(screen.categoryList, 0);
        click(done);
        assertEquals("封面图片必传", toast());
        assertFalse(server.calls.contains("cir/new"));

        // a preset cover goes to cir/new as it is, with no upload
        click(screen.findViewById(R.id.iv_create_tribe_icon));
        tapRow(screen.createTribePresenter.coverDialog.findViewById(R.id.rv_tribe_cover), 3);
        click(done);
        Intent home = started();
        Map<String, Object> tribe = server.tribes.get(home.getStringExtra("TribeId"));
        assertEquals("0", tribe.get("is_pay"));
        assertEquals(server.url() + "/files/cover3.png", tribe.get("background"));
    }

    /** The intent the Tribe tab's joined grid (and the join screen) opens a tribe's home with. */
    private static Intent homeOf(Map<String, Object> tribe) {
        return new Intent(RuntimeEnvironment.getApplication(), TribeHomeActivity.class).putExtra("TribeName", (String) tribe.get("name"))
                .putExtra("Avatar", (String) tribe.get("portrait")).putExtra("TribeId", (String) tribe.get("id"));
    }

    private static List<PostsModel> shown(TribeHomeActivity home, int tab) {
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
        server.addPost((String) tribe.get("id"), (String) user.get("id"), 4, "Chapter one").put("novel_data", novel);
        server.addPost((String) tribe.get("id"), (String) user.get("id"), 4, "Chapter two").put("novel_data", novel);

        TribeHomeActivity home = launch(TribeHomeActivity.class, homeOf(tribe));
        waitUntil("the tabs", () -> home.tabLayout.getTabCount() == 2);
        assertEquals("全部", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Moon saga", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Readers", home.nameView.getText().toString());
        assertEquals("1用户   3帖子", home.memberView.getText().toString());
        waitUntil("all posts", () -> shown(home, 0).size() == 3);
        assertEquals("Chapter two", shown(home, 0).get(0).getContent());

        home.tabLayout.getTabAt(1).select();
        waitUntil("the series' posts", () -> shown(home, 1).size() == 2);
        assertEquals(4, shown(home, 1).get(1).getItemType());

        click(home.findViewById(R.id.iv_tribe_home_search));
        Intent search = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.searchposts.view.SearchPostsActivity", search.getComponent().getClassName());
        assertEquals(tribe.get("id"), search.getStringExtra("TribeId"));
        click(home.findViewById(R.id.iv_tribe_home_more));
        Intent settings = nextStarted();
        assertEquals(TribeSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getStringExtra("Tribe").contains("\"role\":\"1\""));
    }

    @Test
    public void aTribeHomeOfANonMemberOpensTheJoinScreenInstead() throws Exception {
        signIn("13800000006");
        Map<String, Object> owner = server.addUser("13800000007");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Closed", false, null);
        TribeHomeActivity home = launch(TribeHomeActivity.class, homeOf(tribe));
        Intent join = started();
        assertEquals(JoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(tribe.get("id"), join.getStringExtra("TribeId"));
        assertTrue(home.isFinishing());
    }

    private JoinActivity openJoin(Map<String, Object> tribe) throws Exception {
        // as the tribe home (on "301") and the recommended tribes open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinActivity.class).putExtra("TribeId", (String) tribe.get("id"));
        JoinActivity join = launch(JoinActivity.class, intent);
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
        assertEquals("ID:" + tribe.get("id"), join.idView.getText().toString());
        assertEquals("圈主:" + owner.get("nickname"), join.creatorNameView.getText().toString());
        assertEquals("1条帖子 | 0条精华", join.countView.getText().toString());
        assertEquals("Seeds, soil and patience.", join.introView.getText().toString());
        assertEquals(join.getString(R.string.free), join.priceView.getText().toString());

        click(join.findViewById(R.id.tv_join_done));
        Intent home = started();
        assertEquals(TribeHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(server.isMember(tribe, (String) user.get("id")));
        assertTrue(join.isFinishing());
        TribeHomeActivity screen = launch(TribeHomeActivity.class, home);
        waitUntil("the header", () -> screen.presenter.tribeHome != null);
        assertEquals("2用户   1帖子", screen.memberView.getText().toString());
    }

    @Test
    public void aPaidTribeIsJoinedOnlyWithAPaidOrder() throws Exception {
        Map<String, Object> owner = server.addUser("13800000010");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Collectors", true, "60");
        Map<String, Object> user = signIn("13800000011");
        JoinActivity join = openJoin(tribe);
        assertEquals("¥60", join.priceView.getText().toString());

        click(join.findViewById(R.id.tv_join_done));
        Intent pay = nextStarted();
        assertEquals(PaymentWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("5", pay.getStringExtra("OrderType"));
        assertEquals(60.0, pay.getDoubleExtra("TotalSum", 0), 0);
        // the payment way screen makes the order and hands its number back once the pay page returns
        ActivityController<PaymentWayActivity> payment = Robolectric.buildActivity(PaymentWayActivity.class, pay).setup();
        click(payment.get().findViewById(com.belrotro.hrq.mine.R.id.tv_payment_way_done));
        started(); // the pay page
        payment.pause().stop().restart().start().resume();
        Intent result = shadowOf(payment.get()).getResultIntent();
        String orderNo = result.getStringExtra("OrderId");
        assertEquals(tribe.get("id"), ((Map<?, ?>) server.orders.get(orderNo).get("parameter")).get("circle_id"));

        // not paid: the stand-in refuses and the screen says so
        shadowOf(join).receiveResult(pay, Activity.RESULT_OK, result);
        waitUntil("the refusal", () -> "This tribe charges to join: pay first".equals(toast()));
        assertFalse(server.isMember(tribe, (String) user.get("id")));
        assertNull(nextStarted());

        server.markPaid(orderNo);
        shadowOf(join).receiveResult(pay, Activity.RESULT_OK, result);
        assertEquals(TribeHomeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(server.isMember(tribe, (String) user.get("id")));
    }

    @Test
    public void aPaidTribeTakesThePriceAndTheCyclePickedInTheDialog() throws Exception {
        signIn("13800000001");
        PayCycleActivity screen = openPayCycle();
        assertEquals("当前付费周期: Month", screen.cycleView.getText().toString());

        click(screen.findViewById(R.id.tv_pay_cycle_picker));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog.findViewById(R.id.rv_cycle_content), 1);
        assertFalse(dialog.isShowing());
        assertEquals("当前付费周期: Quarter", screen.cycleView.getText().toString());

        screen.priceEdit.setText("120");
        click(screen.findViewById(R.id.tv_pay_cycle_next));
        Intent create = nextStarted();
        assertEquals(CreateTribeActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("120", create.getStringExtra("Price"));
        assertTrue(create.getStringExtra("PayCycleModel").contains("\"id\":\"2\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePriceMustBeAWholeNumberFrom50To300() throws Exception {
        signIn("13800000002");
        PayCycleActivity screen = openPayCycle();
        for (String price : new String[]{"", "49", "301"}) {
            screen.priceEdit.setText(price);
            click(screen.findViewById(R.id.tv_pay_cycle_next));
            assertEquals(price.isEmpty() ? "圈子付费必填" : "圈子付费应该50-300之间", toast());
        }
        screen.priceEdit.setText("300");
        click(screen.findViewById(R.id.tv_pay_cycle_next));
        assertEquals(CreateTribeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
