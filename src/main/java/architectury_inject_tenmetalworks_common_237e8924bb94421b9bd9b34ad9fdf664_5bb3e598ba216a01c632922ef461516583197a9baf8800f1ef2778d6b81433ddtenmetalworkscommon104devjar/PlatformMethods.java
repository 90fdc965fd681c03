/*
 * Reports a fixed loader target name through a static getter; the returned string never changes at
 * run time.
 */
package architectury_inject_tenmetalworks_common_237e8924bb94421b9bd9b34ad9fdf664_5bb3e598ba216a01c632922ef461516583197a9baf8800f1ef2778d6b81433ddtenmetalworkscommon104devjar;

public final class PlatformMethods {
    private static final String CURRENT_TARGET = "neoforge";

    public static String getCurrentTarget() {return CURRENT_TARGET;}
}
