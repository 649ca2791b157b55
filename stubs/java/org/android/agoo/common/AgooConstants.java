// Stand-in for the push channel constants bundled with Umeng push (org.android.agoo.common).
package org.android.agoo.common;

public class AgooConstants {
    public static final String MESSAGE_BODY = "body";
}
