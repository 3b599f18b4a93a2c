/*
 * Host contract for the recent component that adds nothing to ActivityHost.
 */
package app.di.recent.module;

import app.model.ActivityHost;

public interface RecentModule extends ActivityHost {
}
