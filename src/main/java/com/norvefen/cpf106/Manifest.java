/*
 * Holds one permission name as a string constant, scoped to this package.
 */
package com.norvefen.cpf106;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.norvefen.cpf106.permission.C2D_MESSAGE";
    }
}
