package app.result.model.tribe;

import app.result.model.ResultBase;

public class TribeItemResult extends ResultBase {
    public String tribeId;
    public String tribeName;
    public int avgCount;
    public int userCount;
    public String adminFlag;

    /**
     * Starts at -1 rather than 0 until a position is assigned.
     */
    public int index = -1;
}
