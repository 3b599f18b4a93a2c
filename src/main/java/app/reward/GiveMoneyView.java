/*
 * Declares no methods of its own beyond DialogHost; GiveMoneyDialog implements it.
 */
package app.reward;

import app.model.DialogHost;

public interface GiveMoneyView extends DialogHost {
}
