/*
 * Result with id, counts and support flag; position stays -1 until a caller sets it.
 */
package app.result.model.tribe;

import app.result.model.ResultBase;

public class TribeItemResult extends ResultBase {
    public String id;
    public String collection;
    public int supportCount;
    public int commentCount;
    public String isSupport;

    public int position = -1;
}
