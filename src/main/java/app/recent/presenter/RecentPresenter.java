/*
 * Shows the chat SDK's local conversations in a RecyclerView and keeps the list in step with it.
 * firstLoad builds the adapter and its child-click handling, then loads once. reload, a delete tap
 * and each MessageReceivedEvent all rebuild the whole list from getAllConversations. All of these
 * need the adapter that firstLoad creates, so firstLoad must run first.
 */
package app.recent.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.message.R;
import com.belrotro.hrq.message.recent.adapter.RecentAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import app.base.presenter.BaseLifecyclePresenter;
import app.message.event.MessageReceivedEvent;
import app.recent.view.RecentView;
import app.route.Router;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RecentPresenter extends BaseLifecyclePresenter implements RecentPresenterContract {

    public RecentView recentView;
    public RecentAdapter adapter;

    public RecentPresenter(RecentView view) {
        super(view);
        this.recentView = view;
    }

    @Override
    public void reload() {
        loadConversations();
    }

    @Override
    public void firstLoad() {
        adapter = new RecentAdapter(new ArrayList<>());
        recentView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        recentView.getRecyclerView().setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty, recentView.getRecyclerView());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            adapter.remove(position);
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // With no last message the conversation id is used. Otherwise the last message's
                // user name serves as both the chat target and the title passed to
                // Router.openChat.
                EMConversation emConversation = RecentPresenter.this.adapter.getItem(position);
                EMMessage emMessage = emConversation.getLastMessage();
                String username = emMessage == null ? emConversation.conversationId() : emMessage.getUserName();
                if (id == R.id.relative_item_recent_content) {
                    Router.openChat(username, username);
                } else if (R.id.tv_item_recent_delete == id) {
                    // After deleting, the list is rebuilt from the SDK so that the removed
                    // conversation drops out.
                    EMClient.getInstance().chatManager().deleteConversation(username, true);
                    loadConversations();
                }
            }
        });
        loadConversations();
    }

    public void loadConversations() {
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        // Clearing and then adding all map values replaces the list outright. Row order follows
        // the map's iteration order, since nothing here sorts it.
        adapter.setNewData(null);
        adapter.addData(allConversations.values());
    }

    /**
     * Handled on the main thread, so the adapter is only changed on the UI thread; every received
     * message reloads the full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(MessageReceivedEvent event) {
        loadConversations();
    }
}
