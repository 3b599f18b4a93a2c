/*
 * View contract for the pay screen, adding nothing beyond ActivityHost.
 */
package app.pay.view;

import app.model.ActivityHost;

public interface PayView extends ActivityHost {
    
}
