/*
 * View type the WeChat login presenter is built with. It adds nothing to ActivityHost.
 */
package app.login.view;

import app.model.ActivityHost;

public interface LoginBaseView extends ActivityHost {
}
