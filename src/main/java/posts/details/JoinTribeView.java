/*
 * Empty interface that extends FragmentHost and adds no methods.
 */
package posts.details;

import app.model.FragmentHost;

public interface JoinTribeView extends FragmentHost {
}
