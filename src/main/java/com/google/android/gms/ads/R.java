package com.google.android.gms.ads;

public final class R {
    /**
     * These initializers are compile-time constants, so callers inline them. Each value equals its
     * namesake in com.google.android.gms.R.string.
     */
    public static final class string {
        public static final int accept = 0x7f060015;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f06001a;
        public static final int auth_google_play_services_client_google_display_name = 0x7f06001b;
        public static final int common_google_play_services_unknown_issue = 0x7f060013;
        public static final int create_calendar_message = 0x7f06001d;
        public static final int create_calendar_title = 0x7f06001e;
        public static final int decline = 0x7f06001f;
        public static final int store_picture_message = 0x7f06003c;
        public static final int store_picture_title = 0x7f06003d;
    }
}
