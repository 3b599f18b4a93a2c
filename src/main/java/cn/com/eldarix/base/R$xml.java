/*
 * Maps five standalone_badge names to fixed int identifiers 2131886082 through 2131886086,
 * consecutive and rising in name order.
 */
package cn.com.eldarix.base;

public final class R$xml {
    public static final int standalone_badge = 2131886082;
    public static final int standalone_badge_gravity_bottom_end = 2131886083;
    public static final int standalone_badge_gravity_bottom_start = 2131886084;
    public static final int standalone_badge_gravity_top_start = 2131886085;
    public static final int standalone_badge_offset = 2131886086;
}
