package me.garsavio.resources2;

/** View ids of the group footer and title. */
public final class GroupIds {
    /**
     * Fields are not final, so a value read here may change at runtime.
     */
    public static int group_footer = 0x7f0d01ff;
    public static int group_title = 0x7f0d0200;
}
