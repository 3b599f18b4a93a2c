/*
 * Declares no members of its own; everything it has comes from NetworkPlaceholder.
 */
package cn.net.eldarix.base.model;

import app.net.stub.NetworkPlaceholder;

public class DeleteTopicModel extends NetworkPlaceholder {
}
