/*
 * Host contract for the bill component that adds nothing to ActivityHost.
 */
package app.di.bill.module;

import app.model.ActivityHost;

public interface BillModule extends ActivityHost {
}
