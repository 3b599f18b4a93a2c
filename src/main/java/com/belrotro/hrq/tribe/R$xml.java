/*
 * Holds five int resource IDs for xml resources, consecutive from 2131886082 to 2131886086, all
 * far above every string ID.
 */
package com.belrotro.hrq.tribe;

public final class R$xml {
    public static final int standalone_badge = 2131886082;
    public static final int standalone_badge_gravity_bottom_end = 2131886083;
    public static final int standalone_badge_gravity_bottom_start = 2131886084;
    public static final int standalone_badge_gravity_top_start = 2131886085;
    public static final int standalone_badge_offset = 2131886086;
}
