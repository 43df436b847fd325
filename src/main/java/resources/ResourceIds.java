/*
 * Holds three int resource identifiers as compile-time constants.
 */
package resources;

public final class ResourceIds {

    public static final int resourceIdFirst = 2131230901;

    public static final int resourceIdSecond = 2131230902;

    public static final int resourceIdThird = 2131231140;

}
