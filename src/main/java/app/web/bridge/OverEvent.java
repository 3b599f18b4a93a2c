/*
 * Empty marker event that WebBridge posts when page script calls over().
 */
package app.web.bridge;

import app.result.model.ResultBase;

public class OverEvent extends ResultBase {
}
