/*
 * Holds fixed integer identifiers, one per standalone badge variant, that other code can reference
 * by name.
 */
package com.belrotro.hrq.mine;

public final class R$xml {
    /**
     * Values rise by one per constant, so each name maps to a distinct number.
     */
    public static final int standalone_badge = 0x7f120002;
    public static final int standalone_badge_gravity_bottom_end = 0x7f120003;
    public static final int standalone_badge_gravity_bottom_start = 0x7f120004;
    public static final int standalone_badge_gravity_top_start = 0x7f120005;
    public static final int standalone_badge_offset = 0x7f120006;
}
