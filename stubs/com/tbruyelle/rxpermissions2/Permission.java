// Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2): Permission, the answer for one permission or a set.
package com.tbruyelle.rxpermissions2;

/**
 * The result of a request: the permission name (for a combined answer, the names joined with ", "),
 * whether it is granted, and, when it is not, whether Android would still show the request again
 * (false once the user has blocked it).
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
