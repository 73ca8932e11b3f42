/*
 * Returns the fixed platform name "fabric" whenever code asks which platform target is current.
 */
package architectury_inject_realmwalker_common_9fc560bc1031443da73a80a756a20b27_6288a802249617e46ae0790ced5a3901887aec01d161d39e98ac34be0d2ccb57realmwalkercommon1001211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
