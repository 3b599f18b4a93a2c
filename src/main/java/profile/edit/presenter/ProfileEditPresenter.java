/*
 * Ends the profile edit screen in a way that depends on which field was edited. Description and
 * slogan edits go back to the calling screen as an activity result with Key and Content extras. A
 * signature edit is sent to the server at mem/modify with the user token, and
 * SignatureUpdateCallback handles the reply. Any other type value does nothing.
 */
package profile.edit.presenter;

import android.app.Activity;
import android.content.Intent;

import common.util.AppUtils;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import profile.edit.view.ProfileEditView;

public class ProfileEditPresenter extends DoubleBackExitPresenter implements ProfileEditPresenterContract {

    public ProfileEditPresenter(ProfileEditView view) {
        super(view);
    }

    /**
     * The caller reads the field name from Key and the new text from Content. The result is set
     * before finishActivity so that it is in place when the screen closes.
     */
    public final void finishWithResult(String key, String value) {
        Intent intent = new Intent();
        intent.putExtra("Key", key);
        intent.putExtra("Content", value);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Type 1 is description, 2 is slogan and 3 is signature. For example, saveField(2, "hi")
     * returns Key "slogan" and Content "hi".
     */
    public void saveField(int type, String modified) {
        switch (type) {
            case 1:
                finishWithResult("describe", modified);
                break;

            case 2:
                finishWithResult("slogan", modified);
                break;

            case 3:
                String url = "mem/modify";
                RequestParams params = new RequestParams();
                params.tag = this;
                params.setPath(url);
                String token = AppUtils.getToken();
                params.initParams();
                params.params.put("token", token);
                params.initParams();
                params.params.put("signature", modified);
                // The callback keeps the edited text so it can write it into the saved user info
                // once the server accepts it.
                params.callback = new SignatureUpdateCallback(this, getContext(), modified);
                HttpClient.getInstance().request(params);
                break;
        }
    }
}
